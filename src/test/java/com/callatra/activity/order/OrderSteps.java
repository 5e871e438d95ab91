/*
 * Shared helpers for the order-screen tests. An OrderSteps instance brings up the main screen
 * together with the data service it starts, steps the main looper until the caches and today's
 * orders are filled, and later tears all of it down. Screens are built through a static
 * controllers map, so finished screens can be destroyed as the system would. Intents are followed
 * between screens with a peek-then-pop pattern that waits for the wanted one. Other helpers open
 * the order menu and its detail, lay out and read views, and find, answer and read dialogs and
 * alert screens.
 */
package com.callatra.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.dialog.OrderMenuDialog;
import com.callatra.entity.database.cache.DeliveryTypeCacheManager;
import com.callatra.entity.database.cache.StManager;
import com.callatra.entity.database.cache.WkManager;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.service.ForeGroundService;
import com.callatra.service.OrderSync;
import com.o2osys.baro_manager.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Steps the order screens' tests share: the main screen with its data service, started screens, dialogs. */
public final class OrderSteps {

    /** yyMMdd of today, as the stand-in server's order numbers begin. */
    public static final String TODAY = new SimpleDateFormat("yyMMdd", Locale.KOREA).format(new Date());

    /**
     * Set by openMain and destroyed by stop; it stays null when openMain never ran, which stop
     * checks.
     */
    private ServiceController<ForeGroundService> service;

    /** Today's order number with this tail ("0005"), as the stand-in server numbers the board's orders. */
    public static String ordNo(String tail) {
        // For example, ordNo("0005") gives today's yyMMdd followed by 0005, the order openMain
        // waits for.
        return TODAY + tail;
    }

