/*
 * Holds a parsed reply whose OUT_ROW1 array Gson maps into DvryOut rows of eleven text fields,
 * read from keys C_0 to C_10 in declaration order. Codes, fees, times and a flag all stay strings.
 * The class stores and returns them unchecked and leaves all interpretation to callers.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 배달 업소 조회
 */


public class ResDvryOut extends ResponseHeader {

    /**
     * The field name and getter name match those in ResDvry, but the list holds DvryOut rows. Code
     * moved between the two classes must change the element type as well.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<DvryOut> dvryList;


    public ArrayList<DvryOut> getDvryList() {
        return dvryList;
    }

    public void setDvryList(ArrayList<DvryOut> dvryList) {
        this.dvryList = dvryList;
    }


    /**
     * The accessors run alphabetically here as well: getBrTel, listed first, returns C_10, while
     * getStCode, listed last, returns C_0.
     */
    public static class DvryOut implements Serializable {
        @SerializedName("C_0")
        private String stCode;

        @SerializedName("C_1")
        private String dvryTypeCd;

        @SerializedName("C_2")
        private String dvryTypeName;

        @SerializedName("C_3")
        private String mngBrCode;

        /**
         * mng1Fee and mng2Fee are separate strings. "1000" and "500" add up to 1500 only after
         * Integer.parseInt; joining them as strings gives "1000500".
         */
        @SerializedName("C_4")
        private String mng1Fee;

        @SerializedName("C_5")
        private String mng2Fee;

        @SerializedName("C_6")
        private String exYn;

        @SerializedName("C_7")
        private String exCharge;

        /**
         * exSTime and exETime are raw text. Nothing here checks that the start comes before the
         * end, or that either value follows a time format.
         */
        @SerializedName("C_8")
        private String exSTime;

        @SerializedName("C_9")
        private String exETime;

        @SerializedName("C_10")
        private String brTel;


        public String getBrTel() {
            return brTel;
        }

        public String getDvryTypeCd() {
            return dvryTypeCd;
        }

        public String getDvryTypeName() {
            return dvryTypeName;
        }

        public String getExCharge() {
            return exCharge;
        }

        public String getExETime() {
            return exETime;
        }

        public String getExSTime() {
            return exSTime;
        }

        public String getExYn() {
            return exYn;
        }

        public String getMng1Fee() {
            return mng1Fee;
        }

        public String getMng2Fee() {
            return mng2Fee;
        }

        public String getMngBrCode() {
            return mngBrCode;
        }

        public String getStCode() {
            return stCode;
        }

        public void setBrTel(String brTel) {
            this.brTel = brTel;
        }

        public void setDvryTypeCd(String dvryTypeCd) {
            this.dvryTypeCd = dvryTypeCd;
        }

        public void setDvryTypeName(String dvryTypeName) {
            this.dvryTypeName = dvryTypeName;
        }

        public void setExCharge(String exCharge) {
            this.exCharge = exCharge;
        }

        public void setExETime(String exETime) {
            this.exETime = exETime;
        }

        public void setExSTime(String exSTime) {
            this.exSTime = exSTime;
        }

        public void setExYn(String exYn) {
            this.exYn = exYn;
        }

        public void setMng1Fee(String mng1Fee) {
            this.mng1Fee = mng1Fee;
        }

        public void setMng2Fee(String mng2Fee) {
            this.mng2Fee = mng2Fee;
        }

        public void setMngBrCode(String mngBrCode) {
            this.mngBrCode = mngBrCode;
        }

        public void setStCode(String stCode) {
            this.stCode = stCode;
        }
    }
}
