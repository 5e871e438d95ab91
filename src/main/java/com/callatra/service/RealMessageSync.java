/*
 * Polls the server for messages newer than the highest stored msgNo, maps each reply row's
 * numbered columns to named fields, upserts the messages into Realm and shows only the newest one.
 * A Handler on the main looper, with at most one pending message, drives the loop. Each reply,
 * whether it succeeds or fails, queues the next poll while running is true, so the interval runs
 * from reply to request. A logged-out poll clears running and ends the loop until start is called
 * again.
 */
package com.callatra.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.callatra.MessageHelper;
import com.callatra.dialog.RealMessageViewDialog;
import com.callatra.entity.database.ProductRecord2;
import com.callatra.entity.packet.ResponseHeader;
import com.callatra.network.TcpManager;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.ActivityUtils;
import com.callatra.util.AppFlavor;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.Sort;

/**
 * 실시간 메세지 수신.
 * While started, asks the server (MSG2 / MG00_01_V01) for the messages after the newest stored
 * one, every ROW2_MESSAGE_LIST_TIME seconds (the interval DvryGroupSync stores, 10 by default).
 * New messages go into the local store (RealMessageDB), where NoticeListFragment lists them; the
 * newest is shown at once: a notice-only message ("1") as a toast, any other in
 * RealMessageViewDialog unless one is open or the message popup is set off (MESSAGE_DIALOG_VIEW). DataInitializer starts and stops it with the other
 * data services.
 */
public class RealMessageSync {

    private static final String TAG = RealMessageSync.class.getSimpleName();

    /**
     * The only instance, since the constructor is private.
     */
    public static final RealMessageSync instance = new RealMessageSync();

    /**
     * The reply's row columns, in the order of the RealMessageDB columns.
     */
    private static final String[] COLUMNS = {
            "msgNo", "putDate", "chnlType", "viewType", "msgTypeCd", "msgTitle", "msgContent",
            "btn1Type", "btn1Text", "btn2Type", "btn2Text", "btn3Type", "btn3Text",
            "conType", "conSeqNo", "addValue1", "addValue2", "addValue3",
            "sndGrpType", "sndGrpCode", "sndGrpId", "sndDeviceId", "sndDeviceType", "msgSound",
            "modDate", "confYn", "rcvGrpType", "rcvGrpCode", "rcvGrpId", "rcvDeviceId", "rcvDeviceType"};

    private static final int HANDLER_TYPE_LOADING = 1;

