/*
 * Test helpers that act for the user and the device on the main screen, its drawer and the screens
 * it starts. Taps return the intent they started, and open builds that intent's screen, so a test
 * walks from screen to screen the way Android would. Robolectric starts no services, draws no
 * drawer slide and loads no web pages. runDataService, visible and fetch cover those gaps, and
 * pageSends and choose deliver what a page or a dialog would send back. Waits go through
 * Robo.waitFor, and the stub server decides every network answer, including the "hq" login added
 * by addHeadOfficeAccount.
 */
package com.callatra.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.dialog.ChoiceDialog;
import com.callatra.entity.database.cache.DeliveryTypeCacheManager;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.service.ForeGroundService;
import com.callatra.util.WebBridge;
import com.callatra.view.CameraPreview;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.o2osys.baro_manager.R;



import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import stubserver.StubServer;

/** What the user and the device do on the store and web screens, for their tests. */
public final class MoreScreens {

    private MoreScreens() {
    }

    /** Logs in and opens the main screen from the login's intent. */
    public static MainActivity openMain(String id) {
        // Robo.login returns the intent that the login screen would start, so the main screen is
        // built with the same extras.
        return Robolectric.buildActivity(MainActivity.class, Robo.login(id, "1234")).setup().get();
    }

    /**
     * Runs the data service that the main screen starts (Robolectric starts no service) until the delivery groups and
     * the board's orders are stored; destroy the returned controller when done.
     */
    public static ServiceController<ForeGroundService> runDataService() {
        Intent intent;
        // Started services are taken off the application's queue one by one, and any that are not
        // ForeGroundService are discarded. intent is null when the queue runs out.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !ForeGroundService.class.getName().equals(intent.getComponent().getClassName())) {
            // other services
        }
        assertTrue("the main screen starts the data service", intent != null);
        // The service is created and given one start command with flags 0 and start id 1, as the
        // system would deliver it.
        ServiceController<ForeGroundService> service = Robolectric.buildService(ForeGroundService.class, intent)
                .create().startCommand(0, 1);
        // The last order on the board has today's yyMMdd date followed by "0007". Its presence
        // shows that the order list has been stored.
        String lastOrder = new SimpleDateFormat("yyMMdd", Locale.KOREA).format(new Date()) + "0007";
        // the delivery groups wait for the branch's stores and try again a second later (the shared clock)
        boolean stored = false;
        // At most five rounds. Each advances the main looper by 1.1 seconds, so the delivery
        // groups' one-second retry runs. It then waits, with a limit of 10_000, for both group D01
        // and the last order to be present.
        for (int second = 0; second < 5 && !stored; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            stored = Robo.waitFor(() -> DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode("D01") != null
                    && OrderRepository.getInstance().getOrderInfo(lastOrder) != null, 10_000);
        }
        // The failure message reports each of the two conditions separately, which shows which one
        // never arrived.
        assertTrue("delivery groups " + (DeliveryTypeCacheManager.getInstance().getDeliveryTypeByCode("D01") != null)
                + ", orders " + (OrderRepository.getInstance().getOrderInfo(lastOrder) != null), stored);
        return service;
    }

    /**
     * The server knows a head-office account "hq" (user type 7, the type that picks branches): its login answers
     * as the stand-in answers "manager", with the head office's user type.
     */
    public static void addHeadOfficeAccount(StubServer server) {
        // The existing login handler is kept before it is replaced, so that every id other than
        // "hq" still gets its usual answer.
        StubServer.Procedure login = server.procedure("SLG1", "GR01_06_V02");
        server.register("SLG1", "GR01_06_V02", request -> {
            // field(0) is the id and field(1) the password. Only "hq" with "1234" gets the row
            // below.
            if (!"hq".equals(request.field(0))) {
                return login.handle(request);
            }
            if (!"1234".equals(request.field(1))) {
                return stubserver.StubReply.error("아이디 또는 비밀번호가 일치하지 않습니다.");
            }
            // The row gives user "hq" type "7", first branch B001 with its name, delivery group
            // D01 and stores ST001,ST002. The group page test expects exactly these in its URL and
            // page.
            return stubserver.StubReply.ok().addRow(1,
                    "hq", "박본사", "7", "YYYYYY", "", "H001", "콜라트라본사", "0215880000",
                    "B001", "강남지사", "0212345678", "1002", "N", "D01", "ST001,ST002", "37.4979", "127.0276",
                    "Y", "Y", "01011112222", "T-hq", "M-hq", "MC-hq", "ST001", "ST001", "O001", "1234567890");
        });
    }

    /** Opens the main screen's drawer with its menu button and taps the item; returns the intent that it started. */
    public static Intent drawer(MainActivity main, int itemId) {
        // The drawer is opened with its menu button before the tap, because tap asserts that the
        // item is visible.
        main.findViewById(R.id.btn_left_menu).performClick();
        return tap(main, itemId);
    }

    /**
     * Whether the user sees the view: it and its parents are visible (the drawer's own visibility follows its slide,
     * which Robolectric does not draw).
     */
    public static boolean visible(View view) {
        // The walk goes up the parents for as long as they are Views, so it stops at the view
        // root. Every ancestor except nv_left must be VISIBLE.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).getVisibility() != View.VISIBLE && ((View) v).getId() != R.id.nv_left) {
                return false;
            }
        }
        return true;
    }

    /** Taps a view of the screen; returns the intent that the tap started. */
    public static Intent tap(Activity activity, int viewId) {
        return tap(activity, activity.findViewById(viewId));
    }

    public static Intent tap(Activity activity, View view) {
        // On failure, the message lists the id and visibility of each ancestor, which shows which
        // one hides the view.
        assertTrue("not shown: " + hidden(view), visible(view));
        view.performClick();
        // Some taps start their screen asynchronously, so the check waits until an intent is
        // queued before taking it.
        assertTrue(Robo.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String hidden(View view) {
        StringBuilder chain = new StringBuilder();
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            chain.append(((View) v).getId()).append(":").append(((View) v).getVisibility()).append(" ");
        }
        return chain.toString();
    }

    /** Builds the screen that an intent of the program opens, as Android would. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The intent must name exactly this screen class, so a tap that started a different screen
        // fails here instead of building the wrong activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Row position of a list as the user sees it (the list laid out with room for every row). */
    public static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The list is measured and laid out at 1080 by 8000 before each lookup.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, and the
        // tall size lets every row be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** The row of a list that shows the text in one of its views. */
    public static View rowWith(Activity activity, int listId, String text) {
        // The loop runs up to the adapter's item count, and each call to row lays the list out
        // again. It returns the first row whose tree shows the text.
        for (int i = 0; i < rows(activity, listId); i++) {
            View row = row(activity, listId, i);
            if (shows(row, text)) {
                return row;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the text with the TextView's CharSequence without first turning
        // it into a String. The search goes depth-first through child groups.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The camera screen that a caller started for a result takes a picture: the permission is granted, the device
     * makes the preview's surface, the user shoots. Returns the screen, finished with its result.
     */
    public static CameraActivity takePicture(Intent request) {
        // Providers are installed and the camera permission granted before the screen opens, so
        // the permission screen that it starts returns the grant.
        Robo.installProviders();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = open(CameraActivity.class, request);
        // The camera screen first starts TedPermissionActivity. Opening that screen is what lets
        // the preview be added.
        Intent permission = shadowOf(camera).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), permission.getComponent().getClassName());
        open(TedPermissionActivity.class, permission);
        // The preview exists only after the permission step, which is why surfaceReady follows the
        // permission screen.
        surfaceReady(preview(camera));
        camera.findViewById(R.id.btn_shoot).performClick();
        // The shot finishes the screen at once, and its result is left on the activity for the
        // caller to read.
        assertTrue(camera.isFinishing());
        return camera;
    }

    /** The camera screen's preview (null before the permission is granted). */
    public static CameraPreview preview(Activity camera) {
        ViewGroup content = camera.findViewById(android.R.id.content);
        // The preview is taken as content's first child. Anything else there, or an empty content
        // view, gives null.
        return content.getChildCount() > 0 && content.getChildAt(0) instanceof CameraPreview
                ? (CameraPreview) content.getChildAt(0) : null;
    }

    /** The device makes the preview's surface, which opens the camera. */
    public static void surfaceReady(CameraPreview preview) {
        // Robolectric's SurfaceView never makes a surface, so the holder's callbacks are called by
        // hand: created, then changed with format 0 at 480 by 640.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 480, 640);
        }
    }

    public static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // A list with no adapter counts as zero rows, so rowWith then fails with "not listed".
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Picks the item with the label in the ChoiceDialog that the caller started for a result, and hands its result
     * back to the caller.
     */
    public static void choose(Activity caller, Intent request, String label) {
        ChoiceDialog dialog = open(ChoiceDialog.class, request);
        // The label is looked up in the "DATA" extra that the caller put in the request. Its index
        // is the grid position that gets clicked.
        ArrayList<String> items = request.getStringArrayListExtra("DATA");
        int position = items.indexOf(label);
        assertTrue(label + " not in " + items, position >= 0);
        GridView grid = dialog.findViewById(R.id.gv);
        // The adapter builds the cell for that position, and clicking it makes the dialog set its
        // result and finish.
        grid.getAdapter().getView(position, null, grid).performClick();
        assertTrue(dialog.isFinishing());
        // Robolectric does not route a finished activity's result back to its caller, so the
        // dialog's result intent is handed to the caller by hand, with RESULT_OK.
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
        Robo.waitFor(() -> true);
    }

    /** The web view of a screen that hosts WebViewFragment. */
    public static WebView webView(Activity activity) {
        // Screens that host WebViewFragment share the wv_map id, so one lookup works for all of
        // them.
        return activity.findViewById(R.id.wv_map);
    }

    /** The page sends a command to the app through the object the app added (MannaApp.postMessage). */
    public static void pageSends(WebView webView, String json) {
        // The object the app registered under the name "MannaApp" is fetched from the shadow and
        // called as the page would call it.
        WebBridge.PageInterface page = (WebBridge.PageInterface) shadowOf(webView).getJavascriptInterface("MannaApp");
        page.postMessage(json);
        Robo.waitFor(() -> true);
    }

    /** What the server answers to the address the web view was given (Robolectric's WebView loads nothing). */
    public static String fetch(String url) throws IOException {
        // The request goes straight to the stub server. getInputStream throws for an error status,
        // and the connection is released in finally either way.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
