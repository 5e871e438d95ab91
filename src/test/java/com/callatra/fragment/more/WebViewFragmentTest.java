/*
 * Drives the courier web page inside WkDetailActivity by sending it JSON commands through
 * MoreScreens.pageSends, as the page's own script would, and checks how the app answers. For
 * image_upload the app shows a camera-or-gallery choice, starts the chosen screen for a result and
 * then starts a crop screen; the test answers each step by hand. The app then uploads the cropped
 * file, records it on the stub server, which the test reads back through WebPages.imageOf, and
 * calls fncImageUploadCallback in the page. Other tests cover previews, refused and failed
 * uploads, and leaving a store page before it has loaded.
 */
package com.callatra.fragment.more;

import static com.callatra.activity.more.MoreScreens.open;
import static com.callatra.activity.more.MoreScreens.pageSends;
import static com.callatra.activity.more.MoreScreens.rowWith;
import static com.callatra.activity.more.MoreScreens.rows;
import static com.callatra.activity.more.MoreScreens.tap;
import static com.callatra.activity.more.MoreScreens.webView;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.activity.more.CameraActivity;
import com.callatra.activity.more.ImagePreviewActivity;
import com.callatra.activity.more.MoreScreens;
import com.callatra.activity.more.StoreDetailActivity;
import com.callatra.activity.more.StoreListActivity;
import com.callatra.activity.more.WkDetailActivity;
import com.callatra.activity.more.WkListActivity;
import com.callatra.dialog.WkMenuDialog;
import com.google.gson.JsonObject;
import com.o2osys.baro_manager.R;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;
import stubserver.WebPages;

