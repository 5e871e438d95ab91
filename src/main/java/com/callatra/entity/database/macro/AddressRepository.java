/*
 * Searches and saves address keywords and their groups in the Realm returned by MannaApp.getRealm.
 * Both searches read words in view order through sortedWords and then filter them in memory.
 * searchAddresses filters by text across several fields, and findAddresses by a consonant key
 * after the query has narrowed by area and group. Saves and resets run as async transactions.
 */
package com.callatra.entity.database.macro;

import com.callatra.entity.database.ProfileRecord;
import com.callatra.entity.database.SettingsRecord;
import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;
import com.callatra.util.StringUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 가맹점 주소 키워드 내부 DB: address words (StWordAddrDB) and their keyword groups
 * (StWordGrpDB). A word's type (C_1) is the key of its group. Word lists are sorted by their
 * view order, then by word.
 */
public class AddressRepository {
    private static volatile AddressRepository instance;

    /** 초성 자판 "기타" */
    private static final String KEY_OTHER = "기타";

    private final String tag = AddressRepository.class.getSimpleName();

    // 인스턴스를 반환하는 getter
    public static AddressRepository getInstance() {
        synchronized (AddressRepository.class) {  // 동기화 처리
            if (instance == null) {
                instance = new AddressRepository();
            }
        }
        return instance;
    }

    /**
     * 주소 검색: words whose word, building name, road or lot address contains the text
     * (ignoring spaces and case), or whose initial consonants start with it.
     */
    public List<ProfileRecord> searchAddresses(String text) {
        List<ProfileRecord> result = new ArrayList<>();
        String hint = normalize(text);
        // An empty or blank text gives an empty list rather than every word.
        if (hint.isEmpty()) {
            return result;
        }
        // Every stored word is read and checked in memory, so the cost grows with the whole table.
        for (ProfileRecord word : sortedWords(MannaApp.getRealm().where(ProfileRecord.class))) {
            if (normalize(word.getWord()).contains(hint)
                    || normalize(word.getBuildingName()).contains(hint)
                    || normalize(word.getRoadAddr()).contains(hint)
                    || normalize(word.getJibunAddr()).contains(hint)
                    || normalize(StringUtils.firstConsonant(word.getWord())).startsWith(hint)) {
                result.add(word);
            }
        }
        return result;
    }

    /**
     * 주소 목록. dong narrows by the sido column for dongType "0" and by the dong column for "1";
     * group by the group key; key by the consonant key of the keyboard ("ㄱ-ㄴ" keeps words whose
     * first initial is ㄱ to ㄴ, "기타" words that start with no consonant). Empty values add
     * nothing.
     */
    public List<ProfileRecord> findAddresses(String dong, String dongType, String group, String key) {
        RealmQuery<ProfileRecord> query = MannaApp.getRealm().where(ProfileRecord.class);
        if (StringUtils.hasText(dong)) {
            // Any dongType other than "1", including null, filters the sido column.
            query.equalTo("1".equals(dongType) ? "dong" : "sido", dong);
        }
        if (StringUtils.hasText(group)) {
            query.equalTo("type", group);
        }
        List<ProfileRecord> result = new ArrayList<>();
        for (ProfileRecord word : sortedWords(query)) {
            // The key check runs in memory on the initials from StringUtils.firstConsonant.
            if (matchesKey(word.getWord(), key)) {
                result.add(word);
            }
        }
        return result;
    }

    /**
     * 키워드 그룹, 표시순.
     */
    public List<SettingsRecord> findKeywords() {
        try {
            // Returns the live results as a List; they change with the database and belong to the
            // Realm's thread.
            return MannaApp.getRealm().where(SettingsRecord.class).sort("order", Sort.ASCENDING).findAll();
        } catch (Exception e) {
            AppLogger.logError(tag, "findKeywords", e);
        }
        return new ArrayList<>();
    }

    /**
     * 키워드 그룹 저장; fullSync replaces the stored groups.
     */
    public void saveKeywords(boolean fullSync, List<SettingsRecord> groups, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        try {
            MannaApp.getRealm().executeTransactionAsync(realm -> {
                // With fullSync, the delete and the insert share one transaction, so if the insert
                // fails the old groups are kept.
                if (fullSync) realm.delete(SettingsRecord.class);
                realm.insertOrUpdate(groups);
            }, successCallback, errorCallback);
        } catch (Exception e) {
            AppLogger.logError(tag, "saveKeywords", e);
            if (errorCallback != null) errorCallback.onError(e);
        }
    }

    /**
     * 주소 저장; fullSync replaces the stored words.
     */
    public void saveAddresses(boolean fullSync, List<ProfileRecord> words, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        try {
            MannaApp.getRealm().executeTransactionAsync(realm -> {
                // As in saveKeywords, deleting and inserting in one transaction means a failed
                // save leaves the old words in place.
                if (fullSync) realm.delete(ProfileRecord.class);
                realm.insertOrUpdate(words);
            }, successCallback, errorCallback);
        } catch (Exception e) {
            AppLogger.logError(tag, "saveAddresses", e);
            if (errorCallback != null) errorCallback.onError(e);
        }
    }

    /**
     * 주소 데이터 초기화: words and groups.
     */
    public void resetAddressData(Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {
        try {
            MannaApp.getRealm().executeTransactionAsync(realm -> {
                // Both tables are emptied in one transaction, so either both are cleared or
                // neither is.
                realm.delete(ProfileRecord.class);
                realm.delete(SettingsRecord.class);
            }, successCallback, errorCallback);
        } catch (Exception e) {
            AppLogger.logError(tag, "resetAddressData", e);
            if (errorCallback != null) errorCallback.onError(e);
        }
    }

    private List<ProfileRecord> sortedWords(RealmQuery<ProfileRecord> query) {
        // Sorts by viewOrder, then by word for equal orders, both ascending.
        return query.sort(new String[]{"viewOrder", "wordPk"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING}).findAll();
    }

    private static boolean matchesKey(String word, String key) {
        if (!StringUtils.hasText(key)) {
            return true;
        }
        String initials = StringUtils.firstConsonant(word);
        // An empty initials string gives the character 0, which is not a consonant, so such a word
        // counts as 기타.
        char first = initials.isEmpty() ? 0 : initials.charAt(0);
        boolean consonant = first >= 'ㄱ' && first <= 'ㅎ';
        if (KEY_OTHER.equals(key)) {
            return !consonant;
        }
        // Example: "ㄱ-ㄴ" splits into ㄱ and ㄴ. ㄲ lies between them in Unicode, so a word starting
        // with ㄲ also matches, while ㄷ does not.
        String[] range = key.split("-");
        if (range.length != 2 || range[0].isEmpty() || range[1].isEmpty()) {
            // A key that is not two non-empty parts joined by one dash, such as "ㄱ" or "ㄱ-",
            // matches no word.
            return false;
        }
        // Only the first character of each end is compared, so "ㄱㄴ-ㄷ" acts like "ㄱ-ㄷ".
        return consonant && first >= range[0].charAt(0) && first <= range[1].charAt(0);
    }

    private static String normalize(String value) {
        return value == null ? "" : value.replaceAll("\\s", "").toLowerCase(Locale.ROOT);
    }
}
