/*
 * Exercises the notice write screen, opened from the notice board's second tab, using board
 * helpers from NoticeListActivityTest and a stub server whose notice rows and HTTP file store are
 * checked directly. A picture reaches the screen from the camera or the gallery and then passes
 * through a crop screen. The test writes the crop's output file itself and answers with RESULT_OK,
 * and the preview image only becomes visible after that. The tests cover saving a notice with a
 * picture, its reload on the board and its deletion, an edit that deletes the old server file,
 * checks made before sending, and an upload that fails.
 */
package com.callatra.fragment.more;

import static com.callatra.activity.more.NoticeListActivityTest.list;
import static com.callatra.activity.more.NoticeListActivityTest.nextStarted;
import static com.callatra.activity.more.NoticeListActivityTest.openBoard;
import static com.callatra.activity.more.NoticeListActivityTest.page;
import static com.callatra.activity.more.NoticeListActivityTest.selectTab;
import static com.callatra.activity.more.NoticeListActivityTest.tapRow;
import static com.callatra.activity.more.NoticeListActivityTest.titles;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.callatra.Robo;
import com.callatra.activity.more.CameraActivity;
import com.callatra.activity.more.NoticeDetailActivity;
import com.callatra.activity.more.NoticeListActivity;
import com.callatra.activity.more.NoticeWriteActivity;
import com.o2osys.baro_manager.R;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.StoreNoticeProcedures;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeWriteFragmentTest {

    /**
     * The bytes written as every cropped picture, so that a file stored on the server can be
     * compared with them byte for byte.
     */
    private static final byte[] PICTURE = "jpeg picture".getBytes(StandardCharsets.UTF_8);

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The branch notice tab's write button; returns the write screen and the intent that opened it. */
    private static NoticeWriteActivity openWrite(NoticeListActivity board, Intent[] opened) {
        // Tab index 1 is the tab whose write button sends NOTICE_TYPE "2", and every
        // StoreNoticeProcedures.noticeRows("2") query below reads that same type.
        selectTab(board, 1);
        page(board, 1).getView().findViewById(R.id.btn_insert).performClick();
        // The intent is handed back through the array so that the caller can later feed a result
        // to the board with the same request.
        opened[0] = nextStarted(board, NoticeWriteActivity.class);
        assertEquals("2", opened[0].getStringExtra("NOTICE_TYPE"));
        // Robolectric only records started activities, so the write screen is built and set up
        // from the captured intent.
        return Robolectric.buildActivity(NoticeWriteActivity.class, opened[0]).setup().get();
    }

    private static void fill(Activity write, String title, String body) {
        ((EditText) write.findViewById(R.id.et_title)).setText(title);
        ((EditText) write.findViewById(R.id.et_body)).setText(body);
    }

    /** 사진 추가 → the choice at the position (0 camera, 1 gallery). */
    private static void chooseImageSource(Activity write, int position) {
        // The source list is a dialog, so the test waits until it shows before clicking the item
        // at the given position.
        write.findViewById(R.id.btn_fileUpload).performClick();
        assertTrue(Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    /** The crop screen that the write screen started, answered with the cropped picture in its output file. */
    private static void crop(Activity write) throws Exception {
        // The crop request names the output URI where the write screen expects the cropped file,
        // and the result returns that same URI after PICTURE has been written there.
        Intent crop = nextStarted(write, CropImageActivity.class);
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), PICTURE);
        shadowOf(write).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        // The upload preview becoming visible shows that the write screen accepted the crop
        // result.
        assertTrue(Robo.waitFor(() -> write.findViewById(R.id.iv_imgUpload).getVisibility() == View.VISIBLE));
    }

    /** A picture taken with the app's camera screen, then cropped. */
    private static void takePicture(Activity write) throws Exception {
        chooseImageSource(write, 0);
        Intent camera = nextStarted(write, CameraActivity.class);
        // The camera screen answers with a file path in the IMAGE extra, so a real file is written
        // first and its path is returned.
        File taken = new File(write.getCacheDir(), "camera.jpg");
        Files.write(taken.toPath(), PICTURE);
        shadowOf(write).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("IMAGE", taken.getPath()));
        crop(write);
    }

    @Test
    public void noticeWithACameraPictureIsStoredShownOnTheBoardAndDeletedByItsWriter() throws Exception {
        NoticeListActivity board = openBoard();
        Intent[] opened = new Intent[1];
        NoticeWriteActivity write = openWrite(board, opened);

        fill(write, "배송 마감 시간 변경", "오늘부터 22시에 마감합니다.");
        // Choosing the top-fix option is what stores "Y" in column 9 of the notice row.
        write.findViewById(R.id.rb_top_fix_y).performClick();
        takePicture(write);
        write.findViewById(R.id.btn_ok).performClick();

        // The screen finishes with RESULT_OK only after the save, and the board relies on that
        // result to reload its list.
        assertTrue(Robo.waitFor(write::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        // The new notice comes first among the type-"2" rows, and column 11 holds the file name
        // under which the server stored the picture.
        String[] stored = StoreNoticeProcedures.noticeRows("2").get(0);
        assertEquals("배송 마감 시간 변경", stored[1]);
        assertEquals("오늘부터 22시에 마감합니다.", stored[2]);
        assertEquals("Y", stored[9]);
        assertArrayEquals(PICTURE, server.getHttp().getFile(stored[11]));
        // 알림: the branch gets a message about it
        assertEquals("[공지] 배송 마감 시간 변경", StoreNoticeProcedures.messagesTo("5", "B001").get(0)[5]);

        // the board reloads; the new notice opens with its picture, and its writer deletes it
        shadowOf(board).receiveResult(opened[0], Activity.RESULT_OK, null);
        // The tab now lists the earlier notice and the new one, and the new one is at the top.
        assertTrue(Robo.waitFor(() -> titles(list(board, 1)).size() == 2));
        assertEquals("배송 마감 시간 변경", titles(list(board, 1)).get(0));
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class,
                tapRow(board, 1, "배송 마감 시간 변경")).setup().get();
        // The detail screen loads the stored picture from the server; the delete button is clicked
        // only once the picture is visible.
        assertTrue(Robo.waitFor(() -> detail.findViewById(R.id.iv_img_1).getVisibility() == View.VISIBLE));
        detail.findViewById(R.id.btn_delete).performClick();
        assertTrue(Robo.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Robo.waitFor(detail::isFinishing));
        // After the delete is confirmed, only the earlier notice remains.
        assertEquals(1, StoreNoticeProcedures.noticeRows("2").size());
    }

    @Test
    public void editDeletesTheSavedPictureOnTheServerAndStoresTheNewOne() throws Exception {
        // The server holds old.jpg and a notice that points to it; seqNo identifies that row
        // later, so the test can tell an update from a new row.
        server.getHttp().putFile("old.jpg", PICTURE);
        int seqNo = StoreNoticeProcedures.postNotice("2", "사진 공지", "B001", "old.jpg");
        NoticeListActivity board = openBoard();
        selectTab(board, 1);
        NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class,
                tapRow(board, 1, "사진 공지")).setup().get();
        assertTrue(Robo.waitFor(() -> detail.findViewById(R.id.iv_img_1).getVisibility() == View.VISIBLE));

        detail.findViewById(R.id.btn_update).performClick();
        Intent edit = nextStarted(detail, NoticeWriteActivity.class);
        NoticeWriteActivity write = Robolectric.buildActivity(NoticeWriteActivity.class, edit).setup().get();
        assertEquals("사진 공지", ((EditText) write.findViewById(R.id.et_title)).getText().toString());
        // The edit screen opens already filled in, with the saved picture shown.
        assertEquals(View.VISIBLE, write.findViewById(R.id.iv_imgUpload).getVisibility());

        // 사진 삭제 → the server's file goes (FILE_DELETE)
        write.findViewById(R.id.btn_fileDelete).performClick();
        assertTrue(Robo.waitFor(() -> write.findViewById(R.id.iv_imgUpload).getVisibility() == View.GONE));
        // The old file is gone from the server as soon as the picture is removed, before the
        // notice is saved.
        assertNull(server.getHttp().getFile("old.jpg"));

        // a picture from the gallery instead
        chooseImageSource(write, 1);
        // The gallery request is found by its ACTION_PICK action rather than by an activity class.
        Intent gallery = nextStarted(write, "gallery", next -> Intent.ACTION_PICK.equals(next.getAction()));
        shadowOf(write).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/internal/images/media/7")));
        crop(write);
        fill(write, "사진 공지 (수정)", "새 사진으로 바꿨습니다.");
        write.findViewById(R.id.btn_ok).performClick();

        assertTrue(Robo.waitFor(write::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        String[] stored = StoreNoticeProcedures.noticeRows("2").stream()
                .filter(row -> row[0].equals(String.valueOf(seqNo))).findFirst().get();
        assertEquals("사진 공지 (수정)", stored[1]);
        // The new picture is stored under a new file name, and that file holds PICTURE.
        assertNotEquals("old.jpg", stored[11]);
        assertArrayEquals(PICTURE, server.getHttp().getFile(stored[11]));

        // the detail closes and tells the board
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, null);
        // Feeding RESULT_OK from the edit back to the detail screen makes it finish with RESULT_OK
        // as well.
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void emptyTitleOrBodyIsRefusedBeforeAnythingIsSent() {
        NoticeWriteActivity write = openWrite(openBoard(), new Intent[1]);
        // The row count taken before is compared at the end to prove that neither refused attempt
        // reached the server.
        int before = StoreNoticeProcedures.noticeRows("2").size();

        fill(write, "", "내용");
        write.findViewById(R.id.btn_ok).performClick();
        Robo.assertToast("제목을 입력해 주세요.");

        // A body of a single space is refused with the empty-body message, so the body is checked
        // after its whitespace is ignored.
        fill(write, "제목", " ");
        write.findViewById(R.id.btn_ok).performClick();
        Robo.assertToast("내용을 입력해 주세요.");
        assertFalse(write.isFinishing());
        assertEquals(before, StoreNoticeProcedures.noticeRows("2").size());
    }

    @Test
    public void failedUploadSendsNoNotice() throws Exception {
        NoticeWriteActivity write = openWrite(openBoard(), new Intent[1]);
        fill(write, "사진 공지", "사진을 봐 주세요.");
        takePicture(write);
        // Only the HTTP side stops, and only after the picture is in place, so the failure happens
        // at upload time when OK is pressed.
        server.getHttp().stop();

        write.findViewById(R.id.btn_ok).performClick();

        // The upload fails with the network error message, the screen stays open, and the tab
        // keeps only its single existing notice.
        Robo.assertToast(write.getString(R.string.network_error));
        assertFalse(write.isFinishing());
        List<String[]> rows = StoreNoticeProcedures.noticeRows("2");
        assertEquals(1, rows.size());
        assertEquals("강남지사 배송 구역 변경", rows.get(0)[1]);
    }
}
