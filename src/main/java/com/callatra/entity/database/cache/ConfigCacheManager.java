package com.callatra.entity.database.cache;

import com.callatra.entity.database.Config;
import com.callatra.session.MannaApp;
import com.callatra.util.AppLogger;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;

public class ConfigCacheManager {
    private static volatile ConfigCacheManager instance;

    private final String tag = ConfigCacheManager.class.getSimpleName();

    // 인스턴스를 반환하는 getter
    public static ConfigCacheManager getInstance() {
        synchronized (ConfigCacheManager.class) {  // 동기화 처리
            if (instance == null) {
                instance = new ConfigCacheManager();
            }
        }
        return instance;
    }

    /**
     * Returns null when no row matches, when isValid is false, or when the query throws. A found
     * row is returned as a detached copy (copyFromRealm).
     */
    public Config getConfigByName(String configName) {

        try {
            RealmQuery<Config> realmQuery = MannaApp.getRealm().where(Config.class);
            realmQuery.equalTo("cfgName", configName);

            Config config = realmQuery.findFirst();
            if( config == null || config.isValid() == false)
                return null;
            else
                return MannaApp.getRealm().copyFromRealm(config);
        } catch (Exception e) {
            AppLogger.logError(tag, "getConfigInfo", e);
        }

        return null;
    }

    /**
     * delete runs before insertOrUpdate in one transaction. A throw from executeTransactionAsync
     * itself is logged and also passed to errorCallback, so failures arrive there either way.
     */
    public void saveConfigList(ArrayList<Config> configList, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {

        try {
            MannaApp.getRealm().executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(Config.class);
                    realm.insertOrUpdate(configList);
                }
            }, successCallback, errorCallback);
        } catch (Exception e) {
            AppLogger.logError(tag, "getConfigList", e);
            errorCallback.onError( e );
        }
    }

}
