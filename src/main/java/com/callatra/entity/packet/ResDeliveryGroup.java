/*
 * Holds a parsed reply whose OUT_ROW1 array Gson turns into DeliveryGroup rows, each with
 * twenty-nine text fields read from keys C_0 through C_28. The fields are declared in key order,
 * but the getters and setters are in alphabetical order, so match a field to its key by its
 * annotation, not by where its accessor sits. Flags, fees, times and counts all stay raw strings,
 * and any check or conversion happens in callers.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 배달 그룹 조회 패킷
 */
public class ResDeliveryGroup extends ResponseHeader {

    /**
     * Null when OUT_ROW1 is missing and empty for an empty array.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<DeliveryGroup> deliveryGroupList;


    public ArrayList<DeliveryGroup> getDeliveryGroupList() {
        return deliveryGroupList;
    }

    public void setDeliveryGroupList(ArrayList<DeliveryGroup> deliveryGroupList) {
        this.deliveryGroupList = deliveryGroupList;
    }

    /**
     * A non-static inner class, so code that builds one directly must write outer.new
     * DeliveryGroup(), and the new instance keeps a reference to that enclosing ResDeliveryGroup.
     */
    public class DeliveryGroup implements Serializable {
        /**
         * Gson matches each key name on its own and skips JSON keys that no field claims. If the
         * server's column numbering shifts, every index below must shift with it, or values land
         * in the wrong fields or are dropped silently.
         */
        @SerializedName("C_0")
        private String dvryTypeCd;

        /**
         * C_1 to C_10 share the ex prefix. No field here depends on another, so a fee or time can
         * hold a value while the flag beside it is null or holds any text at all.
         */
        @SerializedName("C_1")
        private String exYn;

        @SerializedName("C_2")
        private String exCharge;

        @SerializedName("C_3")
        private String exStartTime;

        @SerializedName("C_4")
        private String exEndTime;

        /**
         * Dates and times are plain text with no format check. A key sent as an empty string gives
         * "", while a missing key gives null, and the two need separate handling.
         */
        @SerializedName("C_5")
        private String exDate;

        @SerializedName("C_6")
        private String exWeekDayYn;

        @SerializedName("C_7")
        private String exWeekDayFee;

        @SerializedName("C_8")
        private String exWeekDayDay;

        @SerializedName("C_9")
        private String exAddYn;

        @SerializedName("C_10")
        private String exAddFee;

        /**
         * C_11 to C_17 are the dvry status and time fields. C_28, dvryStatusDisplayWk, is declared
         * last even though its accessors sit next to dvryStatusDisplay alphabetically.
         */
        @SerializedName("C_11")
        private String dvryStatusType;

        @SerializedName("C_12")
        private String dvryStatusDate;

        @SerializedName("C_13")
        private String dvryDelayTime;

        @SerializedName("C_14")
        private String dvryTimeYn;

        @SerializedName("C_15")
        private String dvryStartTime;

        @SerializedName("C_16")
        private String dvryEndTime;

        @SerializedName("C_17")
        private String dvryStatusDisplay;

        /**
         * C_18 to C_22 form the wkCth group: a time flag and a time, then a pickup flag, a pickup
         * time and a pickup count. All are strings, so arithmetic needs parsing and a null guard.
         */
        @SerializedName("C_18")
        private String wkCthTimeYn;

        @SerializedName("C_19")
        private String wkCthTime;

        @SerializedName("C_20")
        private String wkCthPickupYn;

        @SerializedName("C_21")
        private String wkCthPickupTime;

        @SerializedName("C_22")
        private String wkCthPickupCnt;

        /**
         * C_23 is a standalone flag; C_24 and C_25 pair a onceCth flag with its count.
         */
        @SerializedName("C_23")
        private String addDelayTimeYn;

        @SerializedName("C_24")
        private String onceCthCntYn;

        @SerializedName("C_25")
        private String onceCthCnt;

        /**
         * wkAlarmConfig and wkRangeConfig are opaque strings. This class never splits or parses
         * them, so any internal format is for the caller to handle.
         */
        @SerializedName("C_26")
        private String wkAlarmConfig;

        @SerializedName("C_27")
        private String wkRangeConfig;

        @SerializedName("C_28")
        private String dvryStatusDisplayWk;

        /**
         * From here on the accessors run alphabetically, not by C_n index. For example, the first
         * getter returns C_23 and the last returns C_27.
         */
        public String getAddDelayTimeYn() {
            return addDelayTimeYn;
        }

        public String getDvryDelayTime() {
            return dvryDelayTime;
        }

        public String getDvryEndTime() {
            return dvryEndTime;
        }

        public String getDvryStartTime() {
            return dvryStartTime;
        }

        public String getDvryStatusDate() {
            return dvryStatusDate;
        }

        public String getDvryStatusDisplay() {
            return dvryStatusDisplay;
        }

        public String getDvryStatusDisplayWk() {
            return dvryStatusDisplayWk;
        }

        public String getDvryStatusType() {
            return dvryStatusType;
        }

