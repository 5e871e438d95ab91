/*
 * File deletion request that sends one file name as the form field FileImg and reads the reply as
 * a list of ResFileDelete entries.
 */
package com.callatra.api;

import com.callatra.entity.packet.ResFileDelete;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FileDeleteApi {

    @FormUrlEncoded
    @POST
    Call<List<ResFileDelete>> deleteFile(@Url String url, @Field("FileImg") String fileName);
}
