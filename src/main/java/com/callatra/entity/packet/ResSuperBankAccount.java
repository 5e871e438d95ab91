/*
 * Parsed reply whose OUT_ROW1 array Gson turns into SuperBankAccount rows, each binding four
 * positional columns to named string fields. The outer list is held by reference and is null when
 * the key is absent. Each row is a plain holder with no validation or conversion of the values it
 * receives.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResSuperBankAccount extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<SuperBankAccount> superBankAccountList;

    public ArrayList<SuperBankAccount> getSuperBankAccountList() {
        return superBankAccountList;
    }

    public void setSuperBankAccountList(ArrayList<SuperBankAccount> superBankAccountList) {
        this.superBankAccountList = superBankAccountList;
    }

    /**
     * A static nested class, unlike the inner row classes elsewhere in this package. Its instances
     * need no enclosing response, so the implicit no-argument constructor builds one directly.
     */
    public static class SuperBankAccount implements Serializable {

        /**
         * Keys C_0 to C_3 fix the column order: brName, cybankTypeName, cybankAccount, then
         * cashBr. A shift in the server's columns moves values into the wrong fields without
         * raising any error.
         */
        @SerializedName("C_0")
        private String brName;
        @SerializedName("C_1")
        private String cybankTypeName;
        @SerializedName("C_2")
        private String cybankAccount;
        @SerializedName("C_3")
        private String cashBr;

        public String getBrName() {
            return brName;
        }

        public String getCashBr() {
            return cashBr;
        }

        public String getCybankAccount() {
            return cybankAccount;
        }

        public String getCybankTypeName() {
            return cybankTypeName;
        }

        public void setBrName(String brName) {
            this.brName = brName;
        }

        public void setCashBr(String cashBr) {
            this.cashBr = cashBr;
        }

        public void setCybankAccount(String cybankAccount) {
            this.cybankAccount = cybankAccount;
        }

        public void setCybankTypeName(String cybankTypeName) {
            this.cybankTypeName = cybankTypeName;
        }
    }
}
