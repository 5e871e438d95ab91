/*
 * Shows one stored message as a dialog-style screen, loaded by the MSG_NO extra, with a title,
 * body, up to three action buttons and an optional reply field. The static currentInstance,
 * Visible and currentMessage fields are shared, so other code can check visibility, read the
 * current message and close the screen through finishDialog. A button tap goes through
 * handleAction. It first runs exit codes 7001 and 7002, may ask for confirmation for codes 1008
 * and 2003 and then re-enter with force set, and finally dispatches on the action code. Actions
 * other than close, open a linked screen or place a call are sent to the server by ReplySender
 * over TCP, and the response is handled on the UI thread before the screen closes.
 */
package com.callatra.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.callatra.MessageHelper;
import com.callatra.activity.more.NoticeDetailActivity;
import com.callatra.activity.order.OrderDetailActivity;
import com.callatra.entity.database.ProductRecord2;
import com.callatra.entity.database.macro.MessageRepository;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.auth.AuthFlow;
import com.callatra.network.TcpManager;
import com.callatra.service.ForeGroundService;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.ActivityUtils;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import lib.common.res.ResourceUtil;
import com.o2osys.baro_manager.R;

import fenriRa.hermes.commonActivity.BaseActivity;

public class RealMessageViewDialog extends BaseActivity {

	/**
	 * Set in onCreate and cleared by finishDialog or onDestroy, so static callers can reach the
	 * live screen without holding a reference.
	 */
	private static RealMessageViewDialog currentInstance = null;
	private final String tag2 = RealMessageViewDialog.class.getSimpleName();
	/**
	 * Volatile, so a read on another thread sees the latest write from onCreate or onDestroy.
	 */
	private static volatile boolean Visible = false;
	private TextView topTitleView;
	private TextView messageTitleView;
	private TextView messageContentView;
	private Button firstButton;
	private Button secondButton;
	private Button thirdButton;
	private EditText replyEditText;
	/**
	 * Static and shared across instances: loadMessage sets it, and onDestroy clears it only when
	 * this instance is still the current one.
	 */
	private static ProductRecord2 currentMessage;
	private final ReplySender sender = new ReplySender();

	public static boolean isVisible() {
		return Visible;
	}

	/**
	 * Both confirmation callbacks re-enter handleAction with force set, which skips the
	 * confirmation step for codes 1008 and 2003 on the second pass.
	 */
	private void onConfirmOk(String actionCode, String actionText, DialogInterface dialog, int which){
		handleAction(actionCode, actionText, true);
	}

	private void onApproveOk(String actionCode, String actionText, DialogInterface dialog, int which) {
		handleAction(actionCode, actionText, true);
	}

	private final View.OnClickListener clickListener = v -> onButtonClick(v);

	/**
	 * Each button passes its own code and label from the message; when getCurrentMessage returns
	 * null the tap does nothing.
	 */
	private void onButtonClick(View v) {
		if(v.getId() == R.id.btn_1) {
			if (AppUtility.isEmptyValue(getCurrentMessage())) return;
			handleAction(getCurrentMessage().getBtn1Code(), getCurrentMessage().getBtn1Name(), false);
		} else if (v.getId() == R.id.btn_2) {
			if (AppUtility.isEmptyValue(getCurrentMessage())) return;
			handleAction(getCurrentMessage().getBtn2Code(), getCurrentMessage().getBtn2Name(), false);
		} else if (v.getId() == R.id.btn_3) {
			if (AppUtility.isEmptyValue(getCurrentMessage())) return;
			handleAction(getCurrentMessage().getBtn3Code(), getCurrentMessage().getBtn3Name(), false);
		}
	}

