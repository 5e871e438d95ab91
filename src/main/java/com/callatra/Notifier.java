/*
 * Shows user messages from anywhere in the app, either as a full-screen alert activity or as
 * toasts, and keeps a persisted rolling counter. Each message argument may be a string resource id
 * or a String. It is resolved to text on the calling thread and then handed to a one-shot
 * AsyncTask, whose onPostExecute displays it on the main thread. Alerts open the dialog activity
 * when the first text is non-empty and otherwise toast the second text. Notices always toast, and
 * mode "Y" notices share one static Toast so that each replaces the previous one.
 */
package com.callatra;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.callatra.dialog.AlertDialog;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.util.AppUtility;
import com.o2osys.baro_manager.R;

public class Notifier {
	/**
	 * Used only by mode "Y" notices; it holds the last shown toast so the next one can cancel it.
	 */
	private static Toast toast = null;
	// 모드 Y 토스트 표시 여부
	private static boolean toastEnabled = false;


	public static void showMessage(Object msg){
		// With an empty second text, an empty first message ends up showing nothing.
		showAlertMessage(msg, "");
	}

	public static void showAlertMessage(Object msg1, Object msg2) {
		String alertMsg1;
		String alertMsg2;

		// An Integer is looked up as a string resource; any other value is cast to String, so an
		// argument of another type throws ClassCastException.
		if( !AppUtility.isEmptyValue(msg1) && (msg1 instanceof Integer) )
			alertMsg1 = MannaApp.getAppContext().getString( (Integer)msg1 );
		else
			alertMsg1 = (String)msg1;

		if( !AppUtility.isEmptyValue(msg2) && (msg2 instanceof Integer) )
			alertMsg2 = MannaApp.getAppContext().getString( (Integer)msg2 );
		else
			alertMsg2 = (String)msg2;

		// A new task is created per call because an AsyncTask instance can be executed only once.
		new AlertTask().execute(alertMsg1, alertMsg2);
	}

	// 첫 메시지가 있으면 알림 다이얼로그, 없으면 두 번째 메시지를 토스트로 표시
	private static class AlertTask extends AsyncTask<Object, Void, String> {
		/**
		 * Set in doInBackground and read in onPostExecute, which AsyncTask runs in that order, so
		 * the dialog-or-toast choice carries over.
		 */
		private boolean useDialog = true;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Object ...params) {
			String msg = (String)params[0];
			if(AppUtility.isEmptyString(msg) && params.length > 1) {
				useDialog = false;
				msg = (String)params[1];
			}
			return msg;
		}

		@Override
		protected void onPostExecute(String msg) {
			super.onPostExecute(msg);

			if(AppUtility.isEmptyString(msg))
				return;

			if(useDialog) {
				Intent intent = new Intent(MannaApp.getAppContext(), AlertDialog.class);
				// Required because the application context, not an activity, starts the dialog
				// activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("TITLE", R.string.alert) ;
				intent.putExtra("MSG", msg) ;

				MannaApp.getAppContext().startActivity(intent);

			}else{
				Toast.makeText(MannaApp.getAppContext(), msg, Toast.LENGTH_SHORT).show();
			}
		}
	}

	public static void showNotice(Object msg){
		// Mode "N" creates a separate toast on every call, so repeated notices queue up.
		showNoticeWithMode(msg, null, "N");
	}

	public static void showNoticeWithTitle(Object msg1, Object msg2) {
		showNoticeWithMode(msg1, msg2, "N");
	}

	// mode Y : 이전 토스트를 취소하고 표시, 그 외 : 매번 새 토스트 표시
	public static void showNoticeWithMode(Object mag1, Object mag2, String mode) {
		String noticeMsg1;
		String noticeMsg2;

		if (!AppUtility.isEmptyValue(mag1) && (mag1 instanceof Integer)) {
			noticeMsg1 = MannaApp.getAppContext().getString((Integer) mag1);
		} else {
			noticeMsg1 = (String) mag1;
		}

		if(!AppUtility.isEmptyValue(mag2) && (mag2 instanceof Integer) )
			noticeMsg2 = MannaApp.getAppContext().getString( (Integer)mag2 );
		else
			noticeMsg2 = (String) mag2;

		new ToastTask().execute(noticeMsg1, noticeMsg2, mode);
	}

	public static class ToastTask extends AsyncTask<String, Void, String> {
		/**
		 * This default applies only when fewer than three params arrive; showNoticeWithMode always
		 * passes a mode.
		 */
		private String toastMode = "Y";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String ...params) {
			String msg = params[0];

			if (AppUtility.isEmptyString(msg) && params.length > 1) {
				msg = params[1];
			}

			if (params.length > 2) {
				toastMode = params[2];
			}

			return msg;
		}

		@Override
		protected void onPostExecute(String msg) {
			super.onPostExecute(msg);

			if (AppUtility.isEmptyString(msg)) {
				return;
			}

			if (toastMode.equals("Y")) {
				if (!isToastEnabled()) {
					return;
				}

				if(toast != null)
					toast.cancel();//이전 메세지 유지중단

				toast = Toast.makeText(MannaApp.getAppContext(), msg, Toast.LENGTH_SHORT);

				toast.show();
			} else {
				Toast.makeText(MannaApp.getAppContext(), msg, Toast.LENGTH_SHORT).show();
			}
		}
	}

	private static boolean isToastEnabled(){
		return Notifier.toastEnabled;
	}

	/**
	 * TCP 카운트를 증가시켜 저장하고 증가 전 값을 반환한다. 10000을 넘으면 0으로 초기화한다.
	 */
	public static String nextTcpCount() {
		// For example, a stored 10000 is returned as "10000" and 10001 is saved; a stored 10001 is
		// returned as "10001" and 0 is saved.
		PrefsStore config = PrefsStore.getInstance();
		int count = config.getInt("TCP_COUNT", 0);

		if (count > 10000) {
			config.putInt("TCP_COUNT", 0);
		} else {
			config.putInt("TCP_COUNT", count + 1);
		}
		return String.valueOf(count);
	}

	/**
	 * Interface fields are implicitly public static final, so these groups are shared constants.
	 */
	public interface ErrorCodes{
		String[] firstCodes   = new String[]{"1009"};
		String[] secondCodes  = new String[]{"1014", "1015"};
		String[] thirdCodes   = new String[]{"1011", "1012", "1013"};
		String[] fourthCodes  = new String[]{"1021", "1022", "1023"};
	}

	public static int messageCount = 0;
}
