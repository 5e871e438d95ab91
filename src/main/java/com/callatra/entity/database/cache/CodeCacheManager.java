package com.callatra.entity.database.cache;

import com.callatra.MessageHelper;
import com.callatra.auth.TextSyncRequest;
import com.callatra.app.AppContext;
import com.callatra.callback.StringCallback;
import com.callatra.entity.database.BankCode;
import com.callatra.util.Logger2;
import com.o2osys.baro_manager.R;

import common.util.check.EmptyUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import fenriRa.hermes.commonActivity.BaseActivity;

public class CodeCacheManager {
    private static volatile CodeCacheManager instance;

    private final String tag = CodeCacheManager.class.getSimpleName();

    // 인스턴스를 반환하는 getter
    public static CodeCacheManager getInstance() {
        synchronized (CodeCacheManager.class) {  // 동기화 처리
            if (instance == null) {
                instance = new CodeCacheManager();
            }
        }
        return instance;
    }

    /**
     * The Realm from y0 is closed by try-with-resources once u0 returns.
     */
    public void saveCodeList(ArrayList<BankCode> codeList) {

        try (Realm realm = Realm.y0()) {
            realm.u0(r -> r.G0(codeList));
        }
    }

    public BankCode parseCode(String codeData) {
        BankCode codeItem = new BankCode();
        if(EmptyUtils.isEmptyText( codeData) )
            return codeItem;

        String[] codeInfo = (codeData + ";").split("\u2502");
        codeItem.setPart0(codeInfo[0]);
        codeItem.setPart1(codeInfo[1]);
        codeItem.setPart2(codeInfo[2]);
        codeItem.setPart3(codeInfo[3]);
        codeItem.setPart4(codeInfo[4]);
        codeItem.setPart5(codeInfo[5]);
        codeItem.setPart6(codeInfo[6]);
        codeItem.setPart7(codeInfo[7]);
        codeItem.setPart8(codeInfo[8]);
        codeItem.setPart9(codeInfo[9]);
        codeItem.setPart10(codeInfo[10]);
        codeItem.setPart11(codeInfo[11]);

        return codeItem;
    }

    /**
     * loadedCodes is cleared first, so ensureCodesLoaded requests every code again even if the
     * Realm step throws.
     */
    public void clearCodeList() {
        loadedCodes.clear(); // 초기화

        try (Realm realm = Realm.y0()) {
            realm.u0(r -> {
                r.t0(BankCode.class);
            });
        }
    }

    public synchronized BankCode getCodeItem(String systemCode, String detailCode) {
        try {
            RealmQuery<BankCode> realmQuery = AppContext.getRealm().I0(BankCode.class);

            realmQuery.p("syCode", systemCode);
            realmQuery.p("dtCode", detailCode);

            BankCode bankCode = realmQuery.w();
            // Returns null when no row matches or N8 is false. Otherwise the row is passed through
            // l0 before it is returned.
            if( bankCode == null || bankCode.N8() == false)
                return null;
            else
                return AppContext.getRealm().l0(bankCode);

        } catch (Exception e) {
            Logger2.error(tag, "getCodeList", e);
        }

        return null;
    }

    /**
     * Any exception is logged and an empty list is returned.
     */
    public synchronized List<BankCode> getCodeList(String systemCode) {
        try {
            RealmQuery<BankCode> realmQuery = AppContext.getRealm().I0(BankCode.class);

            realmQuery.p("syCode", systemCode);
            RealmResults<BankCode> realmList = realmQuery.v();
            return (List<BankCode>)AppContext.getRealm().n0(realmList);
        } catch (Exception e) {
            Logger2.error(tag, "getCodeList", e);
        }

        return new ArrayList<>();
    }

    /**
     * Returns "" when no row matches, when N8 is false, or when anything throws, including opening
     * or closing the Realm.
     */
    public String getCodeName(String systemCode, String detailCode) {
        try (Realm realm = Realm.y0()) {
                RealmQuery<BankCode> realmQuery = realm.I0(BankCode.class);
                realmQuery.p("syCode", systemCode);
                realmQuery.p("dtCode", detailCode);

                BankCode bankCode = realmQuery.w();
                if( bankCode == null || bankCode.N8() == false)
                    return "";
                else
                    return bankCode.getName();
            } catch (Exception e) {
            Logger2.error(tag, "", e);
            return "";
        }
    }

    /**
     * Unlike getCodeName, N8 is not checked and exceptions reach the caller. A missing row gives
     * "".
     */
    public String getCodeExtra(String type, String detailCode) {
        try (Realm realm = Realm.y0()) {
            RealmQuery<BankCode> realmQuery = realm.I0(BankCode.class);
            realmQuery.p("syCode", type);
            realmQuery.p("dtCode", detailCode);

            BankCode bankCode = realmQuery.w();
            if( bankCode == null )
                return "";
            else
                return bankCode.getExtra();
        }
    }

    public synchronized String getTypedCodeValue(String systemCode, String code) {

        try {
            RealmQuery<BankCode> realmQuery = AppContext.getRealm().I0(BankCode.class);
            realmQuery.p("syCode", systemCode);
            realmQuery.p("dtCode", code);
            // Adds a third condition on dtValue with "3". The name is returned only when a row
            // meets all three conditions and N8 is true; otherwise the result is "".
            realmQuery.H("dtValue", "3");

            BankCode item = realmQuery.w();
            if (item != null && item.N8() == true)
                return item.getName();
        } catch (Exception e) {
            Logger2.error(tag, "getCodeList", e);
        }

        return "";

    }

    public boolean ensureCodeLoaded(BaseActivity activity, String systemCode) {

        return ensureCodesLoaded(activity, Collections.singletonList(systemCode));
    }


    /**
     * synchronizedSet makes each single contains, add, addAll and clear atomic, but the check loop
     * in ensureCodesLoaded is not atomic as a whole. The set lives only in memory, so it starts
     * empty in each process.
     */
    private final Set<String> loadedCodes = Collections.synchronizedSet(new HashSet<>());

    /**
     * Returns true only when every code is already in loadedCodes, which also holds for an empty
     * list. Otherwise it syncs just the missing codes and returns false. When the sync completes,
     * the activity is finished, and restarted on success.
     */
    public boolean ensureCodesLoaded(BaseActivity activity, List<String> codes) {

        List<String> pendingCodes = new ArrayList<>();
        for (String code : codes) {
            if (!loadedCodes.contains(code)) {
                pendingCodes.add(code);
            }
        }

        if (EmptyUtils.isEmptyList(pendingCodes) == true) {
            return true;
        }

        activity.showLoading();

        TextSyncRequest.syncTexts(activity, pendingCodes, new StringCallback() {
            @Override
            public void onSuccess(String message) {

                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        handleSuccess(pendingCodes, activity);
                    });
                }

            }
            @Override
            public void onError(String message) {
                MessageHelper.showToast(message);
                if( activity != null )
                    activity.finish();
            }
            private void handleSuccess(List<String> pendingCodes, BaseActivity activity) {
                try {
                    // Codes are marked loaded before the restart, so a later call on them returns
                    // true. On error nothing is added, so the next call requests them again.
                    loadedCodes.addAll(pendingCodes);

                    if (activity != null) {
                        // Finishing and then starting the same intent recreates the screen with
                        // its original intent.
                        activity.finish();
                        activity.startActivity(activity.getIntent());
                    }

                } catch (Exception e) {
                    MessageHelper.showToast(R.string.error_message);
                    Logger2.error(tag, "success", e);
                    if( activity != null )
                        activity.finish();
                }
            }
        });

        return false;
    }


}