	/**
	 * The force flag means the user has already confirmed, and the title is the tapped button's
	 * label used in the confirmation text.
	 */
	private void handleAction(String action, String title, boolean force) {
		if (AppUtility.isEmptyValue(getCurrentMessage())) {
			finishDialog();
			return;
		}

		// Exit codes take precedence over the tapped action: for 7001 or 7002, handleExitCode does
		// the work and returns true, and nothing else runs.
		if(!AppUtility.isEmptyString(currentMessage.getMsgCode())) {
			if (handleExitCode(currentMessage.getMsgCode())) return;

			switch (currentMessage.getMsgCode()) {
				// Code 1008 asks for confirmation before any action on the first pass; cancelling
				// leaves the dialog open and unchanged.
				case "1008" : {
					if(!force) {
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle("알림");
						builder.setMessage(title + " 하시겠습니까?");
						builder.setPositiveButton(R.string.ok, (dialog, which) -> onConfirmOk(action, title, dialog, which));
						builder.setNegativeButton(R.string.cancel, (dialog, which) -> {  });
						builder.show();
						return;
					}
					break;
				}
				// Code 2003 confirms only the "Y" action; after confirmation "Y" matches no case
				// below, falls to default and is sent to the server.
				case "2003" : {
					if("Y".equals(action) && !force) {
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle("재확인");
						builder.setMessage("승인하시겠습니까?");
						builder.setPositiveButton(R.string.ok, (dialog, which) -> onApproveOk(action, title, dialog, which));
						builder.setNegativeButton(R.string.cancel, (dialog, which) -> {  });
						builder.show();
						return;
					}
					break;
				}
			}
		}

		// Action "1" closes, "2" follows the message link, "3" dials the stored number, and any
		// other code is sent as a reply. For example, 2003 with "Y" and a message type other than
		// 3 calls sendReply("Y", "", "").
		switch (action) {
			case "1" : {
				finishDialog();
				break;
			}
			case "2" : {
				// Link type 1 opens order detail, and types 2, 3 and 5 open notice detail with
				// NOTICE_TYPE 1, 2 and 3; other types open nothing. openOrderDetail already clears
				// currentInstance, so the finishDialog after it then has no effect.
				if(!currentMessage.getLinkType().equals("0") && currentMessage.getLinkType().equals("1")) {
					openOrderDetail();
				} else if(!currentMessage.getLinkType().equals("0") && currentMessage.getLinkType().equals("2")) {
					Intent i = new Intent(this, NoticeDetailActivity.class);
					i.putExtra("NOTICE_SEQ_NO", currentMessage.getLinkNo());
					i.putExtra("NOTICE_TYPE", "1");
					startActivity(i);
				} else if(!currentMessage.getLinkType().equals("0") && currentMessage.getLinkType().equals("3")) {
					Intent i = new Intent(this, NoticeDetailActivity.class);
					i.putExtra("NOTICE_SEQ_NO", currentMessage.getLinkNo());
					i.putExtra("NOTICE_TYPE", "2");
					startActivity(i);
				} else if(!currentMessage.getLinkType().equals("0") && currentMessage.getLinkType().equals("5")) {
					Intent i = new Intent(this, NoticeDetailActivity.class);
					i.putExtra("NOTICE_SEQ_NO", currentMessage.getLinkNo());
					i.putExtra("NOTICE_TYPE", "3");
					startActivity(i);
				}
				finishDialog();
				break;
			}
			case "3" : {
				ActivityUtils.callPhone(context, currentMessage.getTelNo());
				finishDialog();
				break;
			}
			default : {
				// For type 3 messages a reply is required: an empty field shows a toast, moves
				// focus to the field and sends nothing.
				if(currentMessage.getMsgType().equals("3") && AppUtility.isEmptyString(replyEditText.getText().toString())) {
					Toast.makeText(MannaApp.getAppContext(), "답장을 입력해 주세요.", Toast.LENGTH_SHORT).show();
					replyEditText.requestFocus();
					break;
				}

				// Subject and message stay empty unless the type is 3. For type 3 the account
				// flavor picks the trailer, and if neither flavor matches the message stays empty.
				String subject = "";
				String message = "";
				if("3".equals(currentMessage.getMsgType())) {
					subject = "Re:" + currentMessage.getMsgTitle();
					if (AppFlavor.isAccountTypeSeven()) {
						message = replyEditText.getText().toString() + "\n제휴본사 : [" + SessionStore.getInstance().getHdName() + "]";
					} else if (AppFlavor.isAccountTypeFive()) {
						message = replyEditText.getText().toString() + "\n총판 : [" + SessionStore.getInstance().getBrName() + "]";
					}
				}
				sender.sendReply(action, subject, message);
			}
		}
	}

