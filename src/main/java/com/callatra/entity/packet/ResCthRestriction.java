/*
 * Holds a parsed reply whose OUT_ROW1 array Gson maps into Restriction rows of eight text fields,
 * read from keys C_0 to C_7 in declaration order. Nothing is computed here: codes, counts and
 * dates all stay strings for callers to parse or compare.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 이용 제한 조회
 */
public class ResCthRestriction extends ResponseHeader {

    /**
     * Gson creates this list only when OUT_ROW1 is present; otherwise it stays null.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<Restriction> cthRstrList;

    public ArrayList<Restriction> getCthRstrList() {
        return cthRstrList;
    }

    public void setCthRstrList(ArrayList<Restriction> cthRstrList) {
        this.cthRstrList = cthRstrList;
    }

    /**
     * Shares its simple name with ResCthRestrictionLog.Restriction but is a different class with
     * different fields. Qualify it through ResCthRestriction, or import it carefully, so the two
     * are not mixed up.
     */
    public static class Restriction implements Serializable {

        @SerializedName("C_0")
        private String stCode; // 점포 코드

        @SerializedName("C_1")
        private String stName; // 점포 이름

        @SerializedName("C_2")
        private String wkCode;

        @SerializedName("C_3")
        private String wkName;

        @SerializedName("C_4")
        private String rstrStatus; // 이용제한 상태

        /**
         * Counts arrive as text, and Integer.parseInt throws on null or blank input, so guard the
         * value before doing any arithmetic with it.
         */
        @SerializedName("C_5")
        private String warnCnt; // 경고 횟수

        @SerializedName("C_6")
        private String rstrCnt; // 이용 제한 횟수

        /**
         * Stored exactly as it was sent; no date format is checked or parsed here.
         */
        @SerializedName("C_7")
        private String modDate; // 수정 일자

        public String getModDate() {
            return modDate;
        }

        public String getRstrCnt() {
            return rstrCnt;
        }

        public String getRstrStatus() {
            return rstrStatus;
        }

        public String getStCode() {
            return stCode;
        }

        public String getStName() {
            return stName;
        }

        public String getWarnCnt() {
            return warnCnt;
        }

        public String getWkCode() {
            return wkCode;
        }

        public String getWkName() {
            return wkName;
        }

        public void setModDate(String modDate) {
            this.modDate = modDate;
        }

        public void setRstrCnt(String rstrCnt) {
            this.rstrCnt = rstrCnt;
        }

        public void setRstrStatus(String rstrStatus) {
            this.rstrStatus = rstrStatus;
        }

        public void setStCode(String stCode) {
            this.stCode = stCode;
        }

        public void setStName(String stName) {
            this.stName = stName;
        }

        public void setWarnCnt(String warnCnt) {
            this.warnCnt = warnCnt;
        }

        public void setWkCode(String wkCode) {
            this.wkCode = wkCode;
        }

        public void setWkName(String wkName) {
            this.wkName = wkName;
        }
    }
}
