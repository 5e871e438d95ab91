/*
 * Shows a transparent dialog for sending a real-time message about either one order or one
 * delivery worker, chosen by the CATEGORY_TYPE extra. onCreate loads the receiver codes and phone
 * numbers, builds the item list for each receiver, and shows only the buttons that have a
 * receiver. A button opens ChoiceDialog over its list. The picked item's numeric code then either
 * sends at once or first opens RealMessageSendDialog for typed text or MacroDialog for a saved
 * phrase. Every path ends in MessageSender, which fills a ProductRecord2, validates it, joins its
 * fields into one line and posts it over TCP, closing the dialog when the server answers with out
 * code 1.
 */
package com.callatra.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import lib.common.res.ResourceUtil;
import com.callatra.MessageHelper;
import com.callatra.entity.database.StoreRecord;
import com.callatra.entity.database.ProductRecord2;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.ActivityUtils;
import com.callatra.util.InputValidator;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.o2osys.baro_manager.R;
import fenriRa.hermes.commonActivity.BaseActivity;

import java.util.ArrayList;

/**
 * Activity shown as a dialog. All its state lives in the fields below and is filled once in
 * onCreate, before any button can fire.
 */
public class RealMessageCategoryDialog extends BaseActivity {

    /**
     * Decides which send buttons appear. It runs once at the end of onCreate, after the codes are
     * loaded, because it reads brCode and wkCode.
     */
    private class ButtonVisibilityUpdater {
        private void update() {
            // In WK mode onCreate opens the worker chooser directly, so the whole button group is
            // hidden instead of filtered.
            if (StringUtils.equalsNonBlank(categoryType, "WK")) {
                findViewById(R.id.vg_content).setVisibility(View.GONE);
                return;
            }
            // All five buttons start hidden, so that only the checks below turn any of them on.
            btnBrSend.setVisibility(View.GONE);
            btnStSend.setVisibility(View.GONE);
            btnWkSend.setVisibility(View.GONE);
            btnWkBrSend.setVisibility(View.GONE);
            btnWkStSend.setVisibility(View.GONE);
            // The branch button needs a branch code. Under account type seven it shows whenever
            // that code exists. Under type five it shows only when the record's branch differs
            // from the logged-in user's own branch: session branch B01 with order branch B01 hides
            // it, and B02 shows it. Under any other account type it stays hidden.
            if (!AppUtility.isEmptyString(brCode)) {
                if (AppFlavor.isAccountTypeSeven()) {
                    btnBrSend.setVisibility(View.VISIBLE);
                } else if (AppFlavor.isAccountTypeFive()) {
                    if (!brCode.equals(sessionStore.getBrCode())) {
                        btnBrSend.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The store button is shown in every non-WK case. The worker button shows only when
            // the order or record carries a worker code.
            btnStSend.setVisibility(View.VISIBLE);
            if (!AppUtility.isEmptyString(wkCode)) {
                btnWkSend.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds and sends one message. msgType carries two things: its last two digits pick the
     * receiver in the switch, and a value over 100 means the content was typed or picked from
     * macros rather than being the item text itself.
     */
    private class MessageSender {
        private void sendMessage(int msgType, String title, String content) {
            ProductRecord2 req = new ProductRecord2();

            // Defaults shared by every message. Several receiver cases below override sendState,
            // code14 and the title.
            req.setCode0("1");
            req.setSendState("2");
            req.setCode14("4001");
            req.setExtraText(title);
            // In ORDER mode the message is linked to the order number, and the body depends on
            // whether the user supplied the content.
            if (StringUtils.equalsNonBlank(categoryType, "ORDER")) {
                req.setCode13(orderNo);
                // The receipt number is the order number from index 7 on, parsed to an int to drop
                // leading zeros: a tail of 000123 gives 123. orderNo must have at least 7
                // characters or substring throws.
                String receptNo = Integer.toString(StringUtils.parseIntSafe(orderNo.substring(7)));
                // User-supplied content is sent as typed, plus a line naming the head office (type
                // seven) or the branch (type five) from the session. For fixed items the item text
                // is reused as the body, with the receipt number and store name appended.
                if (msgType > 100) {
                    if (AppFlavor.isAccountTypeSeven()) {
                        req.setCode9(content + "\n제휴본사 : [" + sessionStore.getHdName() + "]");
                    } else if (AppFlavor.isAccountTypeFive()) {
                        req.setCode9(content + "\n총판 : [" + sessionStore.getBrName() + "]");
                    }
                } else {
                    req.setCode9(title + "\n접수번호 : [" + receptNo + "]" + "\n가맹점명 : [" + stName + "]");
                }
            } else if (StringUtils.equalsNonBlank(categoryType, "WK")) {
                req.setCode13("");
                if (AppFlavor.isAccountTypeSeven()) {
                    req.setCode9(content + "\n등록자 : [" + sessionStore.getUserName() + "]" + "\n제휴본사 : [" + sessionStore.getHdName() + "]");
                } else if (AppFlavor.isAccountTypeFive()) {
                    req.setCode9(content + "\n등록자 : [" + sessionStore.getUserName() + "]" + "\n총판 : [" + sessionStore.getBrName() + "]");
                }
            }
            req.setCode12("0");
            req.setContactTel("");
            req.setSubTel("");
            req.setEtcTel("");
            // The sender side comes from the app flavor. Type seven sends as department 7 with the
            // head office code, and type five as department 5 with the branch code. Any other
            // flavor leaves both unset.
            if (AppFlavor.isAccountTypeSeven()) {
                req.setSenderDeptType("7");
                req.setSenderDeptCode(sessionStore.getHdCode());
            } else if (AppFlavor.isAccountTypeFive()) {
                req.setSenderDeptType("5");
                req.setSenderDeptCode(sessionStore.getBrCode());
            }
            req.setSenderId(sessionStore.getUserId());
            req.setSenderDeviceId(ActivityUtils.getDeviceId());
            req.setSendOption("A");
            req.setEtcTel("");
            // The receiver is picked by msgType % 100, so 203 and 103 both land in case 3 and go
            // to the record's branch. Department types are 5 for a branch, W for a worker and 3
            // for a store. Cases 1, 2, 3, 9 and 10 raise sendState to 3, while the contact-request
            // cases keep 2. A remainder with no case leaves the receiver fields unset.
            switch (msgType % 100) {
                // Targets the logged-in user's own branch from the session, whereas case 3 targets
                // the branch on the order or worker record.
                case 1: {
                    req.setSendState("3");
                    req.setReceiverDeptType("5");
                    req.setReceiverCode(sessionStore.getBrCode());
                    req.setReceiverName("");
                    req.setReceiverGroupCode("");
                    req.setReceiverSubCode("");
                    break;
                }
                case 2: {
                    req.setSendState("3");
                    req.setReceiverDeptType("W");
                    req.setReceiverCode(wkCode);
                    req.setReceiverName("");
                    req.setReceiverGroupCode("");
                    req.setReceiverSubCode("");
                    break;
                }
                case 3: {
                    req.setSendState("3");
                    req.setReceiverDeptType("5");
                    req.setReceiverCode(brCode);
                    req.setReceiverName("");
                    req.setReceiverGroupCode("");
                    req.setReceiverSubCode("");
                    break;
                }
                // Dispatch-cancel request. It replaces the message code, title and body with fixed
                // text naming the order number, so the caller's title and content are discarded.
                case 4: {
                    req.setCode14("1008");
                    req.setExtraText("[배차취소 요청]");
                    req.setCode9("[주문번호:" + orderNo + " 배차취소 요청이 들어왔습니다.]");
                    req.setReceiverDeptType("5");
                    req.setReceiverCode(brCode);
                    req.setReceiverName("");
                    req.setReceiverGroupCode("");
                    req.setReceiverSubCode("");
                    break;
                }
                // Asks the worker to call back, attaching the session's store phone as the contact
                // number.
                case 5: {
                    req.setExtraText("[연락주세요]");
                    req.setContactTel(sessionStore.getStTel());
                    req.setReceiverDeptType("W");
                    req.setReceiverCode(wkCode);
                    req.setReceiverName("");
                    req.setReceiverGroupCode("");
                    req.setReceiverSubCode("");
                    break;
                }
                // Attaches the customer's phone for the worker to call. cuTel is filled only in
                // ORDER mode.
                case 6: {
                    req.setExtraText("[고객에게 연락하세요]");
                    req.setContactTel(cuTel);
                    req.setReceiverDeptType("W");
                    req.setReceiverCode(wkCode);
                    req.setReceiverName("");
                    req.setReceiverGroupCode("");
                    req.setReceiverSubCode("");
                    break;
                }
                // Appends the formatted session store phone to the body already built above, then
                // targets the session's own branch. Case 8 does the same for the record's branch.
                case 7: {
                    req.setExtraText("[연락주세요]");
                    req.setCode9(req.getMsgContent() + "\n[" + StringUtils.formatPhoneNumber(sessionStore.getStTel()) + "]");
                    req.setContactTel(sessionStore.getStTel());
                    req.setReceiverDeptType("5");
                    req.setReceiverCode(sessionStore.getBrCode());
                    req.setReceiverName("");
                    req.setReceiverGroupCode("");
                    req.setReceiverSubCode("");
                    break;
                }
                case 8: {
                    req.setExtraText("[연락주세요]");
                    req.setCode9(req.getMsgContent() + "\n[" + StringUtils.formatPhoneNumber(sessionStore.getStTel()) + "]");
                    req.setContactTel(sessionStore.getStTel());
                    req.setReceiverDeptType("5");
                    req.setReceiverCode(brCode);
                    req.setReceiverName("");
                    req.setReceiverGroupCode("");
                    req.setReceiverSubCode("");
                    break;
                }
                // Case 9 sends to the ordering store and case 10 to the store code of the record.
                // In ORDER mode these come from two different order fields.
                case 9: {
                    req.setSendState("3");
                    req.setReceiverDeptType("3");
                    req.setReceiverCode(ordStCode);
                    req.setReceiverName("");
                    req.setReceiverGroupCode("");
                    req.setReceiverSubCode("");
                    break;
                }
                case 10: {
                    req.setSendState("3");
                    req.setReceiverDeptType("3");
                    req.setReceiverCode(stCode);
                    req.setReceiverName("");
                    req.setReceiverGroupCode("");
                    req.setReceiverSubCode("");
                    break;
                }
                // Gives the worker the head office phone under account type seven and the branch
                // phone otherwise. In WK mode these phones come from the session; in ORDER mode
                // they come from the order.
                case 11: {
                    req.setExtraText("[연락주세요]");
                    req.setContactTel(AppFlavor.isAccountTypeSeven() ? hdTel : brTel);
                    req.setReceiverDeptType("W");
                    req.setReceiverCode(wkCode);
                    req.setReceiverName("");
                    req.setReceiverGroupCode("");
                    req.setReceiverSubCode("");
                    break;
                }
                // Gives the worker the ordering store's phone. stTel is set only in ORDER mode.
                case 12: {
                    req.setExtraText("[연락주세요]");
                    req.setContactTel(stTel);
                    req.setReceiverDeptType("W");
                    req.setReceiverCode(wkCode);
                    req.setReceiverName("");
                    req.setReceiverGroupCode("");
                    req.setReceiverSubCode("");
                    break;
                }
            }

            // Validation runs after the receiver switch because case 4 and cases 7 and 8 rewrite
            // the title or body. The length limits come from integer resources. A failure returns
            // before the progress indicator is shown, so nothing needs hiding.
            if (!InputValidator.validate(req.getMsgTitle(), "메세지 제목", "max:" + ResourceUtil.getInteger(R.integer.SY_MESSAGE_MSG_TITLE)))
                return;
            if (!InputValidator.validate(req.getMsgContent(), "메세지 내용", "max:" + ResourceUtil.getInteger(R.integer.SY_MESSAGE_MSG_CONTENT)))
                return;

            // The progress indicator stays up until the response handler's finally block or
            // onFailure hides it.
            showProgress();

            // fields are separated by U+2502
            String data = req.getCount26() + "\u2502" +
                    req.getMsgType() + "\u2502" +
                    req.getMsgCode() + "\u2502" +
                    req.getMsgTitle() + "\u2502" +    // 제목
                    req.getMsgContent() + "\u2502" +     // 내용
                    req.getLinkType() + "\u2502" +
                    req.getLinkNo() + "\u2502" +
                    req.getTelNo() + "\u2502" +
                    req.getCode22() + "\u2502" +
                    req.getCode6() + "\u2502" +
                    req.getReceiverDeptType() + "\u2502" +
                    req.getReceiverCode() + "\u2502" +
                    req.getReceiverName() + "\u2502" +
                    req.getReceiverGroupCode() + "\u2502" +
                    req.getReceiverSubCode() + "\u2502" +
                    req.getSenderDeptType() + "\u2502" +
                    req.getSenderId() + "\u2502" +
                    req.getSenderDeptCode() + "\u2502" +
                    req.getSenderDeviceId() + "\u2502" +
                    req.getSendOption() + "\u2502";
            // One counter value is taken and passed to both buildRequest and sendTcp. The request
            // uses service MSG2 and command MG00_03_V01, with the joined field line as its data.
            final String count26 = MessageHelper.nextTcpCount();
            String request = JsonParser.getInstance().buildRequest("MSG2", "MG00_03_V01", data, count26);

            TcpManager.getInstance().sendTcp(count26, request, new TcpManager.ResponseCallback() {
                // An out code of 1 means success and closes this dialog. Any other code shows the
                // server's message and leaves the dialog open for another try. Parse errors are
                // logged and shown as a generic error, and the progress indicator is hidden on
                // every path.
                private void handleResponse(String response) {
                    try {
                        ResponseHeader result = JsonParser.getInstance().fromJson(response, ResOrderDetail.class);
                        if ("1".equals(result.getOutCode())) {
                            Toast.makeText(MannaApp.getAppContext(), "전송했습니다.", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(MannaApp.getAppContext(), result.getOutMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        AppLogger.logError(tag, "putRealMessage succ", e);
                        Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    } finally {
                        hideProgress();
                    }
                }

                @Override
                public void onSuccess(String response) {
                    // The handling is posted with runOnUiThread because it touches Toast, the
                    // progress view and finish.
                    runOnUiThread(() -> handleResponse(response));
                }

                @Override
                public void onFailure(String error) {
                    hideProgress();
                    // The error text is shown through MessageHelper.ToastTask rather than with a
                    // direct Toast.
                    new MessageHelper.ToastTask().execute(new String[]{ error });
                }
            });
        }
    }

    /**
     * Send buttons, one per receiver list. They are bound in onCreate and shown or hidden by
     * ButtonVisibilityUpdater.
     */
    private Button btnBrSend;
    private Button btnStSend;
    private Button btnWkSend;
    private Button btnWkBrSend;
    private Button btnWkStSend;

    /**
     * The logged-in user's session. It supplies the sender identity and the user's own head office
     * and branch codes, names and phones.
     */
    private SessionStore sessionStore;
    private MessageSender messageSender = new MessageSender();
    private ButtonVisibilityUpdater buttonVisibilityUpdater = new ButtonVisibilityUpdater();

    /**
     * One choice in a list. code is the msgType passed on when the item is picked, and text is
     * what ChoiceDialog shows; for codes under 100, text also becomes the message title.
     */
    private class MessageItem {
        int code;
        String text;

        private MessageItem(int code, String text) {
            this.code = code;
            this.text = text;
        }
    }

    /**
     * These lists run parallel to the ChoiceDialog lists. The returned POSITION indexes the list
     * named by ACTION, so the order of the adds defines what each row sends.
     */
    private ArrayList<MessageItem> brItems = new ArrayList<>();
    private ArrayList<MessageItem> stItems = new ArrayList<>();
    private ArrayList<MessageItem> wkItems = new ArrayList<>();
    private ArrayList<MessageItem> wkBrItems = new ArrayList<>();
    private ArrayList<MessageItem> wkStItems = new ArrayList<>();

    /**
     * Defaults to ORDER when the extra is blank. Any other unknown value closes the dialog in
     * onCreate.
     */
    private String categoryType; // ORDER, WK
    /**
     * Receiver codes and phones. In ORDER mode they come from the order detail; in WK mode they
     * come from the worker record and the session. Fields not filled stay null.
     */
    private String wkCode;
    private String brCode;
    private String stCode;
    private String orderNo;
    private String hdTel;
    private String brTel;
    private String ordStCode;
    private String stName;
    private String stTel;
    private String cuTel;

    /**
     * Fills the item lists for the current category. It is called once from onCreate, so the lists
     * are not cleared first. Codes under 100 send the item text directly, 101 to 199 open
     * RealMessageSendDialog for typed text, and 200 and above open MacroDialog.
     */
    private void buildMessageItems() {
        if (StringUtils.equalsNonBlank(categoryType, "ORDER")) {
            brItems.add(new MessageItem(103, "직접입력"));
            brItems.add(new MessageItem(203, "사용자 상용구"));

            // Several store items share code 9. Only their text differs, and that text becomes the
            // title and the start of the body.
            stItems.add(new MessageItem(9, "프로그램 재실행 해주세요"));
            stItems.add(new MessageItem(9, "사장님 페이충전해주세요"));
            stItems.add(new MessageItem(9, "현재 눈/우천 지연시간입니다"));
            stItems.add(new MessageItem(9, "현재 눈/우천 할증적용 중 입니다"));
            stItems.add(new MessageItem(9, "현재 콜이 많아 배송이 지연되고 있습니다"));
            stItems.add(new MessageItem(9, "주소가 틀렸습니다. 배송지 주소 확인해주세요"));
            stItems.add(new MessageItem(9, "공지를 확인해주세요"));
            stItems.add(new MessageItem(109, "직접입력"));
            stItems.add(new MessageItem(209, "사용자 상용구"));

            // Code 11 asks the worker to call the head office or branch, and code 12 the ordering
            // store; each attaches a phone number.
            wkItems.add(new MessageItem(11, "제휴본사/총판으로 전화주세요"));
            wkItems.add(new MessageItem(12, "발주가맹점으로 전화주세요"));
            wkItems.add(new MessageItem(2, "안전운행해주세요"));
            wkItems.add(new MessageItem(2, "사무실로 복귀해주세요"));
            wkItems.add(new MessageItem(2, "프로그램 업데이트 해주세요"));
            wkItems.add(new MessageItem(2, "공지를 확인해주세요"));
            wkItems.add(new MessageItem(2, "상품이 변경되었습니다"));
            wkItems.add(new MessageItem(2, "대기자 콜수행해주세요"));
            wkItems.add(new MessageItem(102, "직접입력"));
            wkItems.add(new MessageItem(202, "사용자 상용구"));
        } else if (StringUtils.equalsNonBlank(categoryType, "WK")) {
            wkItems.add(new MessageItem(11, "제휴본사/총판으로 전화주세요"));
            wkItems.add(new MessageItem(2, "안전운행해주세요"));
            wkItems.add(new MessageItem(2, "사무실로 복귀해주세요"));
            wkItems.add(new MessageItem(2, "프로그램 업데이트 해주세요"));
            wkItems.add(new MessageItem(2, "공지를 확인해주세요"));
            wkItems.add(new MessageItem(2, "대기자 콜수행해주세요"));
            wkItems.add(new MessageItem(102, "직접입력"));
            wkItems.add(new MessageItem(202, "사용자 상용구"));
        }
    }

    /**
     * Each send button copies its list's texts into ChoiceDialog. All buttons use request code
     * 175, and the ACTION tag names the list; the result handler reads ACTION back to index the
     * right list with POSITION.
     */
    private Button.OnClickListener onClickListener = view -> {
        int id = view.getId();
        if (id == R.id.btn_close) {
            finish();
        } else if (id == R.id.btn_real_message_br_send) {
            ArrayList<String> data = new ArrayList<>();
            for (int i = 0; i < brItems.size(); i++)
                data.add(brItems.get(i).text);

            Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
            intent.putExtra("DATA", data);
            intent.putExtra("ACTION", "BR");
            intent.putExtra("WITH_COUNT", 3);
            startActivityForResult(intent, 175);
        } else if (id == R.id.btn_real_message_st_send) {
            ArrayList<String> data = new ArrayList<>();
            for (int i = 0; i < stItems.size(); i++)
                data.add(stItems.get(i).text);

            Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
            intent.putExtra("DATA", data);
            intent.putExtra("ACTION", "ST");
            intent.putExtra("WITH_COUNT", 3);
            startActivityForResult(intent, 175);
        } else if (id == R.id.btn_real_message_wk_send) {
            ArrayList<String> data = new ArrayList<>();
            for (int i = 0; i < wkItems.size(); i++)
                data.add(wkItems.get(i).text);

            Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
            intent.putExtra("DATA", data);
            intent.putExtra("ACTION", "WK");
            intent.putExtra("WITH_COUNT", 3);
            startActivityForResult(intent, 175);
        } else if (id == R.id.btn_real_message_wk_br_send) {
            ArrayList<String> data = new ArrayList<>();
            for (int i = 0; i < wkBrItems.size(); i++)
                data.add(wkBrItems.get(i).text);

            Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
            intent.putExtra("DATA", data);
            intent.putExtra("ACTION", "WK_BR");
            intent.putExtra("WITH_COUNT", 3);
            startActivityForResult(intent, 175);
        } else if (id == R.id.btn_real_message_wk_st_send) {
            ArrayList<String> data = new ArrayList<>();
            for (int i = 0; i < wkStItems.size(); i++)
                data.add(wkStItems.get(i).text);

            Intent intent = new Intent(MannaApp.getAppContext(), ChoiceDialog.class);
            intent.putExtra("DATA", data);
            intent.putExtra("ACTION", "WK_ST");
            intent.putExtra("WITH_COUNT", 3);
            startActivityForResult(intent, 175);
        }
    };

    /**
     * Opens the saved-phrase picker. msgType goes into the intent, and the result handler for
     * request code 201 reads MSG_TYPE from the returned data to pass it on to sendMessage.
     */
    private void openMacroDialog(int msgType) {
        Intent intent = new Intent(MannaApp.getAppContext(), MacroDialog.class);
        intent.putExtra("MACRO", 2);
        intent.putExtra("MSG_TYPE", msgType);
        startActivityForResult(intent, 201);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: { // 직접입력
                if (resultCode == Activity.RESULT_OK) {
                    String msgContent = data.getExtras().getString("MSG_CONTENT");
                    int msgType = data.getExtras().getInt("MSG_TYPE");
                    // Typed text is accepted only for types of 100 and up, since below 100
                    // sendMessage in ORDER mode would build the body from the title and ignore the
                    // content.
                    if (msgType < 100) {
                        Toast.makeText(MannaApp.getAppContext(), "메세지 타입이 잘못되었습니다.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The title is the content shortened with truncateChars to 10 when it has 10
                    // or more characters. Shorter text is used whole, so title and body then
                    // match.
                    String msgTitle = msgContent;
                    if (msgTitle.length() >= 10) {
                        msgTitle = StringUtils.truncateChars(msgTitle, 10);
                    }
                    messageSender.sendMessage(msgType, msgTitle, msgContent);
                } else {
                    if (StringUtils.equalsNonBlank(categoryType, "WK"))
                        finish();
                }
                break;
            }
            case 201: { // 매크로
                if (resultCode == Activity.RESULT_OK) {
                    int msgType = data.getExtras().getInt("MSG_TYPE");
                    String msgContent = data.getStringExtra("MACRO");
                    // An empty phrase is dropped without sending or closing.
                    if (AppUtility.isEmptyString(msgContent)) {
                        return;
                    }
                    String msgTitle = msgContent;
                    if (msgTitle.length() >= 10) {
                        msgTitle = StringUtils.truncateChars(msgTitle, 10);
                    }
                    messageSender.sendMessage(msgType, msgTitle, msgContent);
                }
                break;
            }
            case 175: {
                if (resultCode == Activity.RESULT_OK) {
                    // ACTION selects the list and POSITION the row. For example, ACTION ST at
                    // position 7 gives code 109, which is over 100 and below 200, so
                    // RealMessageSendDialog opens for typed text.
                    String action = data.getExtras().getString("ACTION");
                    int position = data.getExtras().getInt("POSITION");
                    // An unmatched ACTION leaves msgType at 0, which passes none of the checks
                    // below, so nothing is sent.
                    int msgType = 0;
                    String msgTitle = "";
                    switch (action) {
                        case "BR":
                            msgType = brItems.get(position).code;
                            msgTitle = brItems.get(position).text;
                            break;
                        case "ST":
                            msgType = stItems.get(position).code;
                            msgTitle = stItems.get(position).text;
                            break;
                        case "WK":
                            msgType = wkItems.get(position).code;
                            msgTitle = wkItems.get(position).text;
                            break;
                        case "WK_BR":
                            msgType = wkBrItems.get(position).code;
                            msgTitle = wkBrItems.get(position).text;
                            break;
                        case "WK_ST":
                            msgType = wkStItems.get(position).code;
                            msgTitle = wkStItems.get(position).text;
                            break;
                    }

                    // The order of these checks matters: 2xx codes must be tested first, because
                    // they would also pass the over-100 test.
                    if (msgType >= 200) {
                        openMacroDialog(msgType);
                    } else if (msgType > 100) {
                        Intent intent = new Intent(MannaApp.getAppContext(), RealMessageSendDialog.class);
                        intent.putExtra("MSG_TYPE", msgType);
                        startActivityForResult(intent, 1);
                    } else if (msgType > 0) {
                        // Fixed items send at once, with the item text as title and no content.
                        messageSender.sendMessage(msgType, msgTitle, "");
                    }
                } else {
                    if (StringUtils.equalsNonBlank(categoryType, "WK"))
                        finish();
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionStore = SessionStore.getInstance();

        categoryType = StringUtils.defaultIfBlank(getIntent().getStringExtra("CATEGORY_TYPE"), "ORDER");

        if (StringUtils.equalsNonBlank(categoryType, "ORDER")) {
            orderNo = getIntent().getStringExtra("ORDER_NO");
            ResOrderDetail.OrderDetail detail = (ResOrderDetail.OrderDetail) getIntent().getSerializableExtra("ORDER_DETAIL");
            // Both the order number and the order detail are required. All receiver codes and
            // phones are read from the detail.
            if (AppUtility.isEmptyValue(detail) || AppUtility.isEmptyString(orderNo)) {
                Toast.makeText(MannaApp.getAppContext(), "오더 정보가 없습니다.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            wkCode = detail.getCthWkCode();
            brCode = detail.getCthBrCode();
            stCode = detail.getCthStCode();
            hdTel = detail.getOrdHdTel();
            brTel = detail.getOrdBrTel();
            ordStCode = detail.getOrdStCode();
            stName = detail.getOrdStName();
            stTel = detail.getOrdStTel();
            cuTel = detail.getOrdCuTel();
        } else if (StringUtils.equalsNonBlank(categoryType, "WK")) {
            StoreRecord wkmember = (StoreRecord) getIntent().getSerializableExtra("WK_MEMBER");
            // A worker record without its first part has no worker code to send to, so the dialog
            // closes. In this mode the head office and branch phones come from the session.
            if (AppUtility.isEmptyValue(wkmember) || AppUtility.isEmptyString(wkmember.getPart0())) {
                Toast.makeText(MannaApp.getAppContext(), "배송원 정보가 없습니다.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            wkCode = wkmember.getPart0();
            brCode = wkmember.getPart2();
            stCode = wkmember.getPart3();
            hdTel = sessionStore.getHdTel();
            brTel = sessionStore.getBrTel();
        } else {
            Toast.makeText(MannaApp.getAppContext(), "메세지 전송 타입이 맞지 않습니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // A transparent window background, so only the dialog layout shows over the calling
        // screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_realmessage_category);

        btnBrSend = (Button) findViewById(R.id.btn_real_message_br_send);
        btnBrSend.setOnClickListener(onClickListener);
        btnStSend = (Button) findViewById(R.id.btn_real_message_st_send);
        btnStSend.setOnClickListener(onClickListener);
        btnWkSend = (Button) findViewById(R.id.btn_real_message_wk_send);
        btnWkSend.setOnClickListener(onClickListener);
        btnWkBrSend = (Button) findViewById(R.id.btn_real_message_wk_br_send);
        btnWkBrSend.setOnClickListener(onClickListener);
        btnWkStSend = (Button) findViewById(R.id.btn_real_message_wk_st_send);
        btnWkStSend.setOnClickListener(onClickListener);
        findViewById(R.id.btn_close).setOnClickListener(onClickListener);

        // The lists must be built before the WK auto-click below, which reads wkItems.
        buildMessageItems();

        if (StringUtils.equalsNonBlank(categoryType, "WK")) {
            // WK mode skips the button screen and opens the worker chooser straight away.
            onClickListener.onClick(findViewById(R.id.btn_real_message_wk_send));
        }

        // Runs last, after the codes and views exist.
        buttonVisibilityUpdater.update();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
