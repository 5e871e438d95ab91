package com.callatra.entity.database.cache;

import com.callatra.MessageHelper;
import com.callatra.auth.TextSyncRequest;
import com.callatra.entity.database.OrderRecord;
import com.callatra.listener.ResultCallback;
import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;
import com.o2osys.baro_manager.R;

import lib.common.util.CommonUtil;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import fenriRa.hermes.commonActivity.BaseActivity;

/**
 * getInstance returns one shared instance. getCodeItem, getCodeList and getTypedCodeValue use
 * MannaApp.getRealm and are synchronized on it. saveCodeList, clearCodeList, getCodeName and
 * getCodeExtra open and close their own default Realm.
 */
public class CodeCacheManager {
    private static volatile CodeCacheManager instance;

    private final String tag = CodeCacheManager.class.getSimpleName();

    // 인스턴스를 반환하는 getter
    public static CodeCacheManager getInstance() {
        // The lock is taken on every call, not only the first, so concurrent first calls cannot
        // create two instances.
        synchronized (CodeCacheManager.class) {  // 동기화 처리
            if (instance == null) {
                instance = new CodeCacheManager();
            }
        }
        return instance;
    }

    /**
     * The Realm from getDefaultInstance is closed by try-with-resources once executeTransaction
     * returns.
     */
    public void saveCodeList(ArrayList<OrderRecord> codeList) {

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.insertOrUpdate(codeList));
        }
    }

    public OrderRecord parseCode(String codeData) {
        OrderRecord codeItem = new OrderRecord();
        if(CommonUtil.isEmpty( codeData) )
            return codeItem;

        // Appending ";" before split keeps trailing empty fields, which split would otherwise
        // drop, but the ";" then ends up on the last field. For example, twelve fields whose last
        // one is empty end in the separator; with the ";" they split into twelve entries, and
        // codeInfo[11] is ";". Indexes 0 to 11 are read, so input with fewer than twelve fields
        // throws ArrayIndexOutOfBoundsException, and fields past the twelfth are ignored.
        String[] codeInfo = (codeData + ";").split("\u2502");
        codeItem.setColumn0(codeInfo[0]);
        codeItem.setColumn1(codeInfo[1]);
        codeItem.setColumn2(codeInfo[2]);
        codeItem.setColumn3(codeInfo[3]);
        codeItem.setColumn4(codeInfo[4]);
        codeItem.setColumn5(codeInfo[5]);
        codeItem.setColumn6(codeInfo[6]);
        codeItem.setColumn7(codeInfo[7]);
        codeItem.setColumn8(codeInfo[8]);
        codeItem.setColumn9(codeInfo[9]);
        codeItem.setColumn10(codeInfo[10]);
        codeItem.setColumn11(codeInfo[11]);

        return codeItem;
    }

    public void clearCodeList() {
        // Emptied first so that ensureCodesLoaded treats every system code as pending again and
        // refetches it after the table is deleted.
        loadedCodes.clear(); // 초기화

        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.delete(OrderRecord.class);
            });
        }
    }

    /**
     * Both syCode and dtCode must match. The copy that is returned is detached, so the caller may
     * keep it after the Realm changes or closes.
     */
    public synchronized OrderRecord getCodeItem(String systemCode, String detailCode) {
        try {
            RealmQuery<OrderRecord> realmQuery = MannaApp.getRealm().where(OrderRecord.class);

            realmQuery.equalTo("syCode", systemCode);
            realmQuery.equalTo("dtCode", detailCode);

            OrderRecord bankCode = realmQuery.findFirst();
            // Returns null when no row matches or isValid is false. Otherwise the row is passed
            // through copyFromRealm before it is returned.
            if( bankCode == null || bankCode.isValid() == false)
                return null;
            else
                return MannaApp.getRealm().copyFromRealm(bankCode);

        } catch (Exception e) {
            AppLogger.logError(tag, "getCodeList", e);
        }

        return null;
    }

    public synchronized List<OrderRecord> getCodeList(String systemCode) {
        try {
            RealmQuery<OrderRecord> realmQuery = MannaApp.getRealm().where(OrderRecord.class);

            realmQuery.equalTo("syCode", systemCode);
            RealmResults<OrderRecord> realmList = realmQuery.findAll();
            // copyFromRealm returns detached copies. No match gives an empty list, and an
            // exception gives a new empty ArrayList, so callers never get null.
            return (List<OrderRecord>)MannaApp.getRealm().copyFromRealm(realmList);
        } catch (Exception e) {
            AppLogger.logError(tag, "getCodeList", e);
        }

        return new ArrayList<>();
    }

    /**
     * Returns "" when no row matches, when isValid is false, or when anything throws, including
     * opening or closing the Realm.
     */
    public String getCodeName(String systemCode, String detailCode) {
        try (Realm realm = Realm.getDefaultInstance()) {
                RealmQuery<OrderRecord> realmQuery = realm.where(OrderRecord.class);
                realmQuery.equalTo("syCode", systemCode);
                realmQuery.equalTo("dtCode", detailCode);

                OrderRecord bankCode = realmQuery.findFirst();
                if( bankCode == null || bankCode.isValid() == false)
                    return "";
                else
                    return bankCode.getColumn3();
            } catch (Exception e) {
            AppLogger.logError(tag, "", e);
            return "";
        }
    }

    /**
     * Unlike getCodeName, isValid is not checked and exceptions reach the caller. A missing row
     * gives "".
     */
    public String getCodeExtra(String type, String detailCode) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<OrderRecord> realmQuery = realm.where(OrderRecord.class);
            realmQuery.equalTo("syCode", type);
            realmQuery.equalTo("dtCode", detailCode);

            OrderRecord bankCode = realmQuery.findFirst();
            if( bankCode == null )
                return "";
            else
                return bankCode.getColumn10();
        }
    }

    public synchronized String getTypedCodeValue(String systemCode, String code) {

        try {
            RealmQuery<OrderRecord> realmQuery = MannaApp.getRealm().where(OrderRecord.class);
            realmQuery.equalTo("syCode", systemCode);
            realmQuery.equalTo("dtCode", code);
            // Adds a third condition on dtValue with "3". The name is returned only when a row
            // meets all three conditions and isValid is true; otherwise the result is "".
            realmQuery.notEqualTo("dtValue", "3");

            OrderRecord item = realmQuery.findFirst();
            if (item != null && item.isValid() == true)
                return item.getColumn3();
        } catch (Exception e) {
            AppLogger.logError(tag, "getCodeList", e);
        }

        return "";

    }

    public boolean ensureCodeLoaded(BaseActivity activity, String systemCode) {

        return ensureCodesLoaded(activity, Collections.singletonList(systemCode));
    }


    /**
     * Holds the system codes fetched since the process started or since the last clearCodeList. It
     * is not persisted, so a new process syncs again. Collections.synchronizedSet makes each
     * single call on it synchronized.
     */
    private final Set<String> loadedCodes = Collections.synchronizedSet(new HashSet<>());

    /**
     * true means every code in codes was already marked loaded. false means a sync was started and
     * this activity will be finished: restarted on success, or closed for good on failure.
     * Example: with codes [A, B] and A already loaded, only B is synced and the call returns
     * false; the restarted activity calls again and gets true.
     */
    public boolean ensureCodesLoaded(BaseActivity activity, List<String> codes) {

        List<String> pendingCodes = new ArrayList<>();
        for (String code : codes) {
            if (!loadedCodes.contains(code)) {
                pendingCodes.add(code);
            }
        }

        if (CommonUtil.isEmpty(pendingCodes) == true) {
            return true;
        }

        // The progress indicator is not hidden here, because each outcome ends by finishing this
        // activity.
        activity.showProgress();

        TextSyncRequest.syncTexts(activity, pendingCodes, new ResultCallback() {
            @Override
            public void onSuccess(String message) {

                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        handleSuccess(pendingCodes, activity);
                    });
                }

            }
            @Override
            public void onFailure(String message) {
                MessageHelper.showToast(message);
                if( activity != null )
                    activity.finish();
            }
            private void handleSuccess(List<String> pendingCodes, BaseActivity activity) {
                try {
                    // Codes are marked loaded only after a successful sync, so a failure leaves
                    // them pending for the next call.
                    loadedCodes.addAll(pendingCodes);

                    if (activity != null) {
                        // Calling finish and then startActivity with the same intent replaces the
                        // screen with a fresh instance, whose own ensureCodesLoaded call now
                        // returns true.
                        activity.finish();
                        activity.startActivity(activity.getIntent());
                    }

                } catch (Exception e) {
                    MessageHelper.showToast(R.string.error_message);
                    AppLogger.logError(tag, "success", e);
                    if( activity != null )
                        activity.finish();
                }
            }
        });

        return false;
    }


}
