/*
 * Maps only key C_0 of the reply row through Gson; any other columns of the row are ignored.
 */
package com.callatra.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 인증요청 응답의 한 행: 인증 확인에 다시 보내는 키.
 */
public class ResultCode implements Serializable {

    @SerializedName("C_0")
    private String key;

    public String getKey() {
        return key;
    }
}
