/*
 * Builds one shared OkHttpClient and, from three named config entries, the Retrofit services for
 * address search, bank owner lookup and file deletion. Callers reach them through getInstance and
 * the getters. Each service uses its config entry's URL as its base and the same Gson instance
 * from JsonParser. getInstance keeps one instance but replaces it whenever any service is null.
 * Because of this, a missing entry repeats every lookup and message on each call until all three
 * entries exist.
 */
package com.callatra.api;

import android.widget.Toast;

import com.callatra.MessageHelper;
import com.callatra.common.AppConfig;
import com.callatra.session.MannaApp;
import com.callatra.entity.database.Config;
import com.callatra.entity.database.cache.ConfigCacheManager;
import com.callatra.util.JsonParser;
import com.o2osys.baro_manager.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Last built instance; getInstance reads and replaces it only inside the class lock.
     */
    private static ApiClient instance;

    private AddressSearchApi addressApi;
    private FileDeleteApi fileDeleteApi;
    private BankOwnerApi bankOwnerApi;

    public static ApiClient getInstance() {
        synchronized (ApiClient.class) {
            // Checking all three services means one missing entry rebuilds the whole client, and
            // shows its messages again, on every call.
            if(instance == null || instance.addressApi == null || instance.bankOwnerApi == null
                    || instance.fileDeleteApi == null) {
                instance = new ApiClient();
            }
        }
        return instance;
    }

    /**
     * A missing config entry shows a message and leaves only its own service null. An instance
     * with a null service is rebuilt on the next call to getInstance.
     */
    private ApiClient() {
        AppConfig config = MannaApp.getConfig();

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // The single configured timeout, in milliseconds, covers connecting, reading and writing
        // alike.
        builder.connectTimeout(config.getTimeout(), TimeUnit.MILLISECONDS);
        builder.readTimeout(config.getTimeout(), TimeUnit.MILLISECONDS);
        builder.writeTimeout(config.getTimeout(), TimeUnit.MILLISECONDS);
        // OkHttp will not quietly retry a failed connection, so each such failure reaches the
        // caller.
        builder.retryOnConnectionFailure(false);
        builder.addInterceptor(new ContentTypeInterceptor());

        // This one client, with its timeouts and interceptor, backs all three Retrofit services.
        OkHttpClient client = builder.build();

        // 주소평문검색 관련 API 초기화
        Config config1 = ConfigCacheManager.getInstance().getConfigByName("ADDR_SEARCH");
        // Without ADDR_SEARCH, only the address service stays null.
        if(config1 == null) {
            Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();
        } else {
            Retrofit.Builder builder1 = new Retrofit.Builder();
            // Retrofit rejects a base URL whose path does not end in a slash. Each call's @Url is
            // resolved against this base: a relative path appends to it, and an absolute URL
            // replaces it.
            builder1.baseUrl(config1.getUrl());
            builder1.addConverterFactory(GsonConverterFactory.create(JsonParser.getInstance().getGson()));
            builder1.client(client);

            setAddressApi(builder1.build().create(AddressSearchApi.class));
        }

        // 은행계좌소유주명조회 API 초기화
        Config config4 = ConfigCacheManager.getInstance().getConfigByName("BANK_OWNER");
        // Without BANK_OWNER, only the bank owner service stays null.
        if(config4 == null) {
            Toast.makeText(MannaApp.getAppContext(), R.string.error_web_url_view, Toast.LENGTH_SHORT).show();
        } else {
            Retrofit.Builder builder4 = new Retrofit.Builder();
            builder4.baseUrl(config4.getUrl());
            builder4.addConverterFactory(GsonConverterFactory.create(JsonParser.getInstance().getGson()));
            builder4.client(client);

            bankOwnerApi = builder4.build().create(BankOwnerApi.class);
        }

        // 파일 삭제 관련 API 초기화
        Config config2 = ConfigCacheManager.getInstance().getConfigByName("FILE_DELETE");
        // This check comes last, so its early return skips nothing. Unlike the two above, it
        // reports the image upload error through MessageHelper.
        if(config2 == null) {
            MessageHelper.showToast(MannaApp.getAppContext().getString(R.string.image_upload_error_url));
            return;
        }
        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl(config2.getUrl());
        builder2.addConverterFactory(GsonConverterFactory.create(JsonParser.getInstance().getGson()));
        builder2.client(client);

        setFileDeleteApi(builder2.build().create(FileDeleteApi.class));
    }

    // adds a JSON content-type header to every request
    private class ContentTypeInterceptor implements Interceptor {

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            builder.header("content-type", "application/json; charset=utf-8");
            // header replaces any content-type already set rather than adding a second one.
            return chain.proceed(builder.build());
        }
    }

    /**
     * Null when ADDR_SEARCH was missing as this instance was built.
     */
    public AddressSearchApi getAddressApi() {
        return addressApi;
    }

    /**
     * Null when BANK_OWNER was missing as this instance was built.
     */
    public BankOwnerApi getBankOwnerApi() {
        return bankOwnerApi;
    }

    /**
     * Null when FILE_DELETE was missing as this instance was built.
     */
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
