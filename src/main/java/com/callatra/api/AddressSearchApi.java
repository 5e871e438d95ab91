/*
 * Declares the Retrofit call for address search. Every field is sent as a string in a form-encoded
 * POST. The body comes back unparsed for the caller to read. The endpoint is the per-call url,
 * resolved against the ADDR_SEARCH base that ApiClient sets.
 */
package com.callatra.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AddressSearchApi {

    @FormUrlEncoded
    @POST
    Call<ResponseBody> searchAddress(@Url String url,
                                @Field("addrType") String addrType,
                                @Field("addr") String addr,
                                @Field("rx") String rx,
                                @Field("ry") String ry,
                                @Field("radius") String radius,
                                @Field("page") String page,
                                @Field("pagesize") String pagesize);
}
