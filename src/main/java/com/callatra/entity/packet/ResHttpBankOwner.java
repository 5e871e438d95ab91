/*
 * Unlike the other packets, this one does not extend ResponseHeader. It declares its own RES_CODE
 * and RES_MSG fields and binds flat, named JSON keys instead of positional C_n columns inside an
 * OUT_ROW array. Gson fills all seven String fields directly from the top-level object, and any
 * missing key leaves its field null.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResHttpBankOwner implements Serializable {
    /**
     * The result code and message live here rather than in a base class, so code that handles
     * ResponseHeader subclasses generically does not accept this type.
     */
    @SerializedName("RES_CODE") private String resCode;
    @SerializedName("RES_MSG") private String resMsg;
    @SerializedName("BANK_OWNER") private String bankOwner;
    @SerializedName("snd_code") private String sndCode;
    @SerializedName("tgt_code") private String tgtCode;
    @SerializedName("bank_type") private String bankType;
    @SerializedName("bank_account") private String bankAccount;

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankOwner() {
        return bankOwner;
    }

    public String getBankType() {
        return bankType;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }

    public String getSndCode() {
        return sndCode;
    }

    public String getTgtCode() {
        return tgtCode;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankOwner(String bankOwner) {
        this.bankOwner = bankOwner;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public void setSndCode(String sndCode) {
        this.sndCode = sndCode;
    }

    public void setTgtCode(String tgtCode) {
        this.tgtCode = tgtCode;
    }
}