	/**
	 * Returns null when the message is absent or isValid is false; callers use this as their guard
	 * before touching the message.
	 */
	public static ProductRecord2 getCurrentMessage() {
		if(!AppUtility.isEmptyValue(currentMessage) && currentMessage.isValid()) return currentMessage;
		else return null;
	}

	/**
	 * A missing record closes the screen after a toast, and any exception while filling the views
	 * also ends in a toast and a close.
	 */
	private void loadMessage(long msgNo) {
		try {
			MessageRepository messageRepository = MessageRepository.getInstance();
			currentMessage = messageRepository.findMessage(msgNo);
			if(AppUtility.isEmptyValue(currentMessage)) {
				Toast.makeText(MannaApp.getAppContext(), "저장된 메시지가 없습니다.", Toast.LENGTH_SHORT).show();
				finishDialog();
				return;
			}

			topTitleView.setText(getTitleForCode(currentMessage.getMsgCode()));
			messageTitleView.setText(currentMessage.getMsgTitle());
			messageContentView.setText(currentMessage.getMsgContent());

			// A button is shown only when its code is non-empty, and it then shows that button's
			// label.
			if(AppUtility.isEmptyString(currentMessage.getBtn1Code())){
				firstButton.setVisibility(View.GONE);
			} else {
				firstButton.setVisibility(View.VISIBLE);
				firstButton.setText(currentMessage.getBtn1Name());
			}

			if(AppUtility.isEmptyString(currentMessage.getBtn2Code())){
				secondButton.setVisibility(View.GONE);
			} else {
				secondButton.setVisibility(View.VISIBLE);
				secondButton.setText(currentMessage.getBtn2Name());
			}

			if(AppUtility.isEmptyString(currentMessage.getBtn3Code())){
				thirdButton.setVisibility(View.GONE);
			} else {
				thirdButton.setVisibility(View.VISIBLE);
				thirdButton.setText(currentMessage.getBtn3Name());
			}

			if(currentMessage.getMsgType().equals("3")) replyEditText.setVisibility(View.VISIBLE);
			else 								replyEditText.setVisibility(View.GONE);

			// With btnCheckYn "Y", only buttons whose code is "1" (close) or "3" (call) stay
			// enabled; otherwise the enabled state is left as the layout set it.
			if("Y".equals(currentMessage.getBtnCheckYn())) {
				firstButton.setEnabled(("1".equals(currentMessage.getBtn1Code()) || "3".equals(currentMessage.getBtn1Code())) ? true : false);
				secondButton.setEnabled(("1".equals(currentMessage.getBtn2Code()) || "3".equals(currentMessage.getBtn2Code())) ? true : false);
				thirdButton.setEnabled(("1".equals(currentMessage.getBtn3Code()) || "3".equals(currentMessage.getBtn3Code())) ? true : false);
			}

			// Codes 7001 and 7002 stop the foreground service controller if one exists; any other
			// code closes the screen at once unless level 4 is allowed.
			switch (currentMessage.getMsgCode()) {
				case "7001":
				case "7002": {
					if (ForeGroundService.controller != null) ForeGroundService.controller.requestStop();
					break;
				}
				default : {
					if(!AppFlavor.isLevelAllowed(4)) finishDialog();
				}
			}
		} catch (Exception e) {
			AppLogger.logError(tag2, "getRealMessage", e);
			Toast.makeText(MannaApp.getAppContext(), "메시지 처리중 오류가 발생하였습니다.", Toast.LENGTH_SHORT).show();
			finishDialog();
		}
	}

	/**
	 * Unknown or other codes get the generic title.
	 */
	private String getTitleForCode(String code) {
		switch (code) {
			case "1004" : return "주문수정 알림";
			case "3001" : return "플랫폼 공지";
			case "3002" : return "제휴사 공지";
			case "3003" : return "배송원 공지";
			case "6001" : return "플랫폼 사용여부 변경";
			case "7001" : return "앱 종료";
			case "7002" : return "로그아웃";
			default 	: return "알림";
		}
	}

