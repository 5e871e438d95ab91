/*
 * Builds courier screens and the foreground data service the way the system would and records each
 * controller in a static list; closeAll must run between tests so that everything ends in reverse
 * order and the sync loops are stopped. openMain logs in, takes the service intent from the main
 * screen and advances the main looper until couriers, today's orders and delivery groups are
 * stored. The other steps follow screens started by a screen, and they measure lists so that their
 * rows exist and their visible texts can be read or tapped.
 */
package com.callatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.activity.MainActivity;
import com.callatra.entity.database.cache.DeliveryTypeCacheManager;
import com.callatra.entity.database.cache.WkManager;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.service.ForeGroundService;
import com.callatra.service.OrderSync;
import com.callatra.service.ServiceUtil;
import com.callatra.service.WorkListSync;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Steps the courier screens' tests share: the main screen with its data, following started screens, rows. */
public final class CourierSteps {

    private CourierSteps() {
    }

    /** yyyyMMdd of today plus offset days, as the stand-in server dates its orders. */
    public static String day(int offset) {
        // Calendar.add rolls the month and year over, so offset 1 on a month's last day gives the
        // first day of the next month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(calendar.getTime());
    }

    /** A board order of today by its number's tail ("0005" → yyMMdd of today + "0005"). */
    public static String ordNo(String tail) {
        // substring(2) drops the century from yyyyMMdd, so the tail "0005" is appended to a
        // six-digit yyMMdd.
        return day(0).substring(2) + tail;
    }

    // screens and the service built by these steps, closed by closeAll as the system would
    private static final List<Object> built = new ArrayList<>();

    /** Builds a screen from the intent that started it, as the system does (created, started, resumed). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned screen is
        // fully shown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        built.add(controller);
        return controller.get();
    }

    /**
     * Ends what the steps built, newest first: each screen is destroyed (a finished screen too, as the
     * system destroys it after finish()), then the data service, which stops the syncs; the sync
     * cursors are cleared as the app does when the user's DB is reset.
     */
    public static void closeAll() {
        // Ends controllers in the reverse of the order they were built, so the last screen or
        // service built ends first.
        for (int i = built.size() - 1; i >= 0; i--) {
            Object controller = built.get(i);
            try {
                if (controller instanceof ActivityController) {
                    ((ActivityController<?>) controller).pause().stop().destroy();
                } else {
                    ((ServiceController<?>) controller).destroy();
                }
            } catch (RuntimeException e) {
                // already paused or destroyed
            }
        }
        built.clear();
        // Waits until both sync loops report they have stopped, so they cannot write into the
        // store once it is emptied.
        Robo.waitFor(() -> !WorkListSync.workTimer.isRunning() && !OrderSync.scheduler.isRunning());
        // the next test empties the local store: its sync cursors go with it, as on a DB reset
        ServiceUtil.resetServices();
    }

    /**
     * Logs in as the branch manager, opens the main screen and runs the service it starts, until the
     * branch's couriers (SWK2), the board's A1 orders (CMM1; A3 is off by default) and the delivery
     * group (CMM5) are stored.
     */
    public static MainActivity openMain() {
        Intent intent = Robo.login("manager", "1234");
        MainActivity main = open(MainActivity.class, intent);
        Intent service;
        // Drains started service intents until the ForeGroundService one appears and discards the
        // others; if none appears, service ends as null and the assertion below fails.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (ForeGroundService.class.getName().equals(service.getComponent().getClassName())) {
                // create() followed by startCommand(0, 1) runs the service as the system would,
                // and the controller goes into built so closeAll destroys it.
                built.add(Robolectric.buildService(ForeGroundService.class, service).create().startCommand(0, 1));
                break;
            }
        }
        assertNotNull("the main screen starts the data service", service);
        Robo.waitFor(() -> WkManager.getInstance().getWorkByCode("W002") != null
                && OrderRepository.getInstance().getOrderInfo(ordNo("0007")) != null);
        // the delivery groups wait for the branch's stores and try again a second later
        boolean stored = false;
        // Runs up to five rounds, each advancing the main looper by 1.1 s, past the one-second
        // retry, and then waiting up to 10 000 ms for all three records; it stops at the first
        // round that finds them all.
        for (int second = 0; second < 5 && !stored; second++) {
            pass(Duration.ofMillis(1100));
            stored = Robo.waitFor(() -> WkManager.getInstance().getWorkByCode("W002") != null
                    && OrderRepository.getInstance().getOrderInfo(ordNo("0007")) != null
                    && DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode("D01") != null, 10_000);
        }
        // The message shows which lookup failed, for example "couriers true, orders true, delivery
        // group false".
        assertTrue("couriers " + (WkManager.getInstance().getWorkByCode("W002") != null) + ", orders "
                + (OrderRepository.getInstance().getOrderInfo(ordNo("0007")) != null) + ", delivery group "
                + (DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode("D01") != null), stored);
        return main;
    }

    /** Builds the screen that from started last (asserting its class), as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeks so the wait does not consume the intent, then takes it, so each call uses up
        // exactly one started intent.
        assertTrue("a screen was started", Robo.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The intent of the screen that from started last, asserting its class. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        assertTrue("a screen was started", Robo.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lets time pass on the main looper (delayed messages, the syncs' rounds on the shared clock). */
    public static void pass(Duration duration) {
        // idleFor runs every main-looper task that falls due within the duration and moves the
        // clock forward by that amount.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The list's rows as the screen lays them out (every row: the list is given room for all). */
    public static List<View> rows(RecyclerView list) {
        // Sizes the list to at least 1080 px wide and 6000 px tall so its rows are bound and laid
        // out even when the list itself was never measured.
        int width = Math.max(list.getWidth(), 1080);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The row whose texts include text (null when none). */
    public static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            // List.contains compares with equals, so a row matches only on a whole text, not on a
            // part of one.
            if (texts(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** Taps the row showing text. */
    public static void tapRow(RecyclerView list, String text) {
        View row = row(list, text);
        assertNotNull("row " + text + " in " + texts(list), row);
        row.performClick();
    }

    /** Every text shown under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible is skipped together with everything under it, so only texts a
        // user could see are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof RecyclerView) {
            // A nested list is laid out first so its rows exist as children before the loop below
            // visits them.
            rows((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