    /**
     * Logs in, opens the main screen and runs the data service it starts, until the stores, delivery
     * groups, couriers and the board's orders are stored.
     */
    public MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Robo.login("manager", "1234")).setup().get();
        // The main screen's start of the service is only recorded. It is popped from the
        // application's queue and checked here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForeGroundService.class.getName(), started.getComponent().getClassName());
        // The service is built from that same intent and driven through create and one
        // onStartCommand with flags 0 and startId 1.
        service = Robolectric.buildService(ForeGroundService.class, started).create().startCommand(0, 1);
        // the syncs retry on the shared clock (the delivery groups wait for the stores), so time passes
        java.util.function.BooleanSupplier loaded = () -> StManager.getInstance().getStore("ST002") != null
                && DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode("D01") != null
                && WkManager.getInstance().getWorkByCode("W002") != null
                && OrderRepository.getInstance().getOrderInfo(ordNo("0005")) != null;
        // Up to 300 rounds. Each round idles the main looper and checks, and every 25th unmet
        // round moves the clock one second so retries fall due. At most this is about 6 s of real
        // sleep and 12 s of looper time.
        boolean stored = false;
        for (int step = 0; step < 300 && !stored; step++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            stored = loaded.getAsBoolean();
            if (!stored && step % 25 == 24) {
                pass(java.time.Duration.ofSeconds(1));
            }
            if (!stored) {
                try {
                    // The short sleep lets work on other threads land between idles.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag instead of swallowing it.
                    Thread.currentThread().interrupt();
                }
            }
        }
        // The message reports each of the four loads separately, so a timeout shows which sync
        // stalled.
        assertTrue("stores " + (StManager.getInstance().getStore("ST002") != null)
                + ", groups " + (DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode("D01") != null)
                + ", couriers " + (WkManager.getInstance().getWorkByCode("W002") != null)
                + ", orders " + (OrderRepository.getInstance().getOrderInfo(ordNo("0005")) != null), stored);
        return main;
    }

    /** Stops the data service that openMain started. */
    public void stop() {
        // screens a failed step left open (the allocation dialog pauses the courier sync until destroyed)
        for (Activity open : new java.util.ArrayList<>(controllers.keySet())) {
            // The key set was copied because destroy removes entries from controllers; screens
            // already destroyed are skipped.
            if (!open.isDestroyed()) {
                destroy(open);
            }
        }
        // controllers is static, so without this it would carry screens into the next test.
        controllers.clear();
        if (service != null) {
            service.destroy();
            // Waits for OrderSync.scheduler to stop, so the destroyed service's rounds don't run
            // on into later work.
            Robo.waitFor(() -> !OrderSync.scheduler.isRunning());
        }
    }

    /**
     * Static and shared by every helper and by every instance's stop. Keys are activity instances.
     */
    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

    /** Builds a screen from its intent and keeps its controller, so that closing it can destroy it. */
    public static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Builds the screen that from started last, asserting its class, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // started waits for and pops the intent; build then creates the screen from it and tracks
        // it.
        return build(type, started(from, type));
    }

    /** The system destroys a screen that has finished. */
    public static void destroy(Activity finished) {
        // Removing first makes a second destroy of the same screen a no-op. Screens not built here
        // are ignored.
        ActivityController<?> controller = controllers.remove(finished);
        if (controller != null) {
            try {
                // Steps the lifecycle in system order: pause, stop, destroy.
                controller.pause().stop().destroy();
            } catch (NoClassDefFoundError e) {
                // onDestroy has run; removing the window then needs androidx.core.view.ViewGroupKt
                // (core-ktx, missing from the class path) for a RecyclerView
            }
        }
    }

    /** The intent of the screen that from started last, asserting its class. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        // the starts are a stack: wait for this one on top of any that the test took no notice of
        assertTrue("a screen was started", Robo.waitFor(() -> isOf(shadowOf(from).peekNextStartedActivity(), type)));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static boolean isOf(Intent intent, Class<? extends Activity> type) {
        // Returns false for null or for an intent without a component, so the wait keeps polling
        // instead of throwing.
        return intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName());
    }

    /** The screen that from started for a result last, asserting its class. */
    public static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> type) {
        // The same peek-then-pop wait as started, for the queue of activities started for a
        // result.
        assertTrue("a screen was started", Robo.waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null
                && isOf(shadowOf(from).peekNextStartedActivityForResult().intent, type)));
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        return request;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    public static void returnResult(Activity caller, ShadowActivity.IntentForResult request, Activity finished) {
        // The screen must have called finish before its result code and intent are read and handed
        // back.
        assertTrue(Robo.waitFor(finished::isFinishing));
        destroy(finished);
        // Delivers the finished screen's result to the caller's onActivityResult for the matching
        // request.
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** The order menu as the board opens it for an order row. */
    public static OrderMenuDialog menu(String ordNo) {
        // Needs the order to be in OrderRepository already: getOrderInfo can return null, and then
        // getA3OrdNo throws.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderMenuDialog.class);
        intent.putExtra("ORDER_NO", ordNo);
        intent.putExtra("ORDER_NO_2", OrderRepository.getInstance().getOrderInfo(ordNo).getA3OrdNo());
        intent.putExtra("ORD_SERVICE_TYPE", 1);
        return build(OrderMenuDialog.class, intent);
    }

    /** The menu's tile with this title, once the menu has loaded the order (null when it has none). */
    public static View tile(OrderMenuDialog menu, String title) {
        RecyclerView tiles = menu.findViewById(R.id.rv_btn_list);
        // The waitFor result is ignored, so a menu that never loads falls through and tile returns
        // null.
        Robo.waitFor(() -> tiles.getAdapter().getItemCount() > 0);
        // Laying out creates the child views; only laid-out children are scanned through
        // getChildCount.
        layout(tiles);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView label = tiles.getChildAt(i).findViewById(R.id.tv_title);
            // isShown skips tiles hidden themselves or under a hidden parent. contentEquals
            // compares the label's text whether or not it has spans.
            if (label != null && label.isShown() && title.contentEquals(label.getText())) {
                return tiles.getChildAt(i);
            }
        }
        return null;
    }

    /** The order's detail screen opened from its menu's 주문보기 tile, with the order loaded. */
    public static OrderDetailActivity detail(String ordNo) {
        OrderMenuDialog menu = menu(ordNo);
        View view = tile(menu, "주문보기");
        assertNotNull(view);
        view.performClick();
        OrderDetailActivity detail = next(menu, OrderDetailActivity.class);
        assertTrue("order shown", Robo.waitFor(() -> text(detail, R.id.tv_order_shop_name).length() > 0));
        return detail;
    }

    /** Lets time pass on the shared clock (the syncs' rounds), running what falls due. */
    public static void pass(java.time.Duration duration) {
        // Moves the main looper's clock forward by the duration and runs everything that falls
        // due, so delayed retries fire without real waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(duration);
    }

    public static void layout(View view) {
        // Same width as the list helper but 6000 px tall, so long menus or rows lay out all their
        // children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    public static String text(Activity activity, int id) {
        // Throws ClassCastException when the id isn't a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts under a view (a list row), in layout order, joined by "|". */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // INVISIBLE and GONE views are skipped along with their whole subtree, so only shown text
        // is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // The separator goes only between texts, so "A" then "B" gives "A|B". Buttons and
            // EditTexts count too, being TextViews.
            texts.append(texts.length() == 0 ? "" : "|").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Visits children depth-first in index order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The alert dialog showing now (null when none; a progress dialog is none). */
    public static Dialog shownDialog() {
        // The latest dialog may already be dismissed, so isShowing is checked as well.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both AlertDialog families are accepted; LoadingDialog is ruled out by type.
        boolean alert = (dialog instanceof androidx.appcompat.app.AlertDialog || dialog instanceof android.app.AlertDialog)
                && !(dialog instanceof fenriRa.hermes.commonActivity.LoadingDialog);
        return alert && dialog.isShowing() ? dialog : null;
    }

    /** Answers the confirmation that is showing with its positive (or negative) button; returns its message. */
    public static String answer(boolean ok) {
        // The wait's result is asserted, so a missing confirmation fails with this message.
        assertTrue("a confirmation shows", Robo.waitFor(() -> shownDialog() != null));
        Dialog dialog = shownDialog();
        // The message is read before the click, while the dialog still shows.
        String message = dialogMessage();
        int which = ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
        // Each family has its own getButton, hence the separate casts.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Waiting for dismissal keeps a later shownDialog from returning this same dialog.
        Robo.waitFor(() -> !dialog.isShowing());
        return message;
    }

    /**
     * The messages the app showed in its alert screen (MessageHelper.showDialog starts it from the
     * application) since the last call, joined by "|".
     */
    public static String alerts() {
        StringBuilder messages = new StringBuilder();
        Intent intent;
        // Drains the application's whole started-activity queue. Intents without MSG are consumed
        // and dropped, not kept for later calls.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.hasExtra("MSG")) {
                messages.append(messages.length() == 0 ? "" : "|").append(intent.getStringExtra("MSG"));
            }
        }
        return messages.toString();
    }

    /** Waits until the alert screen (its AsyncTask starts it a moment later) has shown text. */
    public static boolean alerted(String text) {
        StringBuilder seen = new StringBuilder();
        // alerts drains the queue on each poll, so seen collects messages across polls until the
        // text turns up.
        return Robo.waitFor(() -> seen.append(alerts()).indexOf(text) >= 0);
    }

    /** Waits until no progress (or other) dialog shows: the screen has its reply. */
    public static void settled() {
        // The wait's result is ignored, so a dialog that never closes only costs the timeout.
        Robo.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The message of the alert dialog showing now ("" when none). */
    public static String dialogMessage() {
        Dialog dialog = shownDialog();
        if (dialog == null) {
            return "";
        }
        // android.R.id.message is the standard alert message view; an alert without one gives "".
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
