/*
 * Holds the worker-member rows of a server response as Gson decodes them. The top-level key
 * OUT_ROW1 becomes a list of WkMember, and each row's positional keys C_0 through C_28 fill the
 * matching fields. Most of those fields stay strings even where the value is a code, amount,
 * distance or coordinate, and nothing here parses them into numbers. Four more fields have no wire
 * key and are left for other code to fill through their setters after decoding.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;
import com.callatra.entity.database.OrderDeliveryDB;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResWkMember extends ResponseHeader {

    /**
     * Gson fills this from the OUT_ROW1 array. When that key is missing from the reply, the field
     * stays null rather than becoming an empty list, so callers need a null check before
     * iterating.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<WkMember> wkMemberList;

    /**
     * Returns the decoded list itself, so rows added, removed or changed through it are seen by
     * everything else holding this response object.
     */
    public ArrayList<WkMember> getWkMemberList() {
        return wkMemberList;
    }

    public void setWkMemberList(ArrayList<WkMember> wkMemberList) {
        this.wkMemberList = wkMemberList;
    }

    /**
     * One row per worker. The C_n keys are positional column names, so a row such as
     * {"C_0":"W01","C_11":"name"} lands in wkCode and wkName. A key that is absent, renamed or
     * shifted on the wire silently leaves its field at its default: null for strings, 0 for the
     * int counters.
     */
    public static class WkMember implements Serializable {

        @SerializedName("C_0")
        private String wkCode;          //작업자코드

        @SerializedName("C_1")
        private String hdCode;          //본사코드

        @SerializedName("C_2")
        private String brCode;          //지점코드

        @SerializedName("C_3")
        private String stCode;          //업소코드

        /**
         * Stored as the raw code string exactly as received. It is null when the row has no C_4,
         * so comparisons should be written as constant.equals(value) to stay null-tolerant.
         */
        @SerializedName("C_4")
        private String wkAttendCd;      //출근구분(1.출근,2.퇴근,3.휴가)

        @SerializedName("C_5")
        private String dataStatus;      //등록구분(0 : 인증전, 1 : 본사인증, 2 : 전화 번호 인증)

        @SerializedName("C_6")
        private String cashWk;          //금일운임

        @SerializedName("C_7")
        private String cashDeposit;     //보증금

        @SerializedName("C_8")
        private String syncDate;        //최종동기화일자

        /**
         * Latitude and longitude arrive as two separate string columns, C_9 and C_10. Any numeric
         * use must parse both, and either one may be null or blank independently of the other.
         */
        @SerializedName("C_9")
        private String wkLatY;          //작업자현재위치

        @SerializedName("C_10")
        private String wkLngX;          //작업자현재위치

        @SerializedName("C_11")
        private String wkName;          //작업자명

        @SerializedName("C_12")
        private String wkBizNum;        //작업자사업자번호

        @SerializedName("C_13")
        private String wkAuthTel;       //작업자인증번호

        @SerializedName("C_14")
        private String wkTel;           //작업자전화번호

        /**
         * These two come as a pair of strings: a Y/N style flag and an elapsed seconds value.
         * Neither is parsed or checked against the other here.
         */
        @SerializedName("C_15")
        private String shareYn;         //상차대기 주문 보고 있는지 여부

        @SerializedName("C_16")
        private String noShareTime;     //상차대기 주문 보지 않는 경과시간 (초)

        @SerializedName("C_17")
        private String onceCthCnt;      //1콜당 운송가능건수

        /**
         * Rating count and rating sum are delivered separately as strings. gradeAvg and gradeGrp
         * below are not read from the reply at all, so any average has to be worked out and stored
         * by other code through the setters.
         */
        @SerializedName("C_18")
        private String gradeCnt;        //총별점카운트

        @SerializedName("C_19")
        private String gradeSum;        //총별점

        @SerializedName("C_20")
        private String findRange;       //찾아올반경(km)

        @SerializedName("C_21")
        private String findDvryDistance;//찾아올수 있는 배송거리

        @SerializedName("C_22")
        private String cashOstd;        //미수금액

        @SerializedName("C_23")
        private String gpsAccuracy;      //GPS정확도

        @SerializedName("C_24")
        private String gpsUseYn;        //GPS 사용여부

        /**
         * Unlike the other counters, these three are int. A missing key therefore leaves 0 rather
         * than null, and a value Gson cannot read as a number makes the whole decode fail instead
         * of yielding a string.
         */
        @SerializedName("C_25")
        private int nowCthCnt;          //현재 운송중인건수

        @SerializedName("C_26")
        private int nowPickupCnt;       //픽업완료후 인계건수

        @SerializedName("C_27")
        private int nowEndCnt;          //운송종료건수

        @SerializedName("C_28")
        private String connectYn;       //접속여부

        /**
         * These four fields have no SerializedName, so Gson would match them only by their field
         * names. A row keyed only by C_n leaves all four null until they are set through their
         * setters.
         */
        private String wkRunYn;         //(화면내부)
        private String gradeAvg;        //평균별점(화면내부)
        private String gradeGrp;        //등급(화면내부)
        /**
         * Keeps whatever list reference was last passed to setOrderList, not a copy of it. It is
         * null until that setter is called.
         */
        private List<OrderDeliveryDB> orderList;    //주문 목록

        /**
         * The accessors below are sorted by field name, not by C_n index, so look up a value's
         * wire key at its field declaration above.
         */
        public String getBrCode() {
            return brCode;
        }

        public String getCashDeposit() {
            return cashDeposit;
        }

        public String getCashOstd() {
            return cashOstd;
        }

        public String getCashWk() {
            return cashWk;
        }

        public String getConnectYn() {
            return connectYn;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public String getFindDvryDistance() {
            return findDvryDistance;
        }

        public String getFindRange() {
            return findRange;
        }

        public String getGpsAccuracy() {
            return gpsAccuracy;
        }

        public String getGpsUseYn() {
            return gpsUseYn;
        }

        public String getGradeAvg() {
            return gradeAvg;
        }

        public String getGradeCnt() {
            return gradeCnt;
        }

        public String getGradeGrp() {
            return gradeGrp;
        }

        public String getGradeSum() {
            return gradeSum;
        }

        public String getHdCode() {
            return hdCode;
        }

        public String getNoShareTime() {
            return noShareTime;
        }

        /**
         * Returns 0 both when C_25 was 0 and when it was absent from the row, and the two cases
         * cannot be told apart from here.
         */
        public int getNowCthCnt() {
            return nowCthCnt;
        }

        public int getNowEndCnt() {
            return nowEndCnt;
        }

        public int getNowPickupCnt() {
            return nowPickupCnt;
        }

        public String getOnceCthCnt() {
            return onceCthCnt;
        }

        public List<OrderDeliveryDB> getOrderList() {
            return orderList;
        }

        public String getShareYn() {
            return shareYn;
        }

        public String getStCode() {
            return stCode;
        }

        public String getSyncDate() {
            return syncDate;
        }

        public String getWkAttendCd() {
            return wkAttendCd;
        }

        public String getWkAuthTel() {
            return wkAuthTel;
        }

        public String getWkBizNum() {
            return wkBizNum;
        }

        public String getWkCode() {
            return wkCode;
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

        public String getWkRunYn() {
            return wkRunYn;
        }

        public String getWkTel() {
            return wkTel;
        }

        public void setBrCode(String brCode) {
            this.brCode = brCode;
        }

        public void setCashDeposit(String cashDeposit) {
            this.cashDeposit = cashDeposit;
        }

        public void setCashOstd(String cashOstd) {
            this.cashOstd = cashOstd;
        }

        public void setCashWk(String cashWk) {
            this.cashWk = cashWk;
        }

        public void setConnectYn(String connectYn) {
            this.connectYn = connectYn;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public void setFindDvryDistance(String findDvryDistance) {
            this.findDvryDistance = findDvryDistance;
        }

        public void setFindRange(String findRange) {
            this.findRange = findRange;
        }

        public void setGpsAccuracy(String gpsAccuracy) {
            this.gpsAccuracy = gpsAccuracy;
        }

        public void setGpsUseYn(String gpsUseYn) {
            this.gpsUseYn = gpsUseYn;
        }

        public void setGradeAvg(String gradeAvg) {
            this.gradeAvg = gradeAvg;
        }

        public void setGradeCnt(String gradeCnt) {
            this.gradeCnt = gradeCnt;
        }

        public void setGradeGrp(String gradeGrp) {
            this.gradeGrp = gradeGrp;
        }

        public void setGradeSum(String gradeSum) {
            this.gradeSum = gradeSum;
        }

        public void setHdCode(String hdCode) {
            this.hdCode = hdCode;
        }

        public void setNoShareTime(String noShareTime) {
            this.noShareTime = noShareTime;
        }

        /**
         * Changes only this in-memory row; nothing in this class sends the value back to the
         * server or persists it.
         */
        public void setNowCthCnt(int nowCthCnt) {
            this.nowCthCnt = nowCthCnt;
        }

        public void setNowEndCnt(int nowEndCnt) {
            this.nowEndCnt = nowEndCnt;
        }

        public void setNowPickupCnt(int nowPickupCnt) {
            this.nowPickupCnt = nowPickupCnt;
        }

        public void setOnceCthCnt(String onceCthCnt) {
            this.onceCthCnt = onceCthCnt;
        }

        public void setOrderList(List<OrderDeliveryDB> orderList) {
            this.orderList = orderList;
        }

        public void setShareYn(String shareYn) {
            this.shareYn = shareYn;
        }

        public void setStCode(String stCode) {
            this.stCode = stCode;
        }

        public void setSyncDate(String syncDate) {
            this.syncDate = syncDate;
        }

        public void setWkAttendCd(String wkAttendCd) {
            this.wkAttendCd = wkAttendCd;
        }

        public void setWkAuthTel(String wkAuthTel) {
            this.wkAuthTel = wkAuthTel;
        }

        public void setWkBizNum(String wkBizNum) {
            this.wkBizNum = wkBizNum;
        }

        public void setWkCode(String wkCode) {
            this.wkCode = wkCode;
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

        public void setWkRunYn(String wkRunYn) {
            this.wkRunYn = wkRunYn;
        }

        public void setWkTel(String wkTel) {
            this.wkTel = wkTel;
        }
    }
}
