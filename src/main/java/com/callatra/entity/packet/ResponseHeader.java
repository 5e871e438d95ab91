package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 응답 전문 헤더 공통 클래스
 */
public class ResponseHeader implements Serializable{
    // 응답 코드 (1: 정상, 그 외 에러코드)
    @SerializedName("OUT_CODE")
    private String outCode;

    // 응답 메시지
    @SerializedName("OUT_MSG")
    private String outMsg;

    // 응답 값
    @SerializedName("OUT_VAL")
    private String outVal;

    /**
     * Callers treat only "1" as success and compare with "1".equals(...), so a missing OUT_CODE
     * (left null by Gson) counts as a failure.
     */
    public String getOutCode() {
        return outCode;
    }

    public String getOutMsg() {
        return outMsg;
    }

    public String getOutVal() {
        return outVal;
    }

    // Setter 메서드
    public void setOutCode(String outCode) {
        this.outCode = outCode;
    }

    public void setOutMsg(String outMsg) {
        this.outMsg = outMsg;
    }

    public void setOutVal(String outVal) {
        this.outVal = outVal;
    }
}