    /**
     * volatile, so a change made on one thread is seen by the handler and by the reply callbacks.
     */
    private volatile boolean running = false;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A poll that was queued before stop is dropped here.
            if (msg.what == HANDLER_TYPE_LOADING && running) {
                loadMessages();
            }
        }
    };

    /** 메세지 목록 응답 */
    static class ResRealMessage extends ResponseHeader {
        @SerializedName("OUT_ROW1")
        JsonArray rows;
    }

    private RealMessageSync() {
    }

    /**
     * 수신 시작. Asks at once, then at the interval.
     */
    public void start() {
        running = true;
        // Zero delay: the first poll runs as soon as the main looper handles it.
        schedule(0);
    }

    public void stop() {
        // A reply already on its way is still saved and shown, but the check in finally keeps it
        // from scheduling another poll.
        running = false;
        handler.removeMessages(HANDLER_TYPE_LOADING);
    }

    public boolean isRunning() {
        return running;
    }

    private void schedule(long delayMillis) {
        // One queued request at a time.
        handler.removeMessages(HANDLER_TYPE_LOADING);
        handler.sendEmptyMessageDelayed(HANDLER_TYPE_LOADING, delayMillis);
    }

    private void scheduleNext() {
        // The setting is in seconds: the default 10 gives 10000 ms; a stored 0 polls again right
        // after each reply.
        schedule(1000L * PrefsStore.getInstance().getInt("ROW2_MESSAGE_LIST_TIME", 10));
    }

    private void loadMessages() {
        SessionStore session = SessionStore.getInstance();
        // Logged out: nothing is asked until start() is called again.
        if (AppUtility.isEmptyString(session.getUserId())) {
            // Clearing running also makes isRunning false, so DataInitializer's next startServices
            // starts the loop again.
            running = false;
            return;
        }

        // 사용자, 소속구분(7 제휴본사 / 5 총판), 소속코드, 마지막 메세지 번호, 단말
        StringBuilder body = new StringBuilder();
        AppUtility.appendCell(body, session.getUserId());
        // The flavor picks the group sent: type 7 with the hd code, otherwise type 5 with the
        // branch code.
        if (AppFlavor.isAccountTypeSeven()) {
            AppUtility.appendCell(body, "7");
            AppUtility.appendCell(body, session.getHdCode());
        } else {
            AppUtility.appendCell(body, "5");
            AppUtility.appendCell(body, session.getBrCode());
        }
        // 0 when nothing is stored or the store cannot be read.
        AppUtility.appendCell(body, String.valueOf(lastMessageNo()));
        AppUtility.appendCell(body, ActivityUtils.getDeviceId());

        // The MSG2-prefixed number is both the packet number and the key passed to sendTcp.
        final String packetNo = "MSG2" + MessageHelper.nextTcpCount();
        String packet = JsonParser.getInstance().buildRequest("MSG2", "MG00_01_V01", body.toString(), packetNo);
        TcpManager.getInstance().sendTcp(packetNo, packet, new TcpManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    ResRealMessage res = JsonParser.getInstance().fromJson(response, ResRealMessage.class);
                    if ("1".equals(res.getOutCode())) {
                        List<ProductRecord2> messages = toMessages(res.rows);
                        // A reply with no usable rows saves nothing and shows nothing.
                        if (!messages.isEmpty()) {
                            saveMessages(messages);
                            showNewest(messages);
                        }
                    } else {
                        AppLogger.logErrorMessage(TAG, "MG00_01_V01 " + res.getOutMsg());
                    }
                } catch (Exception e) {
                    AppLogger.logError(TAG, "getRealMessage", e);
                } finally {
                    if (running) {
                        scheduleNext();
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                AppLogger.logDebug(TAG, "MG00_01_V01 " + message);
                if (running) {
                    scheduleNext();
                }
            }
        });
    }

    /**
     * 저장된 가장 큰 메세지 번호, 0 when none is stored.
     */
    private long lastMessageNo() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Sorting by msgNo descending and taking the first row gives the largest number;
            // try-with-resources closes the Realm instance.
            ProductRecord2 newest = realm.where(ProductRecord2.class).sort("msgNo", Sort.DESCENDING).findFirst();
            return newest == null ? 0L : newest.getMsgNo();
        } catch (Exception e) {
            AppLogger.logError(TAG, "lastMessageNo", e);
            return 0L;
        }
    }

    /**
     * Rows {"C_0": .., "C_30": ..} become messages through their column names; missing columns
     * stay empty.
     */
    private List<ProductRecord2> toMessages(JsonArray rows) {
        List<ProductRecord2> messages = new ArrayList<>();
        if (rows == null) {
            return messages;
        }
        for (JsonElement element : rows) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject row = element.getAsJsonObject();
            JsonObject named = new JsonObject();
            for (int i = 0; i < COLUMNS.length; i++) {
                JsonElement value = row.get("C_" + i);
                // Null and empty values are left out, so the matching field keeps its default
                // after Gson maps it.
                if (value != null && !value.isJsonNull() && !value.getAsString().isEmpty()) {
                    named.add(COLUMNS[i], value);
                }
            }
            ProductRecord2 message = JsonParser.getInstance().getGson().fromJson(named, ProductRecord2.class);
            // Rows with no positive msgNo, for example ones missing C_0, are dropped.
            if (message.getMsgNo() > 0L) {
                messages.add(message);
            }
        }
        return messages;
    }

    private void saveMessages(List<ProductRecord2> messages) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // insertOrUpdate replaces a stored object that has the same primary key, so a message
            // sent twice is stored once.
            realm.executeTransaction(r -> r.insertOrUpdate(messages));
        }
    }

    /**
     * 가장 최근 메세지 표시
     */
    private void showNewest(List<ProductRecord2> messages) {
        // The largest msgNo is chosen by scanning, so the order of the reply's rows does not
        // matter.
        ProductRecord2 newest = messages.get(0);
        for (ProductRecord2 message : messages) {
            if (message.getMsgNo() > newest.getMsgNo()) {
                newest = message;
            }
        }

        // Type "1" is always shown as a toast, even when the popup setting is off or a dialog is
        // open.
        if ("1".equals(newest.getMsgType())) {
            Toast.makeText(MannaApp.getAppContext(), newest.getMsgContent(), Toast.LENGTH_LONG).show();
            return;
        }
        // 메시지 팝업 안보기 (MESSAGE_DIALOG_VIEW "N"): the message stays in the 메세지 tab only
        if (RealMessageViewDialog.isVisible() || "N".equals(PrefsStore.getInstance().getString("MESSAGE_DIALOG_VIEW", "Y"))) {
            return;
        }
        Intent intent = new Intent(MannaApp.getAppContext(), RealMessageViewDialog.class);
        // NEW_TASK is required because the dialog is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The messages are saved before this runs, so the store holds the message with this
        // MSG_NO.
        intent.putExtra("MSG_NO", newest.getMsgNo());
        MannaApp.getAppContext().startActivity(intent);
    }
}
