/*
 * Polls the server for cash-list changes on a one-minute timer and writes the results into the
 * local order and store data. CashSyncScheduler owns a Handler whose single message kind triggers
 * CashSyncTask.fetchCashList. Each reply that arrives, whether it succeeded, failed or threw,
 * queues the next run 60 seconds later, so the chain keeps itself going. start clears the stored
 * cash list before the first immediate fetch. stop clears the shared running flag and drops any
 * queued run; a reply arriving after stop still queues a message, but handleMessage ignores it. A
 * refresh flag travels in the message's arg1 so that only user-requested refreshes show toasts.
 */
package com.callatra.service;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.callatra.MessageHelper;
import com.callatra.entity.database.AddressRecord;
import com.callatra.entity.database.ContactRecord2;
import com.callatra.entity.database.macro.OrderRepository;
import com.callatra.entity.database.cache.StManager;
import com.callatra.entity.packet.ResText;
import com.callatra.network.TcpManager;
import com.callatra.session.Events;
import com.callatra.session.MannaApp;
import com.callatra.session.PrefsStore;
import com.callatra.session.SessionStore;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.AppFlavor;
import com.callatra.util.JsonParser;
import com.o2osys.baro_manager.R;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CashSyncManager
{
    private static final String LOG_TAG = "y0";
    private static final Logger LOGGER = LoggerFactory.getLogger(CashSyncManager.class);

    /**
     * Single shared instances; the task and the scheduler reach each other through these static
     * fields.
     */
    public static CashSyncTask syncTask = new CashSyncTask();
    public static CashSyncScheduler scheduler = new CashSyncScheduler();

    /**
     * Shared by both nested classes: set by start, cleared by stop, and checked before each queued
     * fetch runs and before a failure toast is shown.
     */
    private static boolean running = false;

    // [CASH]
    public static class CashSyncTask
    {
        /**
         * Builds a CMM8 request from the session and the last saved sync date, sends it over TCP,
         * and handles the reply on the calling thread. refreshBtnClickYn only decides whether
         * toasts appear. With no user id it returns before sending, so nothing queues the next
         * run.
         */
        private void fetchCashList(boolean refreshBtnClickYn)
        {
            final SessionStore session = SessionStore.getInstance();

            if (AppUtility.isEmptyString(session.getUserId()))
                return;

            // Empty on the first run. Afterwards it holds the outVal of the last reply whose cash
            // list was stored, and that value is sent back in the request.
            final String sSyncDate = PrefsStore.getInstance().getString("CASH_SYNC_DATE", "");

            // CMM8
            StringBuilder sMsg = new StringBuilder();
            // Fields are joined by a separator character, and every field, including the last, is
            // followed by one. The account-type branch picks the second field's code and decides
            // whether the fourth slot carries the branch code or stays empty.
            sMsg.append(session.getUserId() + "\u2502");

            if (AppFlavor.isAccountTypeSeven())
            {
                sMsg.append("7000" + "\u2502");
                sMsg.append(session.getHdCode() + "\u2502");
                sMsg.append("\u2502");
            }
            else
            {
                sMsg.append("5000" + "\u2502");
                sMsg.append(session.getHdCode() + "\u2502");
                sMsg.append(session.getBrCode() + "\u2502");
            }
            // Two empty fields, then the sync date and a fixed "0", complete the body.
            sMsg.append("\u2502");
            sMsg.append("\u2502");
            sMsg.append(sSyncDate + "\u2502");
            sMsg.append("0" + "\u2502");

            final String transactionId = MessageHelper.nextTcpCount();
            final String request = JsonParser.getInstance().buildRequest("CMM8", "", sMsg.toString(), transactionId);

            // Created on the calling thread, so both callbacks do their work on that thread's
            // looper. A no-argument Handler needs a Looper on the current thread, and the
            // scheduler's handler provides one.
            final Handler handler = new Handler();
            TcpManager.getInstance().sendTcp(transactionId, request, new TcpManager.ResponseCallback() {
                @Override
                public void onSuccess(final String message) {
                    handler.post(() -> {
                        try {
                            final ResText resText = JsonParser.getInstance().fromJson(message, ResText.class);

                            // Only outCode "1" counts as success; any other code goes to the
                            // failure-toast branch.
                            if ("1".equals(resText.getOutCode())) {
                                // An empty row list leaves the sync date unchanged, and the
                                // finally block still queues the next run.
                                if (AppUtility.isEmptyList(resText.getRow1())) {
                                    if (refreshBtnClickYn)
                                        MessageHelper.showToast("잔액이 갱신되었습니다.");
                                    return;
                                }

                                final List<ContactRecord2> data = new ArrayList<>();
                                final List<AddressRecord> list1 = new ArrayList<>();

                                // Each row string is resolved through findOrder, and the record is
                                // kept for setCashList whatever its label.
                                for (String str : resText.getRow1()) {
                                    final ContactRecord2 contact = OrderRepository.getInstance().findOrder(str);
                                    data.add(contact);

                                    // Labels "1" and "2" need no extra work. Label "3" also loads
                                    // the store named by the record's description so its category
                                    // can be updated. Any other label does nothing.
                                    switch (contact.getLabel()) {
                                        case "1":
                                            break;
                                        case "2":
                                            break;
                                        case "3":
                                            final AddressRecord realm = StManager.getInstance().getStore(contact.getDescription());

                                            // A store is copied via copyFromRealm and queued only
                                            // when it was found and is still valid.
                                            if (!AppUtility.isEmptyValue(realm) && realm.isValid()) {
                                                AddressRecord address = MannaApp.getCurrentRealm().copyFromRealm(realm);
                                                address.setCategory(contact.getCategory());
                                                list1.add(address);
                                            }
                                            break;
                                    }
                                }

                                // The sync date advances, and CashDeposit is posted, only in the
                                // success callback. A failed write therefore keeps the old date,
                                // and the next request sends that same date again.
                                OrderRepository.getInstance().setCashList(data, () -> {
                                    PrefsStore.getInstance().putString("CASH_SYNC_DATE", resText.getOutVal());
                                    Events.getBus().post(new Events.Event(Events.EventType.CashDeposit));

                                    if (refreshBtnClickYn)
                                        MessageHelper.showToast("잔액이 갱신되었습니다.");
                                }, (e) -> {
                                    // Error
                                    if (refreshBtnClickYn)
                                        MessageHelper.showToast("잔액갱신에 실패하였습니다.");
                                    AppLogger.logError(LOG_TAG, "Cash onError", e);
                                });

                                // Stores are saved only if at least one label-"3" row found a
                                // valid store.
                                if (!AppUtility.isEmptyList(list1))
                                    StManager.getInstance().saveStores(list1, null, null);
                            } else {
                                if (refreshBtnClickYn)
                                    MessageHelper.showToast("잔액갱신에 실패하였습니다.");
                            }
                        } catch (Exception e) {
                            // Any exception here, such as a parse failure, shows the generic error
                            // toast even on timed runs with no refresh click.
                            AppLogger.logError(LOG_TAG, "getCashList succ", e);
                            Toast.makeText(MannaApp.getAppContext(), R.string.error_message, Toast.LENGTH_SHORT).show();
                        } finally {
                            // Runs on every path of the success handler, including the early
                            // return, so the next fetch is always queued 60 seconds out.
                            scheduler.schedule(false, false);
                        }
                    });
                }

                @Override
                public void onFailure(String response) {
                    handler.post(() -> {
                        LOGGER.info("[CASH RECV FAIL] " + response);

                        // The server's failure text is shown only while the scheduler is running;
                        // the retry is queued either way.
                        if (running)
                            MessageHelper.showToastWithMode(response, "", "Y");

                        scheduler.schedule(false, false);
                    });
                }
            });
        }
    }

    // [캐시 스케줄러]
    public static class CashSyncScheduler
    {
        /**
         * Built when the scheduler is constructed during CashSyncManager's static initialization,
         * so its messages run on the looper of the thread that first loaded the class.
         */
        @SuppressLint("HandlerLeak")
        private final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1)
                    if (isRunning()) {
                        // arg1 equal to 1 marks a user-requested refresh.
                        syncTask.fetchCashList(1 == message.arg1);
                    }
            }
        };

        /**
         * Given to clearCashList as its completion callback, so the first fetch after start waits
         * until the old list is cleared.
         */
        private void requestSync()
        {
            schedule(false, true);
        }

        public boolean isRunning() {
            return running;
        }

        public void start()
        {
            running = true;
            schedule(true, true);
        }

        public void schedule(boolean startYn, boolean immYn) {
            postSync(startYn, immYn, false);
        }

        /**
         * When startYn is true, immYn and refreshBtnClick are ignored, and requestSync later
         * issues an immediate fetch without toasts.
         */
        public void postSync(boolean startYn, boolean immYn, boolean refreshBtnClick) {
            if (startYn) {
                OrderRepository.getInstance().clearCashList(this::requestSync, null);
                return;
            }

            Message message = new Message();
            message.what = 1;
            message.arg1 = refreshBtnClick ? 1 : 0;

            // Removing the queued run first keeps at most one fetch pending, so a manual refresh
            // replaces the timed one. For example, postSync(false, true, true) cancels a run due
            // in 40 seconds and fetches now.
            handler.removeMessages(1);
            handler.sendMessageDelayed(message, immYn ? 0L : 60000L);
        }

        /**
         * Replies already in flight still call schedule, but the message they queue is ignored
         * because isRunning then returns false.
         */
        public void stop() {
            running = false;
            cancelPending();
        }

        public void cancelPending()
        {
            handler.removeMessages(1);
        }
    }
}
