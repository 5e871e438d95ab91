/*
 * Starts a ZXing scan through IntentIntegrator, using CustomScannerActivity as the capture screen.
 * The scan is limited to QR_CODE and ITF formats, with the orientation locked, no prompt text and
 * no beep. onCreate launches a scan straight away and then calls finish. The layout's scan button
 * would start another scan through the same startScan.
 */
package com.callatra.activity.more;

import android.os.Bundle;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * QR 바코드 스캐너
 */
public class QrcodeScanActivity extends BaseActivity {

    /**
     * 스캔 함수
     */
    private void startScan() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setOrientationLocked(true); // 화면 방향 고정
        integrator.setPrompt(""); // 스캔 화면 안내 메세지
        // Asks the integrator to keep the barcode image with the scan result.
        integrator.setBarcodeImageEnabled(true); // 바코드 이미지 저장
        integrator.setDesiredBarcodeFormats("QR_CODE", "ITF"); // 바코드 종류
        integrator.setCaptureActivity(CustomScannerActivity.class); // 커스텀 스캐너 사용
        integrator.setBeepEnabled(false); // BEEP 울림 여부
        integrator.initiateScan();
    }

    /**
     * 스캔 시작 버튼
     *
     * @param v
     */
    private void onScanButtonClick(View v) {
        startScan();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qrcode_scan);

        findViewById(R.id.btn_qrcode_scan).setOnClickListener((v) -> {
            onScanButtonClick(v);
        });

        // 자동으로 스캔 시작
        startScan();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
