/*
 * Launches a ZXing scan for QR_CODE, ITF and CODE_128 codes, choosing the capture screen from the
 * BARCODE_TYPE extra, and finishes right after launching so only the capture screen stays.
 */
package com.callatra.activity.more;

import android.os.Bundle;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * 바코드스캐너
 */
public class BarcodeScannerActivity extends BaseActivity {

    private String orderType;

    private void startScan() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setOrientationLocked(true);
        integrator.setPrompt("");
        // Asks the capture screen to save the scanned image, whose path comes back with the scan
        // result.
        integrator.setBarcodeImageEnabled(true);
        integrator.setDesiredBarcodeFormats("QR_CODE", "ITF", "CODE_128");

        // orderType must be set by onCreate before the first call; "1" opens
        // BarcodeScannerOrderGroupActivity, anything else opens BarcodeScannerOrderActivity.
        if (orderType.equals("1")) {
            integrator.setCaptureActivity(BarcodeScannerOrderGroupActivity.class);
        }else{
            integrator.setCaptureActivity(BarcodeScannerOrderActivity.class);
        }
        integrator.setBeepEnabled(false);
        integrator.initiateScan();
    }

    private void onScanClick(View view) {
        startScan();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);
        // A missing extra reads as "0", which selects BarcodeScannerOrderActivity.
        orderType = getIntent().getExtras().getString("BARCODE_TYPE", "0");
        findViewById(R.id.btn_barcode_scan).setOnClickListener(view -> onScanClick(view));
        startScan();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
