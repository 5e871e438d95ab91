package com.callatra.entity.database.cache;

import com.callatra.dto.Record;
import com.callatra.entity.database.ContactRecord;
import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;
import com.callatra.util.AppUtility;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;

public class BranchCacheManager {
    private static volatile BranchCacheManager instance;

    private final String tag = BranchCacheManager.class.getSimpleName();

    // 인스턴스를 반환하는 getter
    public static BranchCacheManager getInstance() {
        // The lock is taken on every call, not only the first, so at most one instance is ever
        // created.
        synchronized (BranchCacheManager.class) {  // 동기화 처리
            if (instance == null) {
                instance = new BranchCacheManager();
            }
        }
        return instance;
    }

    /**
     * An empty brInfo yields a Record with nothing set, never null. Parts are copied by
     * matching number, and only part0 to part9 are carried over.
     */
    public Record toDto(ContactRecord brInfo){
        Record brDto = new Record();
        if( AppUtility.isEmptyValue(brInfo) )
            return brDto;

        brDto.setPart0(brInfo.getColumn0());
        brDto.setPart1(brInfo.getColumn1());

        brDto.setPart2(brInfo.getColumn2());
        brDto.setPart3(brInfo.getColumn3());

        brDto.setPart4(brInfo.getColumn4());
        brDto.setPart9(brInfo.getColumn9());

        brDto.setPart6(brInfo.getColumn6());
        brDto.setPart7(brInfo.getColumn7());

        brDto.setPart8(brInfo.getColumn8());
        brDto.setPart5(brInfo.getColumn5());

        return brDto;
    }

    public ContactRecord getBrByCode(String brCode) {
        try {
            RealmQuery<ContactRecord> realmQuery = MannaApp.getRealm().where(ContactRecord.class);
            realmQuery.equalTo("brCode", brCode);
            ContactRecord brDb = realmQuery.findFirst();
            return brDb;
        } catch (Exception e) {
            AppLogger.logError(tag, "getBrList", e);
        }
        return null;
    }

    /**
     * With isAll, index 0 is a new ContactRecord named "전체" that is not read from the database, so
     * the returned list is never empty. Any exception is logged and the list collected so far is
     * returned.
     */
    public synchronized ArrayList<ContactRecord> getBrList(boolean isAll, boolean skipEmptyValue) {

        ArrayList<ContactRecord> brList = new ArrayList<>();
        if(isAll) {
            ContactRecord brDB = new ContactRecord();
            brDB.setColumn1("전체");
            brDB.setColumn0("");
            brDB.setColumn5("");
            brDB.setColumn6("");
            brList.add(brDB);
        }

        try {
            RealmQuery<ContactRecord> realmQuery = MannaApp.getRealm().where(ContactRecord.class);
            realmQuery.notEqualTo("dataStatus", "0");
            RealmResults<ContactRecord> realmList = realmQuery.findAll();
            StringBuilder codeStr = new StringBuilder();
            StringBuilder valueStr = new StringBuilder();
            StringBuilder etcStr = new StringBuilder();
            for (ContactRecord dbInfo : realmList) {
                // A skipped row is left out of both the list and the joined strings.
                if(skipEmptyValue && AppUtility.isEmptyString(dbInfo.getColumn6())){
                    continue;
                }
                if(isAll) {
                    codeStr.append(dbInfo.getColumn0()).append(",");
                    valueStr.append(dbInfo.getColumn6()).append(",");
                    etcStr.append(dbInfo.getColumn5()).append(",");
                }
                brList.add(dbInfo);
            }
            // 첫 항목(전체)에 모든 항목의 값을 쉼표로 이어 붙여 저장
            if(isAll && codeStr.length() > 0) {
                // Drops the trailing comma from each string. Rows (A, x, p) and (B, y, q) give
                // part0 "A,B", part6 "x,y" and part5 "p,q", so position i in all three belongs to
                // the same row. With no matching rows the three stay "".
                codeStr.delete(codeStr.length() - 1, codeStr.length());
                valueStr.delete(valueStr.length() - 1, valueStr.length());
                etcStr.delete(etcStr.length() - 1, etcStr.length());
                brList.get(0).setColumn0(codeStr.toString());
                brList.get(0).setColumn6(valueStr.toString());
                brList.get(0).setColumn5(etcStr.toString());
            }
        } catch (Exception e) {
            AppLogger.logError(tag, "getBrList", e);
        }

        return brList;
    }


    /**
     * delete runs before insertOrUpdate inside one transaction. A throw from
     * executeTransactionAsync itself is logged and also passed to brListError.
     */
    public synchronized void setBrList(ArrayList<ContactRecord> brList, Realm.Transaction.OnSuccess brListSuccess, Realm.Transaction.OnError brListError) {
        try {
            MannaApp.getRealm().executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(ContactRecord.class);
                    realm.insertOrUpdate(brList);
                }
            }, brListSuccess, brListError);
        } catch (Exception e) {
            AppLogger.logError(tag, "setBrList", e);
            brListError.onError(e);
        }
    }

}
