/*
 * Maps one code and name pair from the keys C_0 and C_1 through Gson; both fields are null when a
 * key is missing from the row.
 */
package com.callatra.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 코드와 이름 한 쌍 (ResUserBankInfo OUT_ROW2: the bank list).
 */
public class CodeLabel implements Serializable {
    @SerializedName("C_0")
    private String code;

    @SerializedName("C_1")
    private String label;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
