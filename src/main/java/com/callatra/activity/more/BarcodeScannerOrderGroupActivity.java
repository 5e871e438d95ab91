/*
 * Turns a barcode into an order group name, shown on screen, and takes the code from three
 * sources: continuous camera decoding, a typed code sent with a button, and text received from a
 * Bluetooth serial device. All three feed one lookup routine, which queries the server
 * asynchronously and puts the result or error text in the scan data view. A shared busy flag
 * blocks new lookups until 1.5 seconds after each response. Remembering the last successful code
 * also blocks immediate rescans of the same barcode. The Bluetooth service is started in onStart,
 * or after the user agrees to enable the adapter, and the camera capture manager follows the
 * activity lifecycle.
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
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.entity.packet.ResOrderGrpInfo;
import com.callatra.auth.OrderApi;
import com.callatra.network.TcpManager;
import com.callatra.util.JsonParser;
import com.callatra.util.AppLogger;
import com.o2osys.baro_manager.R;

import java.util.List;

import lib.common.util.CommonUtil;
import fenriRa.hermes.commonActivity.BaseActivity;

public class BarcodeScannerOrderGroupActivity extends BaseActivity {

    /**
     * Request codes used to tell device-picker results from enable-Bluetooth results in
     * onActivityResult.
     */
    private static final int REQUEST_CONNECT_DEVICE = 384;
    private static final int REQUEST_ENABLE_BT = 385;

    private CaptureManager captureManager;
    private DecoratedBarcodeView barcodeView;
    private TextView scanDataView;
    /**
     * Read once from preferences in onCreate and used only to pick scanMode.
     */
    private boolean service1Enabled, service3Enabled;
    /**
     * Query mode passed with every lookup, chosen in onCreate from the two service flags.
     */
    private String scanMode = "1";
    private PrefsStore settings;
    private Button bluetoothButton;
    private BluetoothSPP bluetoothService;
    /**
     * Single lookup entry point shared by the camera callback, the send button and the Bluetooth
     * data listener.
     */
    private final OrderGroupLookup orderGroupLookup = new OrderGroupLookup();

    /**
     * Created on the main thread, so the delayed flag resets it posts run there too.
     */
    private final Handler handler = new Handler();
    /**
     * True from the start of a request until 1.5 seconds after its response, so continuous
     * decoding does not send a request per camera frame.
     */
    private boolean lookupInProgress = false;
    /**
     * Last barcode that resolved successfully; a repeat of it is ignored, but a failed code can be
     * retried at once.
     */
    private String lastBarcode = "";

    /**
     * Typed codes go through the same guards as scanned ones, so an empty field or a repeat of the
     * last successful code sends nothing.
     */
    private void sendTypedCode(AppCompatEditText codeView, View view) {
        orderGroupLookup.lookupOrderGroup(codeView.getText().toString(), scanMode);
    }

    /**
     * When connected, a press disconnects; otherwise it opens the device picker, whose choice is
     * connected in onActivityResult.
     */
    private void toggleBluetooth(View view) {
        // 3: connected state
        if (bluetoothService.getServiceState() == BluetoothState.STATE_CONNECTED) {
            bluetoothService.disconnect();
        } else {
            Intent intent = new Intent(getApplicationContext(), DeviceList.class);
            startActivityForResult(intent, REQUEST_CONNECT_DEVICE);
        }
    }

    /**
     * Received Bluetooth text is treated exactly like a camera scan.
     */
    private void onBluetoothData(byte[] data, String message) {
        orderGroupLookup.lookupOrderGroup(message, scanMode);
    }

    private class OrderGroupLookup {
        private void lookupOrderGroup(String barcode, String scanMode) {
            // Empty input and calls made while a request or its cooldown is pending return without
            // any feedback.
            if (CommonUtil.isEmpty(barcode) || lookupInProgress) {
                return;
            }
            if (lastBarcode.equals(barcode)) {
                return;
            }

            scanDataView.setText(R.string.loading);
            showProgress();
            // Set before the request goes out, so a scan arriving while the request is in flight
            // is dropped.
            lookupInProgress = true;

            OrderApi.getOrderGrpInfo(barcode, scanMode, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(String responseText) {
                    // Both results are handled through runOnUiThread because they update views.
                    runOnUiThread(() -> parseOrderGroupResponse(responseText, barcode));
                }

                @Override
                public void onFailure(String message) {
                    runOnUiThread(() -> showResult(message));
                }

                private void parseOrderGroupResponse(String jsonResponse, String barcode) {
                    try {
                        ResOrderGrpInfo orderGrpInfo = JsonParser.getInstance().fromJson(jsonResponse, ResOrderGrpInfo.class);
                        // An out code of "1" means success; the first entry of the group list
                        // supplies the displayed name, and any other code shows the server's
                        // message.
                        if ("1".equals(orderGrpInfo.getOutCode())) {
                            lastBarcode = barcode;
                            scanDataView.setText(orderGrpInfo.getGrpInfoList().get(0).getOrdGrpName());
                        } else {
                            scanDataView.setText(orderGrpInfo.getOutMsg());
                        }
                    } catch (Exception e) {
                        AppLogger.logError("BarcodeScannerOrdGroupActivity", "getOrderGrpInfo ex", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    } finally {
                        hideProgress();
                        // The flag is cleared after a delay rather than at once, giving the user
                        // 1.5 seconds to move the scanner off the code.
                        handler.postDelayed(() -> clearLookupBusy(), 1500);
                    }
                }

                private void showResult(String message) {
                    hideProgress();
                    scanDataView.setText(message);
                    // A failed request leaves lastBarcode unchanged, so the same code can be
                    // scanned again after the cooldown.
                    handler.postDelayed(() -> clearLookupBusyDelayed(), 1500);
                }

                private void clearLookupBusy() {
                    lookupInProgress = false;
                }

                private void clearLookupBusyDelayed() {
                    lookupInProgress = false;
                }
            });
        }
    }

    /**
     * Called for every decoded frame; repeats are filtered by the busy flag and lastBarcode inside
     * the lookup.
     */
    BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            orderGroupLookup.lookupOrderGroup(result.getText(), scanMode);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * decodeContinuous keeps the scanner running after each result, unlike a single-shot decode,
     * so the activity can scan many codes in a row.
     */
    void initScanner(Bundle savedInstanceState) {
        barcodeView = findViewById(R.id.zxing_qrcode_scanner);
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
        barcodeView.decodeContinuous(barcodeCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked device is connected only when the picker returns OK; cancelling leaves the
        // state unchanged.
        if (requestCode == REQUEST_CONNECT_DEVICE) {
            if (resultCode == Activity.RESULT_OK) {
                bluetoothService.connect(data);
            }
        } else if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                bluetoothService.setupService();
                bluetoothService.startService(BluetoothState.DEVICE_OTHER);
            } else {
                Toast.makeText(getApplicationContext()
                        , "블루투스 사용이 불가합니다.", Toast.LENGTH_SHORT).show();
                bluetoothButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner_order_group);

        settings = PrefsStore.getInstance();
        service1Enabled = settings.getBoolean("A1_TODAY_SERVICE_YN", true);
        service3Enabled = settings.getBoolean("A3_TODAY_SERVICE_YN", false);

        // Mapping from the two flags: A1 off and A3 on gives "2", both on gives "3", and every
        // other case, including both off, falls back to "1". With defaults A1=true and A3=false
        // the mode is "1".
        if(!service1Enabled && service3Enabled) {
            scanMode = "2";// service3
        } else if(service1Enabled && service3Enabled) {
            scanMode = "3";// service1 & service3
        } else {
            scanMode = "1";// service1
        }
        scanDataView = findViewById(R.id.tv_scan_data);
        initScanner(savedInstanceState);

        final AppCompatEditText codeView = findViewById(R.id.et_barcode);
        findViewById(R.id.btn_send).setOnClickListener((v) -> sendTypedCode(codeView, v));

        bluetoothButton = findViewById(R.id.btn_bluetooth_san);
        bluetoothService = new BluetoothSPP(this);
        // On a device without Bluetooth only the button is hidden; the service object is still
        // created and its listeners registered.
        if (!bluetoothService.isBluetoothAvailable()) {
            Toast.makeText(getApplicationContext()
                    , "블루투스를 사용할 수 없는 기기 입니다.", Toast.LENGTH_SHORT).show();
            bluetoothButton.setVisibility(View.GONE);
        }
        // The button label and colour track the connection state, so it also shows whether a press
        // will connect or disconnect.
        bluetoothService.setBluetoothConnectionListener(new BluetoothSPP.BluetoothConnectionListener() {
            @Override
            public void onDeviceConnected(String name, String address) {
                bluetoothButton.setText("블루투스 연결 됨");
                bluetoothButton.setBackgroundColor(ContextCompat.getColor(BarcodeScannerOrderGroupActivity.this, R.color.color_7));
                Toast.makeText(getApplicationContext()
                        , "블루투스 연결: "+ name + "\n" + address, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDeviceConnectionFailed() {
                bluetoothButton.setText("블루투스 연결 실패");
                bluetoothButton.setBackgroundColor(ContextCompat.getColor(BarcodeScannerOrderGroupActivity.this, R.color.color_8));
                Toast.makeText(getApplicationContext()
                        , "블루투스 연결 실패하였습니다.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDeviceDisconnected() {
                bluetoothButton.setText("블루투스 연결");
                bluetoothButton.setBackgroundColor(ContextCompat.getColor(BarcodeScannerOrderGroupActivity.this, R.color.color_8));
                Toast.makeText(getApplicationContext()
                        , "블루투스 연결 종료", Toast.LENGTH_SHORT).show();
            }
        });

        bluetoothButton.setOnClickListener((v) -> toggleBluetooth(v));
        bluetoothService.setOnDataReceivedListener((data, menage) -> onBluetoothData(data, menage));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The capture manager and Bluetooth service are released here because they hold the camera
        // and the serial connection.
        captureManager.onDestroy();
        bluetoothService.stopService();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // If Bluetooth is off, the user is asked to enable it and the answer arrives under
        // REQUEST_ENABLE_BT. If it is on, setupService and startService run only while the
        // service is not set up, so they are not repeated on every start.
        if (!bluetoothService.isBluetoothEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_ENABLE_BT);
        } else {
            if (!bluetoothService.isServiceAvailable()) {
                bluetoothService.setupService();
                bluetoothService.startService(BluetoothState.DEVICE_OTHER);
            }
        }
    }

}
