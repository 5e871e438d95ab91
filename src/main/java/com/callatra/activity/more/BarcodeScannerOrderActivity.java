/*
 * Capture screen that takes barcodes from three sources: continuous camera decoding, a code typed
 * and sent with a button, and text from a Bluetooth serial scanner. All three go into
 * ScanHandler.handleBarcode, which sends the code with OrderApi.updateOrderStatusByQrCode and uses
 * scanBusy to ignore further codes until 1.5 seconds after the reply. A reply is parsed into
 * ResOrderGrpInfo to show the first group name and a message, and failures show a toast. onStart
 * either asks to switch Bluetooth on or starts the serial service. onActivityResult handles the
 * device pick (384) and the enable request (385), and lifecycle callbacks are forwarded to the
 * CaptureManager.
 */
package com.callatra.activity.more;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.akexorcist.bluetotohspp.library.BluetoothSPP;
import app.akexorcist.bluetotohspp.library.BluetoothState;
import app.akexorcist.bluetotohspp.library.DeviceList;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.callatra.MessageHelper;
import com.callatra.session.MannaApp;
import com.callatra.entity.packet.ResOrderGrpInfo;
import com.callatra.auth.OrderApi;
import com.callatra.network.TcpManager;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.o2osys.baro_manager.R;

import lib.common.util.CommonUtil;

import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 외부 바코드스캐너, 블루투스 스캐너 클래스
 */
public class BarcodeScannerOrderActivity extends BaseActivity {
    private final ScanHandler scanHandler = new ScanHandler();
    /**
     * Created with the activity on the main thread, so the delayed unlocks posted to it run there.
     */
    private final Handler handler = new Handler();
    private DecoratedBarcodeView barcodeView;
    private CaptureManager decoder;
    private TextView scanDataText;
    /**
     * True from sending a code until 1.5 s after its reply; while true, handleBarcode drops input
     * from every source.
     */
    private boolean scanBusy = false;
    private Button bluetoothButton;
    private BluetoothSPP bluetooth;

    /**
     * Sends the whole field text; the field is not cleared, so pressing again after the unlock
     * resends the same code.
     */
    private void sendManualBarcode(AppCompatEditText editText, View view) {
        scanHandler.handleBarcode(editText.getText().toString());
    }

    /**
     * Connected means disconnect; any other service state opens the device list.
     */
    private void toggleBluetoothConnection(View view) {
        if (bluetooth.getServiceState() == BluetoothState.STATE_CONNECTED) {
            bluetooth.disconnect();
        } else {
            Intent intent = new Intent(getApplicationContext(), DeviceList.class);
            // Request code 384 returns to onActivityResult, which hands the picked device to
            // bluetooth.connect only on RESULT_OK.
            startActivityForResult(intent, 384);
        }
    }

    /**
     * Only the decoded string is used; the raw bytes are ignored.
     */
    private void onBluetoothData(byte[] data, String message) {
        scanHandler.handleBarcode(message);
    }

