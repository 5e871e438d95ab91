/*
 * Parsed reply with two arrays: OUT_ROW1 becomes AccountInfo entries in userBankInfoList, and
 * OUT_ROW2 becomes CodeLabel entries in bankList. The lists are independent. Nothing here links an
 * account entry to a label, so any matching by code happens in the calling code.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;
import com.callatra.dto.AccountInfo;
import com.callatra.dto.CodeLabel;

import java.util.ArrayList;

public class ResUserBankInfo extends ResponseHeader {

    @SerializedName("OUT_ROW2")
    private ArrayList<CodeLabel> bankList;

    @SerializedName("OUT_ROW1")
    private ArrayList<AccountInfo> userBankInfoList;

    public ArrayList<CodeLabel> getBankList() {
        return bankList;
    }

    public ArrayList<AccountInfo> getUserBankInfoList() {
        return userBankInfoList;
    }

    public void setBankList(ArrayList<CodeLabel> bankList) {
        this.bankList = bankList;
    }

    public void setUserBankInfoList(ArrayList<AccountInfo> userBankInfoList) {
        this.userBankInfoList = userBankInfoList;
    }
}
