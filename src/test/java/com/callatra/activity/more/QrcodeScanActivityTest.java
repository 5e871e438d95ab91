/*
 * Tests follow the main screen's QR button into QrcodeScanActivity, which starts
 * CustomScannerActivity and finishes, and then feed that scanner codes by camera callback or typed
 * entry. start() wraps the stub's ST01_41_V01 handler so it records the first field of each
 * request in sent before delegating; the list shows which codes reached the server. Results are
 * read three ways: the stub's order status, the message of the AlertDialog started from the
 * application, and toasts. The scanner locks after each answer, and unlock() moves the main looper
 * clock past the lock instead of waiting.
 */
package com.callatra.activity.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.callatra.Robo;
import com.callatra.activity.MainActivity;
import com.callatra.activity.order.OrderSteps;
import com.callatra.dialog.AlertDialog;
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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.MainProcedures;
import stubserver.OrderProcedures;
import stubserver.StubServer;

/** The QR scan from the main screen's QR button: each code completes its order on the server. */
@RunWith(RobolectricTestRunner.class)
public class QrcodeScanActivityTest {

    /**
     * Built once when the class loads; with the four-digit suffix it names that day's orders in
     * the stub, such as TODAY + "0003".
     */
    private static final String TODAY = new SimpleDateFormat("yyMMdd", Locale.KOREA).format(new Date());

    private StubServer server;
    // 보낸 완료 요청의 코드
    private final List<String> sent = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = Robo.startServer();
        // The current handler is fetched before it is replaced so the wrapper can still delegate
        // to it.
        StubServer.Procedure done = server.procedure("AAD1", "ST01_41_V01");
        server.register("AAD1", "ST01_41_V01", request -> {
            synchronized (sent) {
                // Field 0 of the completion request is the scanned code.
                sent.add(request.field(0));
            }
            return done.handle(request);
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Taps the main screen's QR button and builds the scanner that the QR screen starts for its result. */
    private static CustomScannerActivity openScanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Robo.login("manager", "1234")).setup().get();
        main.findViewById(R.id.btn_qr_code).performClick();
        Intent qr = shadowOf(main).getNextStartedActivity();
        assertEquals(QrcodeScanActivity.class.getName(), qr.getComponent().getClassName());
        QrcodeScanActivity scan = Robolectric.buildActivity(QrcodeScanActivity.class, qr).setup().get();
        // The QR screen has already finished once it started the scanner, so the flow continues in
        // the scanner.
        assertTrue(scan.isFinishing());
        Intent scanner = shadowOf(scan).getNextStartedActivity();
        assertEquals(CustomScannerActivity.class.getName(), scanner.getComponent().getClassName());
        return Robolectric.buildActivity(CustomScannerActivity.class, scanner).setup().get();
    }

    /** The message of the alert the app opens from its context, or null when none was opened. */
    static String nextAlert() {
        // Consumes started intents, skipping those with no component or of another class, so each
        // call sees only alerts started since the last call.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && (next.getComponent() == null
                || !AlertDialog.class.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next == null ? null : next.getStringExtra("MSG");
    }

    private static void type(CustomScannerActivity scanner, String code) {
        ((EditText) scanner.findViewById(R.id.et_barcode)).setText(code);
        scanner.findViewById(R.id.btn_send).performClick();
    }

    /** Gives a request that should not have been sent a moment to arrive. */
    static void settle() {
        // A wall-clock wait of 300 ms; it proves nothing arrived, not that nothing was sent.
        long end = System.currentTimeMillis() + 300;
        Robo.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The scanner's lock ends 1.5 s after an answer. */
    private static void unlock() {
        // idleFor advances the main looper by 1500 ms, so the delayed unlock runs without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void aScannedCodeCompletesItsOrderANewOneToo() {
        // an order requested and dispatched today, after the start
        String ordNo = MainProcedures.addOrder(1, "2001", "ST001");
        // The order is moved to 3001 before the scan; completion changes it to 4001.
        MainProcedures.setOrderStatus(ordNo, "3001");
        CustomScannerActivity scanner = openScanner();

        // Calls the scanner's callback directly, as the camera decoder would.
        scanner.scanCallback.barcodeResult(new BarcodeResult(new Result(ordNo, null, null, BarcodeFormat.QR_CODE), null));

        assertTrue(Robo.waitFor(() -> ("주문 " + ordNo + " 배달완료 처리되었습니다.").equals(nextAlert())));
        assertEquals("4001", OrderProcedures.orderStatus(ordNo));
    }

    @Test
    public void codesWaitForTheLockAndRefusalsShowTheServersMessage() {
        CustomScannerActivity scanner = openScanner();
        String first = TODAY + "0003";
        String second = TODAY + "0004";

        type(scanner, first);
        assertTrue(Robo.waitFor(() -> ("주문 " + first + " 배달완료 처리되었습니다.").equals(nextAlert())));
        // 응답 뒤 1.5초 안의 코드와 같은 코드의 반복 읽기는 버린다
        type(scanner, second);
        // Both this typed code and the repeat of the first arrive inside the lock, so neither is
        // sent and the second order stays at 3001.
        scanner.scanCallback.barcodeResult(new BarcodeResult(new Result(first, null, null, BarcodeFormat.QR_CODE), null));
        settle();
        assertEquals(List.of(first), sent);
        assertEquals("3001", OrderProcedures.orderStatus(second));

        unlock();
        // An empty code sends nothing even after the lock ends.
        type(scanner, "");
        assertEquals(List.of(first), sent);
        type(scanner, second);
        assertTrue(Robo.waitFor(() -> ("주문 " + second + " 배달완료 처리되었습니다.").equals(nextAlert())));
        assertEquals("4001", OrderProcedures.orderStatus(second));

        unlock();
        type(scanner, first);
        // The stub refuses an order already completed, and the toast shows its message with the
        // order number.
        Robo.assertToast("이미 완료된 주문입니다. (" + first + ")");
        unlock();
        type(scanner, TODAY + "0002");
        Robo.assertToast("취소된 주문입니다. (" + TODAY + "0002)");

        // 서버에 닿지 않으면 화면은 열린 채 그 주문은 그대로다
        server.stop();
        unlock();
        // Read straight from the stub's data, not over the network, so it works with the server
        // stopped.
        String status = OrderProcedures.orderStatus(TODAY + "0001");
        type(scanner, TODAY + "0001");
        // Lets the failed request finish before checking that the screen is still open and the
        // status unchanged.
        OrderSteps.settled();
        assertFalse(scanner.isFinishing());
        assertEquals(status, OrderProcedures.orderStatus(TODAY + "0001"));
    }
}
