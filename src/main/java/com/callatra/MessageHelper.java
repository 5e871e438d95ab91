/*
 * Turns message arguments into text and hands them to small AsyncTasks, which show either an alert
 * activity or a toast from onPostExecute. An argument is either a string resource id given as an
 * Integer or a String. The companion argument is the fallback text used when the main text is
 * empty. Toasts in mode "Y" share the static currentToast, so each one cancels the one before,
 * while other modes leave earlier toasts alone. The class also keeps a wrapping TCP send counter
 * in PrefsStore and holds groups of error code strings.
 */
package com.callatra;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.dialog.AlertDialog;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

/**
 * 메세지 표시와 관련된 메소드를 제공한다.
 * 토스트, 다이얼로그
 */
public class MessageHelper {

	/**
	 * Read by ToastTask only for mode "Y"; when false, "Y" toasts are dropped.
	 */
	private static boolean toastEnabled = true;
	/**
	 * Last "Y" toast shown, kept so the next "Y" toast can cancel it first.
	 */
	private static Toast currentToast = null;

	/**
	 * 다이얼로그메세지.
	 */
	public static void showDialog(Object data) {
		showDialogWithFallback(data, "");
	}

	/**
	 * 다이얼로그메세지.
	 */
	public static void showDialogWithFallback(Object data, Object companion) {
		// An Integer is looked up as a string resource; any other non-empty value must be a String
		// or the cast throws ClassCastException.
		String message = AppUtility.isEmptyValue(data)? "" : data instanceof Integer? MannaApp.getAppContext().getString((int) data) : (String) data;
		String companionMessage = AppUtility.isEmptyValue(companion)? "" : companion instanceof Integer? MannaApp.getAppContext().getString((int) companion) : (String) companion;
		new DialogTask().execute(message, companionMessage);
	}

	/**
	 * 토스트메세지.
	 */
	public static void showToast(Object data) {
		// Mode "N" makes a separate toast that neither cancels nor is cancelled by the tracked
		// one.
		showToastWithMode(data, null, "N");
	}

	/**
	 * 토스트메세지.
	 */
	public static void showToastWithFallback(Object data, Object companion) {
		showToastWithMode(data, companion, "N");
	}

	/**
	 * 토스트메세지.
	 */
	public static void showToastWithMode(Object data, Object companion, String mode) {
		String message = AppUtility.isEmptyValue(data)? "" : data instanceof Integer? MannaApp.getAppContext().getString((int) data) : (String) data;
		String companionMessage = AppUtility.isEmptyValue(companion)? "" : companion instanceof Integer? MannaApp.getAppContext().getString((int) companion) : (String) companion;
		new ToastTask().execute(message, companionMessage, mode);
	}


	/**
	 * TCP 카운트를 반환하고 1 증가시킨다. 10000을 넘으면 0으로 되돌린다.
	 */
	public static String nextTcpCount(){

		PrefsStore pref = PrefsStore.getInstance();
		// Returns the stored value from before the update: stored 5 returns "5" and stores 6;
		// stored 10001 returns "10001" and stores 0, so returned values run from 0 to 10001.
		int tcpSendCnt = pref.getInt("TCP_COUNT", 0);
		if (tcpSendCnt > 10000){
			pref.putInt("TCP_COUNT", 0);
		}else{
			pref.putInt("TCP_COUNT", tcpSendCnt+1);
		}
		return String.valueOf(tcpSendCnt);
	}


	private static boolean isToastEnabled(){return toastEnabled;}

	/**
	 * Chooses between dialog and toast in the background step and shows the result in
	 * onPostExecute on the UI thread; dialogMode belongs to one task, since each call builds a new
	 * task.
	 */
	private static class DialogTask extends AsyncTask<Object, Void, String> {

		private boolean dialogMode = true;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Object... params) {

			String message = (String) params[0];

			// 메세지가 비어 있으면 companion을 토스트로 표시한다.
			if (AppUtility.isEmptyString(message) && params.length > 1){
				dialogMode = false;
				message = (String) params[1];
			}

			return message;
		}

		@Override
		protected void onPostExecute(String message) {
			super.onPostExecute(message);

			if (AppUtility.isEmptyString(message)) return;

			if (dialogMode) {
				// NEW_TASK is required because the activity is started from
				// MannaApp.getAppContext() rather than from an Activity.
				Intent intent = new Intent(MannaApp.getAppContext(), AlertDialog.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("TITLE", R.string.alert);
				intent.putExtra("MSG", message);
				MannaApp.getAppContext().startActivity(intent);
			} else {
				Toast.makeText(MannaApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
			}
		}
	}

	public static class ToastTask extends AsyncTask<String, Void, String> {

		// "Y" 이면 이전 토스트를 취소하고 새로 표시한다.
		private String displayMode = "Y";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			String message = AppUtility.isEmptyString(params[0]) && params.length > 1 ? params[1] : params[0];
			// Every call from showToastWithMode passes a third argument, so the default "Y"
			// applies only when the task is executed with two or fewer strings.
			if (params.length > 2){
				displayMode = params[2];
			}

			return message;
		}

		@Override
		protected void onPostExecute(String message) {
			super.onPostExecute(message);

			if (AppUtility.isEmptyString(message)) return;

			if (displayMode.equals("Y")) {
				if (!isToastEnabled()) return;

				if (null != currentToast) currentToast.cancel();
				currentToast = Toast.makeText(MannaApp.getAppContext(), message, Toast.LENGTH_SHORT);
				currentToast.show();
			} else {
				Toast.makeText(MannaApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
			}
		}
	}

	public interface ErrorCodes{
		/**
		 * Interface fields are implicitly public static final, so these arrays are shared
		 * constants reached as MessageHelper.ErrorCodes members.
		 */
		String[] ignoredCodes = new String[]{"1009"};
		String[] retryCodes = new String[]{"1014","1015"};
		String[] warnCodes = new String[]{"1011","1012","1013"};
		String[] infoCodes = new String[]{"1021","1022","1023"};
	}
}
