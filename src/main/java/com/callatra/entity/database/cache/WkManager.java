/*
 * Reads, parses and saves workers in the Realm returned by MannaApp.getRealm. parseRow turns one
 * "│" row into a worker through a JsonObject keyed C_0 to C_28 and Gson, and saveWkList stores
 * such rows. findWkList queries them by store, use flag and name. normalize is shared by parseRow,
 * which stores the spaceless lower-case form of part 11, and by the name search, which uses the
 * same form for its text.
 */
package com.callatra.entity.database.cache;

import com.callatra.entity.database.StoreRecord;
import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;
import com.callatra.util.JsonParser;
import com.callatra.util.StringUtils;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 기사 내부 DB (WkMemberDB). Worker rows ("│"-separated) hold the parts in the order of
 * StoreRecord's C_n keys: part 0 wkCode ... part 28 connectYn; parts 25 to 27 are counts.
 */
public class WkManager {
    private static volatile WkManager instance;

    private final String tag = WkManager.class.getSimpleName();

    /**
     * One builder per manager; QueryBuilder keeps no state of its own, so its result depends only
     * on the arguments.
     */
    private final QueryBuilder queryBuilder = new QueryBuilder();

    // 인스턴스를 반환하는 getter
    public static WkManager getInstance() {
        synchronized (WkManager.class) {  // 동기화 처리
            if (instance == null) {
                instance = new WkManager();
            }
        }
        return instance;
    }

    public QueryBuilder getQueryBuilder() {
        return queryBuilder;
    }

    /**
     * 가맹점(배달대행) 소속 기사, 이름순. Empty codes are skipped and no code at all keeps the
     * workers of every store; a name narrows by name (applyNameFilter); useYn "Y" keeps the
     * workers in use (dataStatus other than "0").
     */
    public RealmResults<StoreRecord> findWkList(String[] stCodes, String name, String useYn) {
        RealmQuery<StoreRecord> query = MannaApp.getRealm().where(StoreRecord.class);
        List<String> codes = new ArrayList<>();
        if (stCodes != null) {
            for (String code : stCodes) {
                // Blank codes are trimmed away, so a list of only blanks adds no store condition.
                if (!AppUtility.isEmptyString(code.trim())) codes.add(code.trim());
            }
        }
        if (!codes.isEmpty()) {
            query.in("stCode", codes.toArray(new String[0]));
        }
        if ("Y".equals(useYn)) {
            query.notEqualTo("dataStatus", "0");
        }
        // The name group is added after the store and status conditions, so it narrows their
        // result.
        if (StringUtils.hasText(name)) {
            query = queryBuilder.applyNameFilter(query, name);
        }
        return query.sort("wkName", Sort.ASCENDING).findAll();
    }

    /**
     * 기사코드로 저장된 기사 (null when none).
     */
    public StoreRecord getWorkByCode(String wkCode) {
        if (AppUtility.isEmptyString(wkCode)) {
            return null;
        }
        try {
            return MannaApp.getRealm().where(StoreRecord.class).equalTo("wkCode", wkCode).findFirst();
        } catch (Exception e) {
            AppLogger.logError(tag, "getWorkByCode", e);
        }
        return null;
    }

    /**
     * 기사 행 파싱 (a new, unsaved row; the name filter column is filled too).
     */
    public StoreRecord parseRow(String row) {
        // The limit -1 keeps trailing empty parts. For example, "A││" gives three parts, so empty
        // last fields still reach Gson as empty strings instead of being missing.
        String[] parts = row == null ? new String[0] : row.split("\u2502", -1);
        JsonObject json = new JsonObject();
        // Parts past index 28 are ignored. A shorter row leaves the missing keys out of the JSON,
        // and Gson then leaves those fields at their defaults.
        for (int i = 0; i < parts.length && i <= 28; i++) {
            if (i >= 25 && i <= 27) {
                // Parts 25 to 27 go in through StringUtils.parseIntSafe, so the counts reach Gson
                // as numbers, not text.
                json.addProperty("C_" + i, StringUtils.parseIntSafe(parts[i]));
            } else {
                json.addProperty("C_" + i, parts[i]);
            }
        }
        StoreRecord worker = JsonParser.getInstance().getGson().fromJson(json, StoreRecord.class);
        // Fills part 29 with the normalized part 11, using the same normalize the name search
        // applies to its text.
        worker.setPart29(normalize(worker.getPart11()));
        return worker;
    }

    /**
     * 기사 저장: stored workers with the same wkCode are replaced, new ones added.
     */
    public void saveWkList(List<StoreRecord> workers, Realm.Transaction.OnSuccess successCallback,
                           Realm.Transaction.OnError errorCallback) {
        // A null list becomes an empty one, and the copy keeps later changes to the caller's list
        // out of the background transaction.
        final List<StoreRecord> list = workers == null ? new ArrayList<>() : new ArrayList<>(workers);
        try {
            MannaApp.getRealm().executeTransactionAsync(realm -> realm.insertOrUpdate(list), successCallback, errorCallback);
        } catch (Exception e) {
            AppLogger.logError(tag, "saveWkList", e);
            if (errorCallback != null) errorCallback.onError(e);
        }
    }

    private static String normalize(String value) {
        return value == null ? "" : value.replaceAll("\\s", "").toLowerCase(Locale.ROOT);
    }

    /**
     * 기사 조회 조건.
     */
    public class QueryBuilder {

        /**
         * 이름 검색: the name contains the text, ignoring spaces and case, or the phone number
         * contains it.
         */
        public RealmQuery<StoreRecord> applyNameFilter(RealmQuery<StoreRecord> query, String name) {
            if (!StringUtils.hasText(name)) {
                return query;
            }
            // Example: " 12-34 " checks wkNameFilter for "12-34", wkName for "12-34" and wkTel for
            // "1234"; any one match keeps the worker.
            return query.beginGroup()
                    .contains("wkNameFilter", normalize(name))
                    .or().contains("wkName", name.trim())
                    .or().contains("wkTel", name.trim().replace("-", ""))
                    .endGroup();
        }
    }
}
