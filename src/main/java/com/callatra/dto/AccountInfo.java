/*
 * Maps one account row from positional keys C_0 to C_3 through Gson's SerializedName. The field
 * names do not follow the contents: code holds the account number and label the holder name, so go
 * by the comments above each field rather than the getter names.
 */
package com.callatra.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 출금 계좌 정보 (ResUserBankInfo OUT_ROW1): bank code and name, account number, holder name.
 */
public class AccountInfo implements Serializable {
    // 은행 코드
    @SerializedName("C_0")
    private String bankCode;

    // 은행명
    @SerializedName("C_1")
    private String bankTypeName;

    // 계좌번호
    @SerializedName("C_2")
    private String code;

    // 예금주
    @SerializedName("C_3")
    private String label;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankTypeName() {
        return bankTypeName;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
