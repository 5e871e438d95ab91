/*
 * Gson maps an account list response here. Each element of the OUT_ROW1 array becomes a
 * HdBankAccount row, filled from keys C_0 through C_3 into four String fields, and the rows are
 * held in hdBankAccountList. Apart from what it inherits from ResponseHeader, the class adds only
 * this list and its accessors, and the row type is Serializable.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResHdBankAccount extends ResponseHeader {
    /**
     * Fields map by position, C_0 to C_3, so the column order in the payload decides which getter
     * returns which value.
     */
    public static class HdBankAccount implements Serializable {
        @SerializedName("C_0") private String hdName;
        @SerializedName("C_1") private String cybankTypeName;
        @SerializedName("C_2") private String cybankAccount;
        @SerializedName("C_3") private String cashHd;

        public String getCashHd() {
            return cashHd;
        }

        public String getCybankAccount() {
            return cybankAccount;
        }

        public String getCybankTypeName() {
            return cybankTypeName;
        }

        public String getHdName() {
            return hdName;
        }

        public void setCashHd(String cashHd) {
            this.cashHd = cashHd;
        }

        public void setCybankAccount(String cybankAccount) {
            this.cybankAccount = cybankAccount;
        }

        public void setCybankTypeName(String cybankTypeName) {
            this.cybankTypeName = cybankTypeName;
        }

        public void setHdName(String hdName) {
            this.hdName = hdName;
        }
    }
    /**
     * Null if OUT_ROW1 is absent. The getter hands out this list itself, not a copy.
     */
    @SerializedName("OUT_ROW1") private ArrayList<HdBankAccount> hdBankAccountList;

    public ArrayList<HdBankAccount> getHdBankAccountList() {
        return hdBankAccountList;
    }

    public void setHdBankAccountList(ArrayList<HdBankAccount> hdBankAccountList) {
        this.hdBankAccountList = hdBankAccountList;
    }
}
