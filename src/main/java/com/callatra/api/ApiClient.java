package com.callatra.api;

import android.widget.Toast;

import com.callatra.MessageHelper;
import com.callatra.app.AppConfig;
import com.callatra.app.AppContext;
import com.callatra.entity.database.Config;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.util.JsonParser;
import com.o2osys.baro_manager.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import k.a0;
import k.c0;
import k.u;
import k.x;

import m.s;

/**
 * Holds the three HTTP services, all built once from cached config URLs.
 */
public class ApiClient {

    private static ApiClient instance;

    private AddressSearchApi addressApi;
    private FileDeleteApi fileDeleteApi;
    private BankOwnerApi bankOwnerApi;

    public static ApiClient getInstance() {
        // The lock makes sure only one instance is ever built, even when two threads call at once.
        synchronized (ApiClient.class) {
            if(instance == null) {
                instance = new ApiClient();
            }
        }
        return instance;
    }

    /**
     * A missing config entry shows a message and returns early, so every service built after it
     * stays null. The instance is still stored, and it is never rebuilt for the life of the
     * process.
     */
    private ApiClient() {
        AppConfig config = AppContext.getConfig();

        x.b builder = new x().w();
        builder.e(config.getTimeout(), TimeUnit.MILLISECONDS);
        builder.d(config.getTimeout(), TimeUnit.MILLISECONDS);
        builder.g(config.getTimeout(), TimeUnit.MILLISECONDS);
        builder.f(false);
        builder.a(new ContentTypeInterceptor());

        // One client is shared by the three services, so the interceptor and timeouts apply to all
        // of them.
        x client = builder.b();

        // 주소평문검색 관련 API 초기화
        Config config1 = ConfigCacheManager.getInstance().getConfigByName("ADDR_SEARCH");
        // Without ADDR_SEARCH, all three getters return null.
        if(config1 == null) {
            Toast.makeText(AppContext.getContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();
            return;
        }

        s.b builder1 = new s.b();
        builder1.b(config1.getUrl());
        builder1.a(m.x.a.a.f(JsonParser.getInstance().getGson()));
        builder1.f(client);

        setAddressApi(builder1.d().b(AddressSearchApi.class));

        // 은행계좌소유주명조회 API 초기화
        Config config4 = ConfigCacheManager.getInstance().getConfigByName("BANK_OWNER");
        // Without BANK_OWNER, only the address service is set.
        if(config4 == null) {
            Toast.makeText(AppContext.getContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();
            return;
        }
        s.b builder4 = new s.b();
        builder4.b(config4.getUrl());
        builder4.a(m.x.a.a.f(JsonParser.getInstance().getGson()));
        builder4.f(client);

        bankOwnerApi = builder4.d().b(BankOwnerApi.class);

        // 파일 삭제 관련 API 초기화
        Config config2 = ConfigCacheManager.getInstance().getConfigByName("FILE_DELETE");
        // Without FILE_DELETE, only the file delete service stays null.
        if(config2 == null) {
            MessageHelper.showToast(AppContext.getContext().getString(R.string.image_upload_error_url));
            return;
        }
        s.b builder2 = new s.b();
        builder2.b(config2.getUrl());
        builder2.a(m.x.a.a.f(JsonParser.getInstance().getGson()));
        builder2.f(client);

        setFileDeleteApi(builder2.d().b(FileDeleteApi.class));
    }

    // adds a JSON content-type header to every request
    private class ContentTypeInterceptor implements u {

        @Override
        public c0 a(u.a chain) throws IOException {
            a0.a builder = chain.d().g();
            builder.a("content-type", "application/json; charset=utf-8");
            return chain.e(builder.b());
        }
    }

    /**
     * Returns null when its config entry was missing at build time.
     */
    public AddressSearchApi getAddressApi() {
        return addressApi;
    }

    public BankOwnerApi getBankOwnerApi() {
        return bankOwnerApi;
    }

    public FileDeleteApi getFileDeleteApi() {
        return fileDeleteApi;
    }

    public void setAddressApi(AddressSearchApi addressApi) {
        this.addressApi = addressApi;
    }

    public void setFileDeleteApi(FileDeleteApi fileDeleteApi) {
        this.fileDeleteApi = fileDeleteApi;
    }
}
