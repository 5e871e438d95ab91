/*
 * Drives the barcode scanner screens under Robolectric against a stub server and checks which
 * procedure calls each scan sends and what the screen then shows. Each test opens the dispatching
 * barcode screen and follows the intent it starts into the group or the order scanner. It then
 * feeds codes from the camera callback, the text field or a delivered Bluetooth line, and waits
 * for the text or alert to change. The start hook wraps both procedures so every request lands in
 * sent before the stub answers. The stop hook tears down every scanner that was opened, then stops
 * the server.
 */
package com.callatra.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;


import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.session.PrefsStore;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.o2osys.baro_manager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;
import app.akexorcist.bluetotohspp.library.BluetoothState;
import app.akexorcist.bluetotohspp.library.DeviceList;
import stubserver.OrderProcedures;
import stubserver.StubServer;

/** The barcode scanners: the order-group lookup from the drawer, and the single-order scanner. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerActivityTest {

    /**
     * Formatted once when the class loads; every code scanned below is this six-digit
     * year-month-day prefix followed by a four-digit order suffix.
     */
    private static final String TODAY = new SimpleDateFormat("yyMMdd", Locale.KOREA).format(new Date());

    /**
     * A fresh server for each test, so registrations and order states never carry over between
     * tests.
     */
    private StubServer server;
    // 보낸 요청: 프로시저 id 와 필드
    private final List<String> sent = new ArrayList<>();
    /**
     * Every scanner opened in a test, kept so the stop hook can take each one down even when a
     * test opens two.
     */
    private final List<ActivityController<?>> scanners = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Must run before anything logs in or opens a screen, since the tests send their requests
        // to this server.
        server = Robo.startServer();
        for (String proc : new String[]{"ST01_41_V01", "ST01_42_V01"}) {
            // The stub's own handler is fetched before register replaces it, so the wrapper can
            // still delegate the answer to it.
            StubServer.Procedure procedure = server.procedure("AAD1", proc);
            server.register("AAD1", proc, request -> {
                // Locked because requests may be handled off the test thread while waitFor and the
                // asserts read the list; each entry looks like "ST01_42_V01 [" + TODAY + "0001,
                // 1]".
                synchronized (sent) {
                    sent.add(request.getProc() + " " + request.getFields());
                }
                return procedure.handle(request);
            });
        }
    }

    @After
    public void stop() {
        // closing the scanners ends their Bluetooth links
        for (ActivityController<?> scanner : scanners) {
            // Lifecycle calls in reverse order of setup, so each scanner runs its pause, stop and
            // destroy code.
            scanner.pause().stop().destroy();
        }
        server.stop();
    }

    /** Builds the barcode screen from the intent and the scanner that it starts for its result. */
    private <T extends Activity> T openScanner(Intent barcode, Class<T> scannerClass) {
        BarcodeScannerActivity scan = Robolectric.buildActivity(BarcodeScannerActivity.class, barcode).setup().get();
        // The barcode screen only dispatches: it must already be finishing after starting the
        // scanner.
        assertTrue(scan.isFinishing());
        Intent scanner = shadowOf(scan).getNextStartedActivity();
        assertEquals(scannerClass.getName(), scanner.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(scannerClass, scanner).setup();
        scanners.add(controller);
        T activity = controller.get();
        // 블루투스가 꺼져 있으면 켜 달라고 묻는다: 켠다 (카메라 권한 요청은 두고 간다)
        Intent ask;
        // Draining the queue here means a later getNextStartedActivity, as in connectBluetooth,
        // sees only what the button started.
        while ((ask = shadowOf(activity).getNextStartedActivity()) != null) {
            if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(ask.getAction())) {
                shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
            }
        }
        return activity;
    }

    /** Logs in, opens the drawer and taps its order-group scan item. */
    private BarcodeScannerOrderGroupActivity openGroupScanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Robo.login("manager", "1234")).setup().get();
        main.findViewById(R.id.btn_left_menu).performClick();
        main.findViewById(R.id.vg_ord_group_barcode_scanner).performClick();
        Intent barcode = shadowOf(main).getNextStartedActivity();
        assertEquals(BarcodeScannerActivity.class.getName(), barcode.getComponent().getClassName());
        // Type "1" is what makes the barcode screen start the order-group scanner.
        assertEquals("1", barcode.getStringExtra("BARCODE_TYPE"));
        return openScanner(barcode, BarcodeScannerOrderGroupActivity.class);
    }

    /** Picks a scanner in the device list that the Bluetooth button opens; the stand-in link connects. */
    private static void connectBluetooth(Activity scanner) {
        Button button = scanner.findViewById(R.id.btn_bluetooth_san);
        button.performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        assertEquals(DeviceList.class.getName(), pick.getComponent().getClassName());
        // Answers as the device list would, with the picked address; the button label must then
        // read as connected.
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(BluetoothState.EXTRA_DEVICE_ADDRESS, "00:11:22:33:AA:BB"));
        assertEquals("블루투스 연결 됨", button.getText().toString());
    }

    private static BarcodeResult camera(String code) {
        // The result carries only the code text and a CODE_128 format; raw bytes, result points
        // and the source image are null.
        return new BarcodeResult(new Result(code, null, null, BarcodeFormat.CODE_128), null);
    }

    private static String scanData(Activity scanner) {
        return ((TextView) scanner.findViewById(R.id.tv_scan_data)).getText().toString();
    }

    private static void type(Activity scanner, String code) {
        ((EditText) scanner.findViewById(R.id.et_barcode)).setText(code);
        scanner.findViewById(R.id.btn_send).performClick();
    }

    /** Lets the scanner's 1.5 s lock after an answer run out. */
    private static void unlock() {
        // Moves the main looper clock ahead 1500 ms, running every task posted to run by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void eachSourceLooksUpTheOrdersGroup() {
        BarcodeScannerOrderGroupActivity scanner = openGroupScanner();

        // The same group lookup is reached from each of the three sources in turn: camera, typed
        // text, Bluetooth.
        scanner.barcodeCallback.barcodeResult(camera(TODAY + "0001"));
        assertTrue(Robo.waitFor(() -> "강남1조 (2건)".equals(scanData(scanner))));
        // The second field is the scan mode: "1" with only the A1 service on, "3" with A1 and A3
        // both on, and "2" with A3 alone (see the next tests).
        assertEquals(List.of("ST01_42_V01 [" + TODAY + "0001, 1]"), sent);
        unlock();

        type(scanner, TODAY + "0004");
        assertTrue(Robo.waitFor(() -> "강남2조 (1건)".equals(scanData(scanner))));
        unlock();

        connectBluetooth(scanner);
        BluetoothSPP.deliver(TODAY + "0001");
        assertTrue(Robo.waitFor(() -> "강남1조 (2건)".equals(scanData(scanner))));
        // 0001 is sent a second time here because 0004 came in between; only a repeat of the last
        // successful code is dropped, as the next test shows.
        assertEquals(3, sent.size());
    }

    @Test
    public void repeatsAreDroppedAndAFailedCodeMayBeScannedAgain() {
        BarcodeScannerOrderGroupActivity scanner = openGroupScanner();
        scanner.barcodeCallback.barcodeResult(camera(TODAY + "0001"));
        assertTrue(Robo.waitFor(() -> "강남1조 (2건)".equals(scanData(scanner))));

        // 응답을 기다리는 1.5초 안의 코드는 버린다
        type(scanner, TODAY + "0004");
        // The typed code arrives inside the 1.5 s window, so the count must still be 1.
        QrcodeScanActivityTest.settle();
        assertEquals(1, sent.size());
        // 성공한 코드를 다시 읽어도 보내지 않는다
        unlock();
        scanner.barcodeCallback.barcodeResult(camera(TODAY + "0001"));
        // An empty text field sends nothing either.
        type(scanner, "");
        QrcodeScanActivityTest.settle();
        assertEquals(1, sent.size());

        // 묶음이 없는 주문: 서버의 메시지, 같은 코드를 다시 보낼 수 있다
        type(scanner, TODAY + "0002");
        // A failed lookup shows the server's message with the code, and the code may then be sent
        // again: 0001, 0002 and 0002 make three requests.
        assertTrue(Robo.waitFor(() -> ("묶음 배송 그룹이 없는 주문입니다. (" + TODAY + "0002)").equals(scanData(scanner))));
        unlock();
        type(scanner, TODAY + "0002");
        assertTrue(Robo.waitFor(() -> sent.size() == 3));
    }

    @Test
    public void theScanModeFollowsTheServicesInUse() {
        // A3 switched on here, with A1 as the stored default, gives mode "3" in the request.
        PrefsStore.getInstance().putBoolean("A3_TODAY_SERVICE_YN", true);
        BarcodeScannerOrderGroupActivity both = openGroupScanner();
        type(both, TODAY + "3001");
        assertTrue(Robo.waitFor(() -> "강남A3조 (2건)".equals(scanData(both))));
        assertEquals(List.of("ST01_42_V01 [" + TODAY + "3001, 3]"), sent);

        // A1 off leaves A3 only, so the same kind of lookup goes out with mode "2".
        PrefsStore.getInstance().putBoolean("A1_TODAY_SERVICE_YN", false);
        // Cleared so the assertion below sees only the second scanner's request; the first scanner
        // stays listed for teardown.
        sent.clear();
        BarcodeScannerOrderGroupActivity a3 = openGroupScanner();
        type(a3, TODAY + "0001");
        assertTrue(Robo.waitFor(() -> ("주문 정보가 없습니다. (" + TODAY + "0001)").equals(scanData(a3))));
        assertEquals(List.of("ST01_42_V01 [" + TODAY + "0001, 2]"), sent);
    }

    @Test
    public void theOrderScannerCompletesEachScannedOrder() {
        // no screen of the app asks for it: the barcode screen opens it for any type but "1"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarcodeScannerActivity.class)
                .putExtra("BARCODE_TYPE", "0");
        // Logging in without opening the main screen still sets the session, whose user name goes
        // out as the second field.
        Robo.login("manager", "1234");
        BarcodeScannerOrderActivity scanner = openScanner(intent, BarcodeScannerOrderActivity.class);

        scanner.barcodeCallback.barcodeResult(camera(TODAY + "0004"));
        assertTrue(Robo.waitFor(() -> ("주문 " + TODAY + "0004 배달완료 처리되었습니다.").equals(QrcodeScanActivityTest.nextAlert())));
        // The stub records the order's new status once the completion call succeeds.
        assertEquals("4001", OrderProcedures.orderStatus(TODAY + "0004"));
        // 같은 코드를 곧바로 다시 읽으면 버린다
        scanner.barcodeCallback.barcodeResult(camera(TODAY + "0004"));
        QrcodeScanActivityTest.settle();
        assertEquals(1, sent.size());
        unlock();

        connectBluetooth(scanner);
        BluetoothSPP.deliver(TODAY + "0003");
        assertTrue(Robo.waitFor(() -> ("주문 " + TODAY + "0003 배달완료 처리되었습니다.").equals(QrcodeScanActivityTest.nextAlert())));
        assertEquals("4001", OrderProcedures.orderStatus(TODAY + "0003"));
        // Both completions went out with the order procedure, in scan order, and the immediate
        // repeat of 0004 was never sent.
        assertEquals(List.of("ST01_41_V01 [" + TODAY + "0004, manager]", "ST01_41_V01 [" + TODAY + "0003, manager]"), sent);

        // 거절: 서버의 메시지, 읽은 묶음 이름은 감춘다
        unlock();
        // 0003 was completed above, so the server rejects it: a toast carries its message, and the
        // scan-data line stays hidden.
        type(scanner, TODAY + "0003");
        Robo.assertToast("이미 완료된 주문입니다. (" + TODAY + "0003)");
        assertEquals(android.view.View.GONE, scanner.findViewById(R.id.tv_scan_data).getVisibility());
    }
}
