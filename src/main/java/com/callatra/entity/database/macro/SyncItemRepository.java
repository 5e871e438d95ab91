/*
 * Keeps the locally stored share groups (CodeRecord rows) as one whole list that is saved or
 * cleared at once. Both writes run as async Realm transactions and report through the caller's
 * callbacks; when a transaction cannot even be queued, the error is logged and errorCallback is
 * called directly.
 */
package com.callatra.entity.database.macro;

import com.callatra.entity.database.CodeRecord;
import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * 공유 그룹 내부 DB (DvryShareDB). The table has no key, so a save replaces the whole list.
 */
public class SyncItemRepository {
    private static volatile SyncItemRepository instance;

    private final String tag = SyncItemRepository.class.getSimpleName();

    // 인스턴스를 반환하는 getter
    public static SyncItemRepository getInstance() {
        synchronized (SyncItemRepository.class) {  // 동기화 처리
            if (instance == null) {
                instance = new SyncItemRepository();
            }
        }
        return instance;
    }

    public void saveSyncItems(List<CodeRecord> items, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        // A null list becomes empty, so saving null just empties the table.
        final List<CodeRecord> list = items == null ? new ArrayList<>() : items;
        try {
            MannaApp.getRealm().executeTransactionAsync(realm -> {
                // Deleting and inserting in one transaction means readers see either the old list
                // or the new one, never a mix; insert is enough because the table was just
                // emptied.
                realm.delete(CodeRecord.class);
                realm.insert(list);
            }, successCallback, errorCallback);
        } catch (Exception e) {
            AppLogger.logError(tag, "saveSyncItems", e);
            if (errorCallback != null) errorCallback.onError(e);
        }
    }

    public void deleteAllSyncItems(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        try {
            // Removes every share group in the background.
            MannaApp.getRealm().executeTransactionAsync(realm -> realm.delete(CodeRecord.class), successCallback, errorCallback);
        } catch (Exception e) {
            AppLogger.logError(tag, "deleteAllSyncItems", e);
            if (errorCallback != null) errorCallback.onError(e);
        }
    }
}