	/**
	 * Exit codes still run after the default back handling, so dismissing a 7001 or 7002 message
	 * still exits or logs out.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if(AppUtility.isEmptyValue(currentMessage)) return;
		handleExitCode(currentMessage.getMsgCode());
	}

	/**
	 * Code 7002 logs out, and 7001 deletes typed messages, posts MAIN_EXIT and closes the screen.
	 * The return value tells handleAction whether to stop.
	 */
	private boolean handleExitCode(String code) {
		switch (code) {
			case "7002" : {
				AuthFlow.logout(this);
				return true;
			}
			case "7001" : {
				MessageRepository.getInstance().deleteTypedMessages();
				AppUtility.postNotifyEvent("MAIN_EXIT");
				finishDialog();
				return true;
			}
			default : {
				return false;
			}
		}
	}

	/**
	 * Out code "1" means success and shows the server text, or a fallback text when that is empty;
	 * any other code shows the server text as is.
	 */
	private void finishMessage(String response) {
		ResponseHeader data = JsonParser.getInstance().fromJson(response, ResponseHeader.class);
		if ("1".equals(data.getOutCode())) {
			MessageHelper.showToastWithFallback(data.getOutMsg(), "답변 완료 하였습니다.");
		} else {
			MessageHelper.showToast(data.getOutMsg());
		}
	}

	/**
	 * The link number is passed as the order number, with an empty order type and search mode "1",
	 * and the dialog is closed after the screen starts.
	 */
	private void openOrderDetail() {
		Intent intent = new Intent(MannaApp.getAppContext(), OrderDetailActivity.class);
		intent.putExtra("ORDER_NO", currentMessage.getLinkNo());
		intent.putExtra("ORD_TYPE_CD", "");
		intent.putExtra("SEARCH_GUBUN", "1");
		ActivityUtils.startActivity(this, intent);
		finishDialog();
	}  // end of method [ openOrderDetail ]

	/**
	 * The instance is registered before any early exit, so finishDialog can close it even when
	 * MSG_NO is missing; in that case the views are never bound and loadMessage does not run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		currentInstance = this;
		Visible = true;

		setContentView(R.layout.dialog_realmessage);

		long msgNo = getIntent().getExtras().getLong("MSG_NO", 0);
		if (msgNo == 0) {
			Toast.makeText(MannaApp.getAppContext(), "메시지 번호가 없습니다.", Toast.LENGTH_SHORT).show();
			finishDialog();
			return;
		}

		topTitleView = (TextView) findViewById(R.id.tv_top_title);
		messageTitleView = (TextView) findViewById(R.id.tv_message_title);
		messageContentView = (TextView) findViewById(R.id.tv_message_content);

		firstButton = (Button) findViewById(R.id.btn_1);
		firstButton.setOnClickListener(clickListener);

		secondButton = (Button) findViewById(R.id.btn_2);
		secondButton.setOnClickListener(clickListener);

		thirdButton = (Button) findViewById(R.id.btn_3);
		thirdButton.setOnClickListener(clickListener);

		replyEditText = (EditText) findViewById(R.id.et_remessage_content);

		loadMessage(msgNo);
	}

	/**
	 * A newer instance may already own the statics; returning early keeps its state. Because
	 * finishDialog nulls currentInstance first, this check passes after it and the statics are
	 * cleared.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (currentInstance != null && currentInstance != this) return;
		Visible = false;
		currentMessage = null;
		currentInstance = null;
	}

	/**
	 * Finishes the registered screen and drops the reference, so repeated calls do nothing;
	 * Visible stays true until onDestroy runs.
	 */
	public static void finishDialog() {
		if(currentInstance != null) {
			currentInstance.finish();
			currentInstance = null;
		}
	}

	/**
	 * Keeps an in-flight flag so only one reply request is pending at a time.
	 */
	private class ReplySender {

		private boolean isSending = false;

