/*
 * Maps one pay history row from keys C_0 to C_5 through Gson. Every value, amounts included, stays
 * text, so signs and number formats are as the server sent them.
 */
package com.callatra.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 만나페이 내역의 한 행 (ResPay OUT_ROW1). The log number of the last row is the cursor of the
 * next page.
 */
public class ItemRecord implements Serializable {
    // 내역 번호
    @SerializedName("C_0")
    private String logNo;

    // 일시
    @SerializedName("C_1")
    private String date;

    // 구분
    @SerializedName("C_2")
    private String type;

    // 증감 금액
    @SerializedName("C_3")
    private String addCash;

    // 잔액
    @SerializedName("C_4")
    private String remainCash;

    // 메모
    @SerializedName("C_5")
    private String memo;

    public String getLogNo() {
        return logNo;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getAddCash() {
        return addCash;
    }

    public String getRemainCash() {
        return remainCash;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * The only setter: the memo alone can be replaced after the row is parsed.
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }
}