    /**
     * 바코드 스캔 리스너
     */
    BarcodeCallback barcodeCallback = new BarcodeCallback() {
        // decodeContinuous calls this for every decode, so a code held in front of the camera
        // repeats; the scanBusy check limits it to one send per lock.
        @Override
        public void barcodeResult(BarcodeResult result) {
            scanHandler.handleBarcode(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    /**
     * 초기화
     */
    void initScanner(Bundle savedInstanceState) {

        // Needs the layout set first for findViewById; decodeContinuous comes last so that results
        // go to barcodeCallback and decoding continues after each one.
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_qrcode_scanner);
        decoder = new CaptureManager(this, barcodeView);
        // Reads the scan options from the launching intent and restores any state saved in
        // onSaveInstanceState.
        decoder.initializeFromIntent(getIntent(), savedInstanceState);
        decoder.decode();

        barcodeView.decodeContinuous(barcodeCallback);
    }

    /**
     * 액티비티 결과 핸들러.
     * 384: 기기 선택, 385: 블루투스 활성화 요청
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 384) {
            if (resultCode == Activity.RESULT_OK) {
                // data carries the device picked in DeviceList; a cancel leaves the connection as
                // it was.
                bluetooth.connect(data);
            }
        } else if (requestCode == 385) {
            if (resultCode == Activity.RESULT_OK) {
                // The service must be set up before it is started.
                bluetooth.setupService();
                bluetooth.startService(BluetoothState.DEVICE_OTHER);
            } else {
                // Refusal only hides the button. onStart asks again each time Bluetooth is off.
                Toast.makeText(getApplicationContext(), "블루투스 사용이 불가합니다.", Toast.LENGTH_SHORT).show();
                bluetoothButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner_order);
        scanDataText = (TextView) findViewById(R.id.tv_scan_data);

        initScanner(savedInstanceState);

        AppCompatEditText etBarcode = (AppCompatEditText) findViewById(R.id.et_barcode);
        findViewById(R.id.btn_send).setOnClickListener(view -> sendManualBarcode(etBarcode, view));

        // Bluetooth
        bluetoothButton = (Button) findViewById(R.id.btn_bluetooth_san);
        bluetooth = new BluetoothSPP(this);
        // On a device without Bluetooth the button is hidden, but camera and typed input still
        // work.
        if (!bluetooth.isBluetoothAvailable()) {
            Toast.makeText(getApplicationContext(), "블루투스를 사용할 수 없는 기기 입니다.", Toast.LENGTH_SHORT).show();
            bluetoothButton.setVisibility(View.GONE);
        }
        // Button text and colour follow the connection: color_7 when connected, color_8 after a
        // failure or a disconnect.
        bluetooth.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            @Override
            public void onDeviceConnected(String name, String address) {
                bluetoothButton.setText("블루투스 연결 됨");
                bluetoothButton.setBackgroundColor(ContextCompat.getColor(BarcodeScannerOrderActivity.this, R.color.color_7));
                Toast.makeText(getApplicationContext(),"블루투스 연결: "+ name + "\n" + address, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onDeviceConnectionFailed() {
                bluetoothButton.setText("블루투스 연결 실패");
                bluetoothButton.setBackgroundColor(ContextCompat.getColor(BarcodeScannerOrderActivity.this, R.color.color_8));
                Toast.makeText(getApplicationContext(),"블루투스 연결 실패하였습니다.", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onDeviceDisconnected() {
                bluetoothButton.setText("블루투스 연결");
                bluetoothButton.setBackgroundColor(ContextCompat.getColor(BarcodeScannerOrderActivity.this, R.color.color_8));
                Toast.makeText(getApplicationContext(),"블루투스 연결 종료", Toast.LENGTH_SHORT).show();
            }
        });
        bluetoothButton.setOnClickListener(view -> toggleBluetoothConnection(view));
        // Bluetooth text takes the same path as camera and typed codes.
        bluetooth.setOnDataReceivedListener((bytes, message) -> onBluetoothData(bytes, message));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the capture manager and stops the Bluetooth serial service when the screen goes
        // away.
        decoder.onDestroy();
        bluetooth.stopService();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause and resume keeps the camera running only while the screen is in front.
        decoder.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        decoder.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Scanner state saved here comes back through decoder.initializeFromIntent in initScanner
        // when the activity is recreated.
        decoder.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The enable request answers as 385. On RESULT_OK the same setupService and startService
        // as the else branch run there.
        if (!bluetooth.isBluetoothEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 385);
        } else {
            // Run only while the service is not set up, so returning to the screen does not
            // repeat them.
            if (!bluetooth.isServiceAvailable()) {
                bluetooth.setupService();
                bluetooth.startService(BluetoothState.DEVICE_OTHER);
            }
        }
    }

    /**
     * 스캔 처리 핸들러
     */
    private class ScanHandler {

        /**
         * 스캔한 바코드를 서버에 전송한다. 처리 중에는 새 스캔을 무시한다.
         */
        private void handleBarcode(final String barcode) {
            // A code that CommonUtil.isEmpty reports as empty, or a pending request, returns
            // before the progress view and the lock, so nothing is sent.
            if(CommonUtil.isEmpty(barcode) || scanBusy){
                return;
            }

            showProgress();
            // Locked before the call, so a code arriving while the request is pending is dropped.
            scanBusy = true;

            // 서버에 전송
            OrderApi.updateOrderStatusByQrCode(barcode, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    // runOnUiThread puts the view changes on the UI thread, whatever thread
                    // delivers the reply.
                    runOnUiThread(()->{
                        try {

                            // If parsing throws, the catch below logs it and shows the generic
                            // error toast.
                            ResOrderGrpInfo orderGrp = JsonParser.getInstance().fromJson(response, ResOrderGrpInfo.class);
                            // Comparing from the literal means a null out code takes the else
                            // branch instead of throwing.
                            if ("1".equals(orderGrp.getOutCode())) {

                                // Only the first group's name is shown: with groups A and B the
                                // label reads A; an empty list or an empty name hides it.
                                if(CommonUtil.isEmpty(orderGrp.getGrpInfoList())){
                                    scanDataText.setVisibility(View.GONE);
                                }else{
                                    if(CommonUtil.isEmpty(orderGrp.getGrpInfoList().get(0).getOrdGrpName())){
                                        scanDataText.setVisibility(View.GONE);
                                    }else{
                                        scanDataText.setVisibility(View.VISIBLE);
                                        scanDataText.setText(orderGrp.getGrpInfoList().get(0).getOrdGrpName());
                                    }
                                }
                                // An empty out message makes DialogTask show the
                                // setting_system_complete text as a toast instead of a dialog.
                                MessageHelper.showDialogWithFallback(orderGrp.getOutMsg(), R.string.setting_system_complete);
                            } else {
                                // Any code other than "1" shows the server message and hides the
                                // group label.
                                Toast.makeText(MannaApp.getAppContext(), orderGrp.getOutMsg(), Toast.LENGTH_SHORT).show();
                                scanDataText.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            AppLogger.logError("CustomScannerActivity", "modOrdStatusCdQrCode succ", e);
                            Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        } finally {
                            // The finally block hides progress and schedules the unlock whether
                            // the reply succeeded, carried another code or failed to parse.
                            hideProgress();
                            // 1.5초 후 스캔 잠금 해제.
                            handler.postDelayed(()->releaseScan(), 1500);
                        }
                    } );
                }

                @Override
                public void onFailure(String message) {
                    runOnUiThread(()->{
                        // Failure skips parsing: progress is hidden, the label is cleared and the
                        // lock is released after the same 1500 ms as success.
                        hideProgress();
                        // "Y" mode replaces the previous "Y" toast.
                        MessageHelper.showToastWithMode(message, "", "Y");
                        scanDataText.setVisibility(View.GONE);

                        // 1.5초 후 스캔 잠금 해제.
                        handler.postDelayed(()->releaseScanAfterDelay(), 1500);
                    });
                }

                // Both unlock helpers only clear scanBusy; posting them through handler keeps that
                // on the main thread.
                private void releaseScan(){
                    scanBusy = false;
                }

                private void releaseScanAfterDelay(){
                    scanBusy = false;
                }
            });
        }
    }
}
