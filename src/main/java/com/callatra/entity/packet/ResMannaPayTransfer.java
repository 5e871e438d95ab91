/*
 * Gson fills mannaPayTransferList from OUT_ROW1, one MannaPayTransfer per possible recipient, and
 * the header comes from ResponseHeader. Each row's six values stay Strings, tgtType and the cash
 * amount included, and are null when their key is missing.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 만나페이 송금 대상 목록 (ST01_25_V02). A row also travels to MannaPayTransferActivity as the
 * MANNA_PAY_TRANSFER extra, so it is Serializable.
 */
public class ResMannaPayTransfer extends ResponseHeader {

    /**
     * Null rather than empty when the reply has no OUT_ROW1 key.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<MannaPayTransfer> mannaPayTransferList;

    public ArrayList<MannaPayTransfer> getMannaPayTransferList() {
        return mannaPayTransferList;
    }

    /**
     * tgtType: 1 본사, 2 총판, 3 가맹점, 4 배송원 (index + 1 of R.array.manna_pay_transfer_key).
     */
    public static class MannaPayTransfer implements Serializable {
        @SerializedName("C_0")
        private String tgtCode;

        @SerializedName("C_1")
        private String tgtName;

        @SerializedName("C_2")
        private String tgtTypeName;

        /**
         * Code text: for example "3" is a 가맹점, and subtracting one from its integer value gives
         * index 2 in R.array.manna_pay_transfer_key.
         */
        @SerializedName("C_3")
        private String tgtType;

        @SerializedName("C_4")
        private String tgtTel;

        /**
         * Unformatted text; parse it before any arithmetic or money formatting.
         */
        @SerializedName("C_5")
        private String tgtCash;

        public String getTgtCode() {
            return tgtCode;
        }

        /**
         * The setters let code change a row after parsing, before it is passed on as the extra.
         */
        public void setTgtCode(String tgtCode) {
            this.tgtCode = tgtCode;
        }

        public String getTgtName() {
            return tgtName;
        }

        public void setTgtName(String tgtName) {
            this.tgtName = tgtName;
        }

        public String getTgtTypeName() {
            return tgtTypeName;
        }

        public String getTgtType() {
            return tgtType;
        }

        public void setTgtType(String tgtType) {
            this.tgtType = tgtType;
        }

        public String getTgtTel() {
            return tgtTel;
        }

        public void setTgtTel(String tgtTel) {
            this.tgtTel = tgtTel;
        }

        public String getTgtCash() {
            return tgtCash;
        }

        public void setTgtCash(String tgtCash) {
            this.tgtCash = tgtCash;
        }
    }
}
