/*
 * Drives the image preview screen that is given a "TITLE" and an "IMAGE" URL in its intent. It
 * downloads the picture from the stub server's file path into iv_pic and shows the title in the
 * action bar. An empty URL, or a file the server does not hold, finishes the screen with a toast.
 * Each test starts its own server, so a file put in one test is not seen by another.
 */
package com.callatra.activity.more;

import static com.callatra.activity.more.MoreScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.callatra.Robo;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

import stubserver.HttpStub;
import stubserver.StubServer;

/** The picture screen that a web page's preview button opens (DialogUtils.showImageDialog). */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewActivityTest {

    /** A 1x1 PNG. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static Intent preview(String title, String image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("IMAGE", image);
        return intent;
    }

    @Test
    public void showsTheServerPictureUnderItsTitle() {
        // The file is registered on the server before the screen opens, so the first download can
        // find it.
        server.getHttp().putFile("card.png", PICTURE);
        String url = server.getHttp().getBaseUrl() + HttpStub.FILE_DOWN_PATH + "card.png";

        ImagePreviewActivity screen = open(ImagePreviewActivity.class, preview("신분증", url));

        ImageView picture = screen.findViewById(R.id.iv_pic);
        // The drawable is set only after the download finishes, so the check polls rather than
        // asserting at once.
        assertTrue(Robo.waitFor(() -> picture.getDrawable() != null));
        // The title is read from the support action bar, so the screen is cast to
        // AppCompatActivity.
        assertEquals("신분증", ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void missingOrUnknownPictureClosesWithAMessage() {
        // An empty image URL closes the screen during setup, without any request.
        ImagePreviewActivity empty = open(ImagePreviewActivity.class, preview("신분증", ""));
        assertTrue(empty.isFinishing());
        Robo.assertToast("이미지 주소가 없습니다.");

        String url = server.getHttp().getBaseUrl() + HttpStub.FILE_DOWN_PATH + "nothing.png";
        // The server was given no file under this name, so the download fails. The screen then
        // finishes, asynchronously, with the app's generic error_message text.
        ImagePreviewActivity unknown = open(ImagePreviewActivity.class, preview("신분증", url));
        assertTrue(Robo.waitFor(unknown::isFinishing));
        Robo.assertToast(RuntimeEnvironment.getApplication().getString(R.string.error_message));
    }
}
