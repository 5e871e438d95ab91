/*
 * Gson model for a response listing delivery riders, with the OUT_CODE, OUT_MSG and OUT_VAL header
 * inherited from ResponseHeader and the rows read from OUT_ROW1. Each row is a WkInfo whose fields
 * are bound to column keys C_0 to C_9 through @SerializedName, so the order of the Java fields
 * does not matter. Every value, coordinates included, stays a String for callers to convert.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResWkInfo extends ResponseHeader {

    /**
     * Gson leaves this null when OUT_ROW1 is missing from the JSON, so check it before iterating.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<WkInfo> wkInfoList;

    /**
     * Returns the stored list itself, so a caller's changes affect this object.
     */
    public ArrayList<WkInfo> getWkInfoList() {
        return wkInfoList;
    }

    public void setWkInfoList(ArrayList<WkInfo> wkInfoList) {
        this.wkInfoList = wkInfoList;
    }

    /**
     * 배달 라이더 정보 상세
     */
    public static class WkInfo implements Serializable {

        // 배달 라이더 업체번호
        @SerializedName("C_1")
        private String wkBizNUm;

        // 배달 라이더 인증 전화번호
        @SerializedName("C_2")
        private String wkAuthTel;

        // 배달 라이더 위도
        @SerializedName("C_4")
        private String wkLatY;

        // 배달 라이더 경도
        @SerializedName("C_5")
        private String wkLngX;

        // 배달 라이더 이름
        @SerializedName("C_0")
        private String wkName;

        // 배달 라이더 휴대폰번호
        @SerializedName("C_3")
        private String wkTel;

        // GPS 여부
        @SerializedName("C_9")
        private String gpsUseYn;

        // GPS 정밀도 정보
        @SerializedName("C_8")
        private String gpsAccuracy;

        /**
         * Bound to column C_7 and read back unchanged through getCashOstd.
         */
        @SerializedName("C_7")
        private String cashOstd;

        @SerializedName("C_6")
        private String cashWk;

        public String getCashOstd() {
            return cashOstd;
        }

        public String getCashWk() {
            return cashWk;
        }

        public String getGpsAccuracy() {
            return gpsAccuracy;
        }

        public String getGpsUseYn() {
            return gpsUseYn;
        }

        public String getWkAuthTel() {
            return wkAuthTel;
        }

        public String getWkBizNUm() {
            return wkBizNUm;
        }

        /**
         * Latitude arrives from column C_4 as text; converting it to a number is left to the
         * caller.
         */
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

        public void setCashOstd(String cashOstd) {
            this.cashOstd = cashOstd;
        }

        public void setCashWk(String cashWk) {
            this.cashWk = cashWk;
        }

        public void setGpsAccuracy(String gpsAccuracy) {
            this.gpsAccuracy = gpsAccuracy;
        }

        public void setGpsUseYn(String gpsUseYn) {
            this.gpsUseYn = gpsUseYn;
        }

        public void setWkAuthTel(String wkAuthTel) {
            this.wkAuthTel = wkAuthTel;
        }

        public void setWkBizNUm(String wkBizNUm) {
            this.wkBizNUm = wkBizNUm;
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
    }

}
