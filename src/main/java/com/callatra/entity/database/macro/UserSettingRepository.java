/*
 * Stores the user's memo shortcuts and message phrases as LabelEntry rows in the app's Realm.
 * Reads return detached copies; saving assigns numbers to new entries and marks every saved entry
 * as in use, and deleting removes by number. All calls run synchronously on the calling thread,
 * and failures are only logged.
 */
package com.callatra.entity.database.macro;

import com.callatra.entity.database.LabelEntry;
import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * 사용자 설정 내부 DB (UserSettingDB): memo shortcuts (type 1) and message phrases (types 2 and
 * 3). A saved setting is in use (dataStatus 1); one saved without a number gets the next free one.
 */
public class UserSettingRepository {
    private static volatile UserSettingRepository instance;

    private final String tag = UserSettingRepository.class.getSimpleName();

    // 인스턴스를 반환하는 getter
    public static UserSettingRepository getInstance() {
        synchronized (UserSettingRepository.class) {  // 동기화 처리
            if (instance == null) {
                instance = new UserSettingRepository();
            }
        }
        return instance;
    }

    /**
     * 유형과 사용 여부가 같은 설정, 번호순 (detached copies: change them, then save them).
     */
    public List<LabelEntry> findUserSettings(int type, int dataStatus, Sort sort) {
        try {
            Realm realm = MannaApp.getRealm();
            // copyFromRealm returns detached copies, so edits to them reach the DB only through
            // saveUserSettings; a null sort means ascending.
            return realm.copyFromRealm(realm.where(LabelEntry.class)
                    .equalTo("type", type)
                    .equalTo("dataStatus", dataStatus)
                    .sort("no", sort == null ? Sort.ASCENDING : sort)
                    .findAll());
        } catch (Exception e) {
            AppLogger.logError(tag, "findUserSettings", e);
        }
        return new ArrayList<>();
    }

    public void saveUserSetting(LabelEntry setting) {
        List<LabelEntry> settings = new ArrayList<>();
        settings.add(setting);
        saveUserSettings(settings);
    }

    public void saveUserSettings(List<LabelEntry> settings) {
        // A null or empty list returns without opening a transaction.
        if (settings == null || settings.isEmpty()) {
            return;
        }
        try {
            MannaApp.getRealm().executeTransaction(realm -> {
                // The row with the highest "no" gives the next number: if its id is 7, new
                // settings get 8, 9 and so on, in list order.
                LabelEntry last = realm.where(LabelEntry.class).sort("no", Sort.DESCENDING).findFirst();
                int nextId = last == null ? 1 : last.getId() + 1;
                for (LabelEntry setting : settings) {
                    // An id of 0 or less marks a setting that has not been saved yet.
                    if (setting.getId() <= 0) {
                        setting.setId(nextId++);
                    }
                    // Every saved setting becomes in use, whatever dataStatus the caller set.
                    setting.setDataStatus(1);
                    realm.insertOrUpdate(setting);
                }
            });
        } catch (Exception e) {
            AppLogger.logError(tag, "saveUserSettings", e);
        }
    }

    public void deleteUserSetting(int id) {
        try {
            // Deletes every row whose "no" equals id; when none matches, nothing changes.
            MannaApp.getRealm().executeTransaction(realm ->
                    realm.where(LabelEntry.class).equalTo("no", id).findAll().deleteAllFromRealm());
        } catch (Exception e) {
            AppLogger.logError(tag, "deleteUserSetting", e);
        }
    }
}
