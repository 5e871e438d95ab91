/*
 * Takes QR codes from a continuously decoding camera view or from a typed text field and sends
 * either one to the order-status endpoint through one shared submitter. The submitting flag lets
 * only one request run at a time. Scans and taps that arrive while it is set are dropped. The flag
 * is cleared 1.5 seconds after the reply is handled on the UI thread. The capture manager is built
 * in onCreate, and every lifecycle callback after that is forwarded to it.
 */
package com.callatra.activity.more;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.callatra.MessageHelper;
import com.callatra.entity.packet.ResText;
import com.callatra.auth.OrderApi;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;
import com.callatra.util.JsonParser;
import com.o2osys.baro_manager.R;

import lib.common.util.CommonUtil;

import java.util.List;

import fenriRa.hermes.commonActivity.BaseActivity;

public class CustomScannerActivity extends BaseActivity {

	private DecoratedBarcodeView barcodeView;
	private CaptureManager captureManager;
	private final QrCodeSubmitter submitter = new QrCodeSubmitter();
	private final Handler handler = new Handler();
	/**
	 * Shared by the scan and button paths. It is true from the moment a code is sent until 1500 ms
	 * after the reply is handled.
	 */
	private boolean submitting = false;

	private class QrCodeSubmitter {

		private void submitCode(String qrValue) {
			// Returns without sending when the value is empty or a request is still in
			// flight.
			if(CommonUtil.isEmpty(qrValue) || submitting) {
				return;
			}

			showProgress();
			submitting = true;
			OrderApi.updateOrderStatusByQrCode(qrValue, new TcpManager.ResponseCallback() {
				@Override
				public void onSuccess(final String result) {
					// The response is handled through runOnUiThread because the handler shows
					// dialogs and toasts.
					runOnUiThread(() -> handleSuccess(result));
				}

				@Override
				public void onFailure(final String errMsg) {
					runOnUiThread(() -> handleFailure(errMsg));
				}

				private void handleSuccess(final String result) {
					try {

						ResText responseText = JsonParser.getInstance().fromJson(result, ResText.class);
						// An out code of "1" means success and shows the server message in a
						// dialog, with the completion string resource as fallback. Any other code
						// shows the message as a short toast.
						if("1".equals(responseText.getOutCode())) {
							MessageHelper.showDialogWithFallback(responseText.getOutMsg(), R.string.setting_system_complete);
						} else {
							Toast.makeText(MannaApp.getAppContext(), responseText.getOutMsg(), Toast.LENGTH_SHORT).show();
						}
					} catch(Exception e) {
						AppLogger.logError("CustomScannerActivity", "modOrdStatusCdQrCode succ", e);
						Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
					} finally {
						// Runs after success, after a non-success code and after a parse error, so
						// the lock is released in every case.
						hideProgress();
						handler.postDelayed(this::unlockSubmitter, 1500);
					}
				}

				private void handleFailure(final String errMsg) {
					hideProgress();
					MessageHelper.showToastWithMode(errMsg, "", "Y");
					// The failure path waits the same 1500 ms, so a code still in front of the
					// camera is not resent at once.
					handler.postDelayed(this::unlockAfterDelay, 1500);
				}

				private void unlockSubmitter() {
					submitting = false;
				}

				private void unlockAfterDelay() {
					submitting = false;
				}
			});
		}
	}

	BarcodeCallback scanCallback = new BarcodeCallback() {
		@Override
		public void possibleResultPoints(List<ResultPoint> resultPoints) {

		}

		@Override
		public void barcodeResult(BarcodeResult result) {
			// Every decoded frame reaches submitCode. Repeated reads of the same code are ignored
			// while submitting is true.
			submitter.submitCode(result.getText());
		}
	};

	private void submitManualCode(AppCompatEditText inputField, View unusedView) {
		submitter.submitCode(inputField.getText().toString());
	}

	void initScanner(Bundle savedInstanceState) {
		barcodeView = findViewById(R.id.zxing_qrcode_scanner);
		captureManager = new CaptureManager(this, barcodeView);
		captureManager.initializeFromIntent(getIntent(), savedInstanceState);
		captureManager.decode();
		// Called after decode() so that scanCallback receives each continuous result.
		barcodeView.decodeContinuous(scanCallback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_scanner);
		initScanner(savedInstanceState);
		AppCompatEditText inputField = findViewById(R.id.et_barcode);
		// Typed codes go through the same submitter, so empty input is ignored and they share the
		// lock with camera scans.
		findViewById(R.id.btn_send).setOnClickListener((v) -> submitManualCode(inputField, v));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each lifecycle event is forwarded so the capture manager can start and stop the camera
		// with the activity.
		captureManager.onDestroy();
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
}
