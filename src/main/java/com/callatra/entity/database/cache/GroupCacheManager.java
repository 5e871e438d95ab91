/*
 * Singleton whose two methods each hand a Realm.Transaction, together with the caller's success
 * and error callbacks, to w0 on AppContext.getRealm(). The clearGroups transaction calls t0 with
 * GroupInfo.class. The saveGroups transaction calls t0 with GroupInfo.class and then E0 with the
 * given list, in that order within one transaction body.
 */
package com.callatra.entity.database.cache;

import com.callatra.app.AppContext;
import com.callatra.entity.database.GroupInfo;

import io.realm.Realm;

import java.util.ArrayList;

public class GroupCacheManager {
    private static volatile GroupCacheManager instance;

    // 인스턴스를 반환하는 getter
    public static GroupCacheManager getInstance() {
        synchronized (GroupCacheManager.class) {  // 동기화 처리
            if (instance == null) {
                instance = new GroupCacheManager();
            }
        }
        return instance;
    }


    public void clearGroups(Realm.Transaction.OnSuccess callback, Realm.Transaction.OnError errorCallback) {

        AppContext.getRealm().w0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.t0(GroupInfo.class);
            }
        }, callback, errorCallback);

    }


    public void saveGroups(ArrayList<GroupInfo> weightDeliveryGroupList, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {

        AppContext.getRealm().w0(r -> {
            r.t0(GroupInfo.class);
            r.E0(weightDeliveryGroupList);
        }, successCallback, errorCallback);


    }

}
