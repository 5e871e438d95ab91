package com.callatra.entity.database.cache;

import com.callatra.app.AppContext;
import com.callatra.entity.database.BrDB;
import com.callatra.model.dto.BranchDto;
import com.callatra.util.Logger2;
import com.callatra.util.ObjectUtils;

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
     * An empty brInfo yields a BranchDto with nothing set, never null. Parts are copied by
     * matching number, and only part0 to part9 are carried over.
     */
    public BranchDto toDto(BrDB brInfo){
        BranchDto brDto = new BranchDto();
        if( ObjectUtils.isEmpty(brInfo) )
            return brDto;

        brDto.setPart0(brInfo.getPart0());
        brDto.setPart1(brInfo.getPart1());

        brDto.setPart2(brInfo.getPart2());
        brDto.setPart3(brInfo.getPart3());

        brDto.setPart4(brInfo.getPart4());
        brDto.setPart9(brInfo.getPart9());

        brDto.setPart6(brInfo.getPart6());
        brDto.setPart7(brInfo.getPart7());

        brDto.setPart8(brInfo.getPart8());
        brDto.setPart5(brInfo.getPart5());

        return brDto;
    }

    public BrDB getBrByCode(String brCode) {
        try {
            RealmQuery<BrDB> realmQuery = AppContext.getRealm().I0(BrDB.class);
            realmQuery.p("brCode", brCode);
            BrDB brDb = realmQuery.w();
            return brDb;
        } catch (Exception e) {
            Logger2.error(tag, "getBrList", e);
        }
        return null;
    }

    /**
     * With isAll, index 0 is a new BrDB named "전체" that is not read from the database, so the
     * returned list is never empty. Any exception is logged and the list collected so far is
     * returned.
     */
    public synchronized ArrayList<BrDB> getBrList(boolean isAll, boolean skipEmptyValue) {

        ArrayList<BrDB> brList = new ArrayList<>();
        if(isAll) {
            BrDB brDB = new BrDB();
            brDB.setName("전체");
            brDB.setPart0("");
            brDB.setPart5("");
            brDB.setPart6("");
            brList.add(brDB);
        }

        try {
            RealmQuery<BrDB> realmQuery = AppContext.getRealm().I0(BrDB.class);
            realmQuery.H("dataStatus", "0");
            RealmResults<BrDB> realmList = realmQuery.v();
            StringBuilder codeStr = new StringBuilder();
            StringBuilder valueStr = new StringBuilder();
            StringBuilder etcStr = new StringBuilder();
            for (BrDB dbInfo : realmList) {
                // A skipped row is left out of both the list and the joined strings.
                if(skipEmptyValue && ObjectUtils.isEmptyText(dbInfo.getPart6())){
                    continue;
                }
                if(isAll) {
                    codeStr.append(dbInfo.getPart0()).append(",");
                    valueStr.append(dbInfo.getPart6()).append(",");
                    etcStr.append(dbInfo.getPart5()).append(",");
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
                brList.get(0).setPart0(codeStr.toString());
                brList.get(0).setPart6(valueStr.toString());
                brList.get(0).setPart5(etcStr.toString());
            }
        } catch (Exception e) {
            Logger2.error(tag, "getBrList", e);
        }

        return brList;
    }


    /**
     * t0 runs before G0 inside one transaction. A throw from w0 itself is logged and also passed
     * to brListError.
     */
    public synchronized void setBrList(ArrayList<BrDB> brList, Realm.Transaction.OnSuccess brListSuccess, Realm.Transaction.OnError brListError) {
        try {
            AppContext.getRealm().w0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.t0(BrDB.class);
                    realm.G0(brList);
                }
            }, brListSuccess, brListError);
        } catch (Exception e) {
            Logger2.error(tag, "setBrList", e);
            brListError.onError(e);
        }
    }

}
