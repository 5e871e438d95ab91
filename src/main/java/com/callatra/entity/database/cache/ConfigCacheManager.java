package com.callatra.entity.database.cache;

import com.callatra.app.AppContext;
import com.callatra.entity.database.Config;
import com.callatra.util.Logger2;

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
     * Returns null when no row matches, when N8 is false, or when the query throws. A found row is
     * returned through l0.
     */
    public Config getConfigByName(String configName) {

        try {
            RealmQuery<Config> realmQuery = AppContext.getRealm().I0(Config.class);
            realmQuery.p("cfgName", configName);

            Config config = realmQuery.w();
            if( config == null || config.N8() == false)
                return null;
            else
                return AppContext.getRealm().l0(config);
        } catch (Exception e) {
            Logger2.error(tag, "getConfigInfo", e);
        }

        return null;
    }

    /**
     * t0 runs before G0 in one transaction. A throw from w0 itself is logged and also passed to
     * errorCallback, so failures arrive there either way.
     */
    public void saveConfigList(ArrayList<Config> configList, Realm.Transaction.OnSuccess successCallback, Realm.Transaction.OnError errorCallback) {

        try {
            AppContext.getRealm().w0(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.t0(Config.class);
                    realm.G0(configList);
                }
            }, successCallback, errorCallback);
        } catch (Exception e) {
            Logger2.error(tag, "getConfigList", e);
            errorCallback.onError( e );
        }
    }

}
