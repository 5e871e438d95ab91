/*
 * Reads and saves stores in the Realm returned by MannaApp.getRealm. findList turns a
 * comma-separated branch string into codes for getStList, which builds a query with optional
 * branch and in-use conditions. filterStoresByName then narrows any such list in memory. Results
 * are live Realm objects, tied to that Realm and its thread.
 */
package com.callatra.entity.database.cache;

import com.callatra.entity.database.AddressRecord;
import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 가맹점 내부 DB (StDB). The int argument of the list members: 1 keeps the stores in use
 * (dataStatus other than "0"), 0 keeps every store. Lists are sorted by store name.
 */
public class StManager {
    private static volatile StManager instance;

    private final String tag = StManager.class.getSimpleName();

    // 인스턴스를 반환하는 getter
    public static StManager getInstance() {
        synchronized (StManager.class) {  // 동기화 처리
            if (instance == null) {
                instance = new StManager();
            }
        }
        return instance;
    }

    /**
     * 가맹점코드로 저장된 가맹점 (null when none).
     */
    public AddressRecord getStore(String stCode) {
        // An empty code returns null without touching the database; a query error is logged and
        // also gives null.
        if (AppUtility.isEmptyString(stCode)) {
            return null;
        }
        try {
            return MannaApp.getRealm().where(AddressRecord.class).equalTo("stCode", stCode).findFirst();
        } catch (Exception e) {
            AppLogger.logError(tag, "getStore", e);
        }
        return null;
    }

    /**
     * 총판의 가맹점. brCode may hold several codes joined by commas; "" gives the stores of every
     * branch.
     */
    public RealmResults<AddressRecord> findList(String brCode, int useOnly) {
        // Example: "B1, ,B2" splits into "B1", " " and "B2"; getStList trims the blank one to ""
        // and drops it.
        return getStList(AppUtility.isEmptyString(brCode) ? new String[0] : brCode.split(","), useOnly);
    }

    /**
     * 총판들의 가맹점; no (non-empty) code gives the stores of every branch.
     */
    public RealmResults<AddressRecord> getStList(String[] brCodes, int useOnly) {
        RealmQuery<AddressRecord> query = MannaApp.getRealm().where(AddressRecord.class);
        List<String> codes = new ArrayList<>();
        if (brCodes != null) {
            for (String code : brCodes) {
                // Trimming before the check drops blank codes, so a list of only blanks adds no
                // branch condition and gives every branch.
                if (!AppUtility.isEmptyString(code.trim())) codes.add(code.trim());
            }
        }
        if (!codes.isEmpty()) {
            query.in("brCode", codes.toArray(new String[0]));
        }
        if (useOnly == 1) {
            // Any useOnly other than 1 adds no status condition.
            query.notEqualTo("dataStatus", "0");
        }
        return query.sort("stName", Sort.ASCENDING).findAll();
    }

    /**
     * 가맹점명 검색: the stores of the list whose name contains name, ignoring spaces and case
     * (an empty name keeps them all), with the useOnly rule above.
     */
    public List<AddressRecord> filterStoresByName(List<AddressRecord> stores, String name, int useOnly) {
        List<AddressRecord> result = new ArrayList<>();
        if (stores == null) {
            return result;
        }
        String text = normalize(name);
        for (AddressRecord store : stores) {
            // Skips null entries and objects deleted from the Realm since the list was read, since
            // reading a deleted object would throw.
            if (store == null || !store.isValid()) continue;
            // The in-use rule here relies on AddressRecord.isAvailable, not on the dataStatus
            // query of getStList.
            if (useOnly == 1 && !store.isAvailable()) continue;
            // Example: the name " Kim Bab" becomes "kimbab", which matches a store named "KIMBAB
            // Shop" through "kimbabshop".
            if (text.isEmpty() || normalize(store.getStName()).contains(text)) {
                result.add(store);
            }
        }
        return result;
    }

    /**
     * 가맹점 저장 (stored rows with the same code are replaced).
     */
    public void saveStores(List<AddressRecord> stores, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        try {
            // The insert runs on a background thread and the callbacks report its result; the try
            // catches only failures in starting it.
            MannaApp.getRealm().executeTransactionAsync(realm -> realm.insertOrUpdate(stores), successCallback, errorCallback);
        } catch (Exception e) {
            AppLogger.logError(tag, "saveStores", e);
            // Passing a start failure to errorCallback gives callers one failure path for both
            // cases.
            if (errorCallback != null) errorCallback.onError(e);
        }
    }

    private static String normalize(String value) {
        // Locale.ROOT keeps lower-casing the same whatever the device language.
        return value == null ? "" : value.replaceAll("\\s", "").toLowerCase(Locale.ROOT);
    }
}
