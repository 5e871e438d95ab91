/*
 * Binds the OUT_ROW1 array to a list of ResultCode rows beside the inherited ResponseHeader
 * fields; the getter returns that list itself, null if absent.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;
import com.callatra.dto.ResultCode;

import java.util.ArrayList;

public class ResRequestAuth extends ResponseHeader {
    @SerializedName("OUT_ROW1")
    private ArrayList<ResultCode> authList;

    public ArrayList<ResultCode> getAuthList() {
        return authList;
    }

    public void setAuthList(ArrayList<ResultCode> authList) {
        this.authList = authList;
    }
}