/** The web page host: the page's image commands (upload through FILE_UPLOAD, preview) on the courier page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    /**
     * The bytes written into the crop output for gallery pictures and later compared with the file
     * the server stored.
     */
    private static final byte[] PICTURE = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4};

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The courier page as the courier menu opens it: drawer → courier list → 정배달 → 배송원 정보. */
    private static WkDetailActivity openCourierPage() {
        // Each list loads from the stub server, so the test waits for its rows before tapping one.
        MainActivity main = MoreScreens.openMain("manager");
        WkListActivity list = open(WkListActivity.class, MoreScreens.drawer(main, R.id.vg_wk_list));
        assertTrue(Robo.waitFor(() -> rows(list, R.id.rv_wk_list) == 2));
        WkMenuDialog menu = open(WkMenuDialog.class, tap(list, rowWith(list, R.id.rv_wk_list, "정배달 (W002)")));
        assertTrue(Robo.waitFor(() -> rows(menu, R.id.rv_btn_list) > 0));
        WkDetailActivity page = open(WkDetailActivity.class, tap(menu, rowWith(menu, R.id.rv_btn_list, "배송원 정보")));
        // The loading command goes first, as the page would send it, before any image command is
        // sent.
        pageSends(webView(page), "{\"cmd\":\"loading\"}");
        return page;
    }

    /** The page's upload button: image_upload with its image settings. */
    private static void uploadButton(WebView web, String imageType, String imgNo, String imgFile) {
        JsonObject image = new JsonObject();
        image.addProperty("title", "사진 등록");
        image.addProperty("imageType", imageType);
        image.addProperty("wkCode", "W002");
        image.addProperty("imgNo", imgNo);
        image.addProperty("imgFile", imgFile);
        image.addProperty("cropX", 480);
        image.addProperty("cropY", 480);
        JsonObject command = new JsonObject();
        command.addProperty("cmd", "image_upload");
        // The data property holds the image settings as a JSON string, not as a nested object, so
        // the command carries escaped JSON.
        command.addProperty("data", image.toString());
        pageSends(web, command.toString());
    }

    /** Picks the camera (0) or the gallery (1) in the choice that the upload button shows. */
    private static ShadowActivity.IntentForResult pickSource(Activity page, int which) {
        assertTrue(Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        // The source screen is started for a result, so the test waits until that request is
        // recorded.
        assertTrue(Robo.waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        // The same intent also sits in the plain started list; taking it from there here means
        // that crop() finds the crop intent next and not this request.
        assertEquals(request.intent, shadowOf(page).getNextStartedActivity());
        return request;
    }

    /** The crop screen that the page started, answered with the cropped picture in its output file. */
    private static File crop(Activity page, byte[] picture) throws Exception {
        Intent crop = shadowOf(page).getNextStartedActivity();
        // The next plain start must be the crop screen, and its output extra tells where the
        // cropped file belongs.
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(output.getPath());
        // When the picture is null, the file keeps whatever it already holds.
        if (picture != null) {
            Files.write(file.toPath(), picture);
        }
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        return file;
    }

    /** A picture from the gallery, cropped. */
    private static File galleryPicture(Activity page) throws Exception {
        ShadowActivity.IntentForResult gallery = pickSource(page, 1);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The gallery is answered with a content URI, and the crop that follows receives PICTURE.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/internal/images/media/7")));
        return crop(page, PICTURE);
    }

    @Test
    public void cameraPictureIsCroppedUploadedAndRecordedForTheCourier() throws Exception {
        WkDetailActivity page = openCourierPage();
        WebView web = webView(page);

        // An empty imgNo and imgFile ask for a new courier picture and not a replacement.
        uploadButton(web, "WORKER", "", "");
        ShadowActivity.IntentForResult camera = pickSource(page, 0);
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        CameraActivity shot = MoreScreens.takePicture(camera.intent);
        // The camera screen's own result code and intent are passed back unchanged, so the host
        // receives exactly what the camera returned.
        shadowOf(page).receiveResult(camera.intent, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        // the camera's picture is cropped in place
        File picture = crop(page, null);
        // The crop output is the very file that the camera returned in IMAGE.
        assertEquals(shadowOf(shot).getResultIntent().getStringExtra("IMAGE"), picture.getPath());

        // The test waits for both the server record and the JavaScript call, because they can
        // arrive separately.
        assertTrue(Robo.waitFor(() -> WebPages.imageOf("WORKER", "W002") != null
                && shadowOf(web).getLastEvaluatedJavascript() != null));
        String stored = WebPages.imageOf("WORKER", "W002");
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.getHttp().getFile(stored));
        // The callback gets the type and then a │-separated list; for a stored name a.jpg it reads
        // fncImageUploadCallback('WORKER', 'a.jpg│T_a.jpg│').
        assertEquals("fncImageUploadCallback('WORKER', '" + stored + "\u2502T_" + stored + "\u2502')",
                shadowOf(web).getLastEvaluatedJavascript());
        Robo.assertToast("배송원 사진이 등록되었습니다.");
    }

    @Test
    public void idCardIsAddedThenReplacedUnderItsNumber() throws Exception {
        WkDetailActivity page = openCourierPage();
        WebView web = webView(page);

        // no card yet: a new one, numbered by the server
        uploadButton(web, "WK_IDCARD", "", "");
        galleryPicture(page);
        assertTrue(Robo.waitFor(() -> shadowOf(web).getLastEvaluatedJavascript() != null));
        String first = WebPages.imageOf("WK_IDCARD", "W002");
        // For WK_IDCARD the list carries one more item, the card number 1 that the server
        // assigned.
        assertEquals("fncImageUploadCallback('WK_IDCARD', '" + first + "\u2502T_" + first + "\u25021\u2502')",
                shadowOf(web).getLastEvaluatedJavascript());

        // the page now knows card 1: a new picture replaces it
        uploadButton(web, "WK_IDCARD", "1", first);
        galleryPicture(page);
        // The test waits until the record changes, because the first picture's record is still
        // there until the replacement has been stored.
        assertTrue(Robo.waitFor(() -> !first.equals(WebPages.imageOf("WK_IDCARD", "W002"))));
        String second = WebPages.imageOf("WK_IDCARD", "W002");
        // The last evaluated script is still the first callback until the new one runs, so the
        // test waits for the second name to appear in it.
        assertTrue(Robo.waitFor(() -> shadowOf(web).getLastEvaluatedJavascript().contains(second)));
        assertEquals("fncImageUploadCallback('WK_IDCARD', '" + second + "\u2502T_" + second + "\u25021\u2502')",
                shadowOf(web).getLastEvaluatedJavascript());

        // a card number the server does not hold is refused, and the page is not told
        uploadButton(web, "WK_IDCARD", "9", second);
        galleryPicture(page);
        Robo.assertToast("등록된 신분증이 없습니다.");
        // The refused upload leaves the record unchanged, and the page's last callback is still
        // the one for the second picture.
        assertEquals(second, WebPages.imageOf("WK_IDCARD", "W002"));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains(second));
    }

    @Test
    public void picturesThatCannotBeUploadedSayWhy() throws Exception {
        WkDetailActivity page = openCourierPage();
        WebView web = webView(page);

        // a kind of picture the app does not upload
        uploadButton(web, "STORE", "", "");
        galleryPicture(page);
        // The STORE type is refused with a toast after the picture has been cropped.
        Robo.assertToast("이미지를 등록하지 못했습니다.");

        // the camera closed without a picture: nothing to crop
        uploadButton(web, "WORKER", "", "");
        ShadowActivity.IntentForResult camera = pickSource(page, 0);
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        Robo.waitFor(() -> true);
        // A cancelled camera result starts no crop screen.
        assertNull(shadowOf(page).getNextStartedActivity());

        // the upload address does not answer
        ShadowToast.reset();
        // Only the HTTP side stops, so the upload fails while the page is still open.
        server.getHttp().stop();
        uploadButton(web, "WORKER", "", "");
        galleryPicture(page);
        Robo.assertToast(page.getString(R.string.network_error));
        assertNull(WebPages.imageOf("WORKER", "W002"));
        // No script was evaluated in the whole test, because none of its three upload attempts
        // succeeded.
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void previewButtonOpensThePictureScreen() {
        WkDetailActivity page = openCourierPage();
        String url = server.getHttp().getBaseUrl() + "/file/down/SYS/card.jpg";

        // The data value is itself a JSON string inside the command, so its quotes are escaped
        // twice.
        pageSends(webView(page), "{\"cmd\":\"image_preview\",\"data\":\"{\\\"title\\\":\\\"신분증\\\",\\\"imageUrl\\\":\\\""
                + url + "\\\"}\"}");

        // The preview opens as a plain start, not for a result, with the title and the URL copied
        // into TITLE and IMAGE.
        assertTrue(Robo.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null));
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("신분증", preview.getStringExtra("TITLE"));
        assertEquals(url, preview.getStringExtra("IMAGE"));
    }

    @Test
    public void leavingBeforeThePageLoadsLeavesNoTimeoutBehind() {
        MainActivity main = MoreScreens.openMain("manager");
        StoreListActivity stores = open(StoreListActivity.class, MoreScreens.drawer(main, R.id.vg_store_list));
        assertTrue(Robo.waitFor(() -> rows(stores, R.id.rv_store) == 2));
        // The store detail screen is built from the intent that tapping the row started; no
        // loading command is ever sent to it.
        ActivityController<StoreDetailActivity> detail = Robolectric.buildActivity(StoreDetailActivity.class,
                tap(stores, rowWith(stores, R.id.rv_store, "강남치킨"))).setup();

        // back before the page has loaded: the screen goes
        detail.get().onBackPressed();
        // Going back is followed by a full pause, stop and destroy, as when the screen really
        // closes.
        detail.pause().stop().destroy();
        // Toasts are cleared here, so any toast seen later must come from after the screen was
        // destroyed.
        ShadowToast.reset();

        // Eleven seconds of main-looper time are run, and no toast may appear in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
