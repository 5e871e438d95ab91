/*
 * Parsed reply carrying two related arrays: OUT_ROW1 becomes OrderInfo rows and OUT_ROW2 becomes
 * WkMember rows. An OrderInfo row names a cthWkCode and a WkMember row carries a wkCode, so
 * matching those two string values is how a caller links an order row to a member row. Both row
 * types are static nested classes that Gson builds directly, and both keep coordinates and counts
 * as strings. WkMember also has one field that no column fills.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResWkCthTgt extends ResponseHeader {

    /**
     * Filled from OUT_ROW1. The field is a list even though its name is singular, so callers index
     * into it, and an empty or absent array yields an empty list or null.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<OrderInfo> orderInfo;

    /**
     * Filled from OUT_ROW2 and kept independent of orderInfo. Gson does not pair entries of the
     * two lists by position.
     */
    @SerializedName("OUT_ROW2")
    private ArrayList<WkMember> wkMemberList;

    public ArrayList<OrderInfo> getOrderInfo() {
        return orderInfo;
    }

    public ArrayList<WkMember> getWkMemberList() {
        return wkMemberList;
    }

    public void setOrderInfo(ArrayList<OrderInfo> orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setWkMemberList(ArrayList<WkMember> wkMemberList) {
        this.wkMemberList = wkMemberList;
    }

    public ResWkCthTgt() {}

    /**
     * One row of OUT_ROW1 with columns C_0 to C_4. It is static, so it needs no enclosing
     * response. ordStCode and ordStName arrive as separate columns, and nothing here checks that
     * they agree.
     */
    public static class OrderInfo implements Serializable {

        @SerializedName("C_0")
        private String ordStCode;
        @SerializedName("C_1")
        private String ordStName;
        /**
         * saLatY and saLngX are coordinates in C_2 and C_3, held as strings. Distance or map code
         * must parse them and handle null or blank values itself.
         */
        @SerializedName("C_2")
        private String saLatY;
        @SerializedName("C_3")
        private String saLngX;
        /**
         * cthWkCode in C_4 is the value a caller can compare with WkMember.wkCode to find the
         * matching member row.
         */
        @SerializedName("C_4")
        private String cthWkCode;

        public String getCthWkCode() {
            return cthWkCode;
        }

        public String getOrdStCode() {
            return ordStCode;
        }

        public String getOrdStName() {
            return ordStName;
        }

        public String getSaLatY() {
            return saLatY;
        }

        public String getSaLngX() {
            return saLngX;
        }

        public void setCthWkCode(String cthWkCode) {
            this.cthWkCode = cthWkCode;
        }

        public void setOrdStCode(String ordStCode) {
            this.ordStCode = ordStCode;
        }

        public void setOrdStName(String ordStName) {
            this.ordStName = ordStName;
        }

        public void setSaLatY(String saLatY) {
            this.saLatY = saLatY;
        }

        public void setSaLngX(String saLngX) {
            this.saLngX = saLngX;
        }
    }

    /**
     * One row of OUT_ROW2 with columns C_0 to C_8 plus one unmapped field. It is static, so Gson
     * and callers can create it without an enclosing response.
     */
    public static class WkMember implements Serializable {

        /**
         * wkCode in C_0 is the key that OrderInfo.cthWkCode can be matched against. wkBizNum and
         * wkName follow in C_1 and C_2.
         */
        @SerializedName("C_0")
        private String wkCode;
        @SerializedName("C_1")
        private String wkBizNum;
        @SerializedName("C_2")
        private String wkName;
        @SerializedName("C_3")
        private String cthCnt;
        @SerializedName("C_4")
        private String wkTel;
        @SerializedName("C_5")
        private String stName;
        /**
         * wkDis in C_6 and the coordinates wkLatY and wkLngX in C_7 and C_8 are all strings, so
         * any sorting by distance needs parsing first; string order puts "10" before "9".
         */
        @SerializedName("C_6")
        private String wkDis;
        @SerializedName("C_7")
        private String wkLatY;
        @SerializedName("C_8")
        private String wkLngX;

        private String connectYn;

        public String getConnectYn() {
            return connectYn;
        }

        public String getCthCnt() {
            return cthCnt;
        }

        public String getStName() {
            return stName;
        }

        public String getWkBizNum() {
            return wkBizNum;
        }

        public String getWkCode() {
            return wkCode;
        }

        public String getWkDis() {
            return wkDis;
        }

        public String getWkLatY() {
            return wkLatY;
        }

        public String getWkLngX() {
            return wkLngX;
        }

        public String getWkName() {
            return wkName;
        }

        public String getWkTel() {
            return wkTel;
        }

        public void setConnectYn(String connectYn) {
            this.connectYn = connectYn;
        }

        public void setCthCnt(String cthCnt) {
            this.cthCnt = cthCnt;
        }

        public void setStName(String stName) {
            this.stName = stName;
        }

        public void setWkBizNum(String wkBizNum) {
            this.wkBizNum = wkBizNum;
        }

        public void setWkCode(String wkCode) {
            this.wkCode = wkCode;
        }

        public void setWkDis(String wkDis) {
            this.wkDis = wkDis;
        }

        public void setWkLatY(String wkLatY) {
            this.wkLatY = wkLatY;
        }

        public void setWkLngX(String wkLngX) {
            this.wkLngX = wkLngX;
        }

        public void setWkName(String wkName) {
            this.wkName = wkName;
        }

        public void setWkTel(String wkTel) {
            this.wkTel = wkTel;
        }

        public WkMember() {}
    }
}
