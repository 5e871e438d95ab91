/*
 * Holds a parsed reply whose OUT_ROW1 array Gson maps into Restriction rows of five text fields,
 * read from keys C_0 to C_4. It matches ResCthRestriction only in shape; its row class is a
 * separate nested type.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 이용 제한 이력 조회
 */
public class ResCthRestrictionLog extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<Restriction> cthRstrLogList;

    public ArrayList<Restriction> getCthRstrLogList() {
        return cthRstrLogList;
    }

    public void setCthRstrLogList(ArrayList<Restriction> cthRstrLogList) {
        this.cthRstrLogList = cthRstrLogList;
    }

    /**
     * Not interchangeable with ResCthRestriction.Restriction despite the shared simple name. Gson
     * binds by the declared element type, so rows in this list only ever fill these five fields.
     */
    public static class Restriction implements Serializable {

        /**
         * Kept as text, so sorting logNo values as strings puts "12" before "9". Parse them first
         * if numeric order matters.
         */
        @SerializedName("C_0")
        private String logNo; // 로그 번호

        @SerializedName("C_1")
        private String logDate; // 등록 일시

        @SerializedName("C_2")
        private String putUserId; // 등록 사용자 아이디

        @SerializedName("C_3")
        private String rstrType; // 이용제한 타입

        @SerializedName("C_4")
        private String rstrMemo; // 이용제한 메모

        public String getLogDate() {
            return logDate;
        }

        public String getLogNo() {
            return logNo;
        }

        public String getPutUserId() {
            return putUserId;
        }

        public String getRstrMemo() {
            return rstrMemo;
        }

        public String getRstrType() {
            return rstrType;
        }

        public void setLogDate(String logDate) {
            this.logDate = logDate;
        }

        public void setLogNo(String logNo) {
            this.logNo = logNo;
        }

        public void setPutUserId(String putUserId) {
            this.putUserId = putUserId;
        }

        public void setRstrMemo(String rstrMemo) {
            this.rstrMemo = rstrMemo;
        }

        public void setRstrType(String rstrType) {
            this.rstrType = rstrType;
        }
    }
}
