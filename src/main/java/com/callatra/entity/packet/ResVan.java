/*
 * Parsed reply whose OUT_ROW1 array Gson maps into Van rows of eight string columns. The outer
 * list is passed by reference through its accessors and is null when the key is absent. Each row
 * only stores what the columns deliver and applies no formatting or checks.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResVan extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<Van> vanList;

    public ArrayList<Van> getVanList() {
        return vanList;
    }

    public void setVanList(ArrayList<Van> vanList) {
        this.vanList = vanList;
    }

    /**
     * A non-static inner class, so each Van instance belongs to an enclosing ResVan, and building
     * one by hand requires response.new Van().
     */
    public class Van implements Serializable {

        /**
         * Column order runs vanTypeCd, vanTmnId, bizNum, bizName, bizOwner, bizAddr, stTel, vanPwd
         * for C_0 to C_7. A reordered server row would silently swap these values.
         */
        @SerializedName("C_0")
        private String vanTypeCd;
        @SerializedName("C_1")
        private String vanTmnId;
        @SerializedName("C_2")
        private String bizNum;
        @SerializedName("C_3")
        private String bizName;
        @SerializedName("C_4")
        private String bizOwner;
        @SerializedName("C_5")
        private String bizAddr;
        @SerializedName("C_6")
        private String stTel;
        /**
         * vanPwd arrives in C_7 as a plain string, and getVanPwd returns it unchanged; this class
         * does not mask or encode it.
         */
        @SerializedName("C_7")
        private String vanPwd;

        public String getBizAddr() {
            return bizAddr;
        }

        public String getBizName() {
            return bizName;
        }

        public String getBizNum() {
            return bizNum;
        }

        public String getBizOwner() {
            return bizOwner;
        }

        public String getStTel() {
            return stTel;
        }

        public String getVanPwd() {
            return vanPwd;
        }

        public String getVanTmnId() {
            return vanTmnId;
        }

        public String getVanTypeCd() {
            return vanTypeCd;
        }

        public void setBizAddr(String bizAddr) {
            this.bizAddr = bizAddr;
        }

        public void setBizName(String bizName) {
            this.bizName = bizName;
        }

        public void setBizNum(String bizNum) {
            this.bizNum = bizNum;
        }

        public void setBizOwner(String bizOwner) {
            this.bizOwner = bizOwner;
        }

        public void setStTel(String stTel) {
            this.stTel = stTel;
        }

        public void setVanPwd(String vanPwd) {
            this.vanPwd = vanPwd;
        }

        public void setVanTmnId(String vanTmnId) {
            this.vanTmnId = vanTmnId;
        }

        public void setVanTypeCd(String vanTypeCd) {
            this.vanTypeCd = vanTypeCd;
        }

        public Van() {}
    }
}