        public String getDvryTimeYn() {
            return dvryTimeYn;
        }

        public String getDvryTypeCd() {
            return dvryTypeCd;
        }

        public String getExAddFee() {
            return exAddFee;
        }

        public String getExAddYn() {
            return exAddYn;
        }

        public String getExCharge() {
            return exCharge;
        }

        public String getExDate() {
            return exDate;
        }

        public String getExEndTime() {
            return exEndTime;
        }

        public String getExStartTime() {
            return exStartTime;
        }

        public String getExWeekDayDay() {
            return exWeekDayDay;
        }

        public String getExWeekDayFee() {
            return exWeekDayFee;
        }

        public String getExWeekDayYn() {
            return exWeekDayYn;
        }

        public String getExYn() {
            return exYn;
        }

        public String getOnceCthCnt() {
            return onceCthCnt;
        }

        public String getOnceCthCntYn() {
            return onceCthCntYn;
        }

        public String getWkAlarmConfig() {
            return wkAlarmConfig;
        }

        public String getWkCthPickupCnt() {
            return wkCthPickupCnt;
        }

        public String getWkCthPickupTime() {
            return wkCthPickupTime;
        }

        public String getWkCthPickupYn() {
            return wkCthPickupYn;
        }

        public String getWkCthTime() {
            return wkCthTime;
        }

        public String getWkCthTimeYn() {
            return wkCthTimeYn;
        }

        public String getWkRangeConfig() {
            return wkRangeConfig;
        }

        /**
         * The setters follow the same alphabetical order and only assign. None of them trims,
         * validates or normalizes its argument, so null and blank values pass straight through.
         */
        public void setAddDelayTimeYn(String addDelayTimeYn) {
            this.addDelayTimeYn = addDelayTimeYn;
        }

        public void setDvryDelayTime(String dvryDelayTime) {
            this.dvryDelayTime = dvryDelayTime;
        }

        public void setDvryEndTime(String dvryEndTime) {
            this.dvryEndTime = dvryEndTime;
        }

        public void setDvryStartTime(String dvryStartTime) {
            this.dvryStartTime = dvryStartTime;
        }

        public void setDvryStatusDate(String dvryStatusDate) {
            this.dvryStatusDate = dvryStatusDate;
        }

        public void setDvryStatusDisplay(String dvryStatusDisplay) {
            this.dvryStatusDisplay = dvryStatusDisplay;
        }

        public void setDvryStatusDisplayWk(String dvryStatusDisplayWk) {
            this.dvryStatusDisplayWk = dvryStatusDisplayWk;
        }

        public void setDvryStatusType(String dvryStatusType) {
            this.dvryStatusType = dvryStatusType;
        }

        public void setDvryTimeYn(String dvryTimeYn) {
            this.dvryTimeYn = dvryTimeYn;
        }

        public void setDvryTypeCd(String dvryTypeCd) {
            this.dvryTypeCd = dvryTypeCd;
        }

        public void setExAddFee(String exAddFee) {
            this.exAddFee = exAddFee;
        }

        public void setExAddYn(String exAddYn) {
            this.exAddYn = exAddYn;
        }

        public void setExCharge(String exCharge) {
            this.exCharge = exCharge;
        }

        public void setExDate(String exDate) {
            this.exDate = exDate;
        }

        public void setExEndTime(String exEndTime) {
            this.exEndTime = exEndTime;
        }

        public void setExStartTime(String exStartTime) {
            this.exStartTime = exStartTime;
        }

        public void setExWeekDayDay(String exWeekDayDay) {
            this.exWeekDayDay = exWeekDayDay;
        }

        public void setExWeekDayFee(String exWeekDayFee) {
            this.exWeekDayFee = exWeekDayFee;
        }

        public void setExWeekDayYn(String exWeekDayYn) {
            this.exWeekDayYn = exWeekDayYn;
        }

        public void setExYn(String exYn) {
            this.exYn = exYn;
        }

        public void setOnceCthCnt(String onceCthCnt) {
            this.onceCthCnt = onceCthCnt;
        }

        public void setOnceCthCntYn(String onceCthCntYn) {
            this.onceCthCntYn = onceCthCntYn;
        }

        public void setWkAlarmConfig(String wkAlarmConfig) {
            this.wkAlarmConfig = wkAlarmConfig;
        }

        public void setWkCthPickupCnt(String wkCthPickupCnt) {
            this.wkCthPickupCnt = wkCthPickupCnt;
        }

        public void setWkCthPickupTime(String wkCthPickupTime) {
            this.wkCthPickupTime = wkCthPickupTime;
        }

        public void setWkCthPickupYn(String wkCthPickupYn) {
            this.wkCthPickupYn = wkCthPickupYn;
        }

        public void setWkCthTime(String wkCthTime) {
            this.wkCthTime = wkCthTime;
        }

        public void setWkCthTimeYn(String wkCthTimeYn) {
            this.wkCthTimeYn = wkCthTimeYn;
        }

        public void setWkRangeConfig(String wkRangeConfig) {
            this.wkRangeConfig = wkRangeConfig;
        }
    }
}
