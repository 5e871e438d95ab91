/*
 * Maps only C_2 of the row through Gson; C_0 and C_1 are dropped and the balance stays text.
 */
package com.callatra.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 가맹점 정보의 한 행 (ResStInfo OUT_ROW1): store code, name and its pay balance.
 */
public class TaxInfo implements Serializable {
    // 가맹점 만나페이 잔액 (C_0 가맹점코드, C_1 가맹점명)
    @SerializedName("C_2")
    private String cashSt;

    public String getCashSt() {
        return cashSt;
    }
}
