/*
 * Holds a parsed reply that, unlike the other reply classes, does not extend ResponseHeader.
 * Instead it declares its own RETURN_CODE and RETURN_MESSAGE fields, plus one value read from the
 * FileImg key.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 이미지 파일 삭제 패킷
 */
public class ResFileDelete implements Serializable {
    @SerializedName("RETURN_CODE")
    private String returnCode;

    @SerializedName("RETURN_MESSAGE")
    private String returnMessage;

    /**
     * Read from the FileImg key, not a RETURN_ key. The Java field name can change freely, but
     * this annotation fixes which key Gson reads.
     */
    @SerializedName("FileImg")
    private String returnValue;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }
}
