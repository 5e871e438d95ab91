/*
 * Bank owner lookup: posts a ResHttpBankOwner as a JSON body and reads the reply into the same
 * type.
 */
package com.callatra.api;

import com.callatra.entity.packet.ResHttpBankOwner;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BankOwnerApi {

    @POST
    Call<ResHttpBankOwner> getBankOwner(@Url String url, @Body ResHttpBankOwner req);
}
