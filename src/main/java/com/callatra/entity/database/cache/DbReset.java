/*
 * Switches the app between per-user Realm files and empties them. initDatabase and reset both go
 * through open, which makes a configuration the default and keeps one instance of it in openRealm
 * until the next switch. clear works on whatever Realm is the default at that moment, so the order
 * of open and clear in each method decides which file is emptied.
 */
package com.callatra.entity.database.cache;

import com.callatra.entity.database.ProductRecord2;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * 내부 DB 설정과 초기화. A login works in the Realm named after its user ("<userId>.realm"); ""
 * stands for the default Realm ("default.realm", the one Realm.init sets up), which is also the
 * Realm between a logout and the next login. RealmNameChecker compares the name of the default
 * Realm across logins and asks for "" when it changed.
 */
public class DbReset {
    private static volatile DbReset instance;

    /** 메세지 목록 한 페이지 건수 */
    private static final int MESSAGE_PAGE_SIZE = 50;

    private final String tag = DbReset.class.getSimpleName();

    /**
     * The default Realm, held open until another one becomes the default.
     */
    private Realm openRealm;

    // 인스턴스를 반환하는 getter
    public static DbReset getInstance() {
        // Locks on every call, not only the first, so no two threads can create separate
        // instances.
        synchronized (DbReset.class) {  // 동기화 처리
            if (instance == null) {
                instance = new DbReset();
            }
        }
        return instance;
    }

    /**
     * Makes the Realm of userId the default and opens it. An empty userId selects the default
     * Realm and deletes what it holds, so the session starts from an empty database.
     */
    public synchronized void initDatabase(String userId) {
        boolean isDefault = AppUtility.isEmptyString(userId);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        if (!isDefault) {
            builder.name(userId + ".realm");
        }
        // open runs before the log line and before clear, so both see the new default
        // configuration. For an empty userId, this empties default.realm, not the previous user's
        // file.
        open(builder.build());
        AppLogger.logDebug(tag, "initDatabase:" + Realm.getDefaultConfiguration().getRealmFileName());
        if (isDefault) {
            clear();
        }
    }

    /**
     * 로그아웃 시 초기화: deletes everything in the current Realm, then makes the default Realm the
     * default again. A failed delete is logged and the switch still happens.
     */
    public synchronized void reset() {
        try {
            // Runs while the user's Realm is still the default, so the user's file is the one
            // emptied before the switch.
            clear();
        } catch (Exception e) {
            AppLogger.logError(tag, "reset", e);
        }
        open(new RealmConfiguration.Builder().build());
    }

    /**
     * One page of stored messages, newest first, as detached copies. A msgNo above 0 is the last
     * message already shown, and the page continues below it; 0 or less gives the first page. Any
     * error is logged and gives an empty list.
     */
    public List<ProductRecord2> getMessages(long msgNo) {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmQuery<ProductRecord2> query = realm.where(ProductRecord2.class);
            // Example: with stored numbers 1 to 120, msgNo 0 gives 120 down to 71. Then msgNo 71
            // gives 70 down to 21, and msgNo 21 gives 20 down to 1, which is fewer than a page.
            if (msgNo > 0L) {
                query.lessThan("msgNo", msgNo);
            }
            RealmResults<ProductRecord2> messages = query.sort("msgNo", Sort.DESCENDING).findAll();
            // Copies the page out because the Realm is closed when the try block ends, and managed
            // objects could not be read after that.
            return realm.copyFromRealm(messages.subList(0, Math.min(MESSAGE_PAGE_SIZE, messages.size())));
        } catch (Exception e) {
            AppLogger.logError(tag, "getMessages", e);
        }
        return new ArrayList<>();
    }

    private void open(RealmConfiguration configuration) {
        Realm.setDefaultConfiguration(configuration);
        Realm previous = openRealm;
        // The new instance is taken before the old one is closed, so the old file is closed only
        // after the new default is open.
        openRealm = Realm.getDefaultInstance();
        if (previous != null) {
            previous.close();
        }
    }

    private void clear() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
        // 코드도 지워졌으니 다음에 쓸 때 다시 받도록 한다 (ensureCodeLoaded).
        CodeCacheManager.getInstance().clearCodeList();
    }
}