		private void sendReply(String action, String subject, String message) {

			// Length limits of 100 for the subject and 500 for the message; a failed check returns
			// before anything is sent.
			if(!InputValidator.validate(subject, "메세지 제목", "max:100")) return;
			if(!InputValidator.validate(message, "메세지 내용", "max:500", replyEditText)) return;

			// 전송중처리...
			if (isSending) {
				Toast.makeText(MannaApp.getAppContext(), "메세지를 전송 하고 있습니다.", Toast.LENGTH_SHORT).show();
				return;
			}

			// An empty action code ends silently.
			if(AppUtility.isEmptyString(action)) return;

			// The subject and body built here, with the store name appended, are only checked
			// against the resource limits; the sent packet still uses the subject and message
			// arguments.
			if(currentMessage.getMsgType().equals("3")) {
				String replySubject = "Re:" + currentMessage.getMsgTitle();
				String replyMessage = replyEditText.getText().toString() + "\n가맹점명 : [" + SessionStore.getInstance().getStName() + "]";
				if(!InputValidator.validate(replySubject, "메세지 제목", "max:" + ResourceUtil.getInteger(R.integer.SY_MESSAGE_MSG_TITLE))) return;
				if(!InputValidator.validate(replyMessage, "메세지 내용", "max:" + ResourceUtil.getInteger(R.integer.SY_MESSAGE_MSG_CONTENT))) return;
			}

			SessionStore sessionStore = SessionStore.getInstance();

			// Without a user id nothing is sent and the in-flight flag stays false.
			if (AppUtility.isEmptyString(sessionStore.getUserId())) {
				Toast.makeText(MannaApp.getAppContext(), "로그아웃 상태입니다. 재로그인후 사용하세요", Toast.LENGTH_SHORT).show();
				return;
			}
			// Cleared again in handleResponse's finally block or in onFailure.
			isSending = true;
			// 각 항목은 '│' 로 구분
			StringBuilder body = new StringBuilder();
			// Every field, including the last, is followed by the separator, and the receiving
			// side depends on this field order.
			body.append(currentMessage.getMsgNo() + "\u2502");
			body.append(action + "\u2502");                     // 액션 코드
			body.append(currentMessage.getMsgCode() + "\u2502"); // 메세지 코드
			body.append(currentMessage.getLinkNo() + "\u2502");  // 메세지 관련 번호 (ex:주문번호)
			body.append(subject + "\u2502");                    // 답장 제목
			body.append(message + "\u2502");                    // 답장 내용
			// Accounts of type seven send 7 with the headquarters code; all others send 5 with the
			// branch code.
			if (AppFlavor.isAccountTypeSeven()) {
				body.append("7\u2502");
				body.append(sessionStore.getHdCode() + "\u2502");
			} else {
				body.append("5\u2502");
				body.append(sessionStore.getBrCode() + "\u2502");
			}
			body.append(sessionStore.getUserId() + "\u2502");
			body.append(ActivityUtils.getDeviceId() + "\u2502");
			body.append("A\u2502");
			body.append(currentMessage.getSenderId() + "\u2502");
			body.append(currentMessage.getSenderDeviceId() + "\u2502");
			body.append(currentMessage.getSendOption() + "\u2502");
			body.append(currentMessage.getSenderDeptType() + "\u2502");
			body.append(currentMessage.getSenderDeptCode() + "\u2502");

			// The same packet number keys the TCP send and is embedded in the request.
			final String packetNo = "MSG2" + MessageHelper.nextTcpCount();

			String data = JsonParser.getInstance().buildRequest("MSG2", "MG00_02_V01", body.toString(), packetNo);
			TcpManager.getInstance().sendTcp(packetNo, data, new TcpManager.ResponseCallback() {

				// Runs on the UI thread. Whether parsing succeeds or throws, the finally block
				// closes the screen and clears the flag.
				private void handleResponse(String response) {
					try {
						finishMessage(response);
					} catch (Exception e) {
						AppLogger.logThrowable(tag2, e);
						Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
					} finally {
						finishDialog();
						isSending = false;
					}
				}

				@Override
				public void onSuccess(String result) {
					runOnUiThread(() -> handleResponse(result));
				}

				@Override
				public void onFailure(String errorMsg) {
					// On failure the flag is cleared but the screen stays open, so the user can
					// tap again to retry.
					isSending = false;
					new MessageHelper.ToastTask().execute(errorMsg);
				}
			});
		}
	}  // end of inner class [ ReplySender ]
}
