/*
 * Models one delivery order as a Realm row keyed by ordNo and as a Gson target whose fields are
 * read from numbered C_n JSON keys. Most fields are text even when they hold amounts, times,
 * counts or coordinates, so any arithmetic on them needs parsing first. Only distance, sortType,
 * readyChangeDateMillis, ordServiceType and three booleans are primitives. A trailing group of
 * fields has no C_n key and keeps its default until a setter writes it. Every accessor is a plain
 * get or set, and toString reports every field through the getters.
 */
package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

import java.io.Serializable;

/**
 * On an instance managed by Realm, the setters only work inside a write transaction; Realm throws
 * otherwise, while an unmanaged copy can be changed freely.
 */
public class OrderDeliveryDB extends RealmObject implements Serializable {

    /**
     * Realm needs a public no-argument constructor to build instances when it reads rows. Gson
     * also uses it, so primitive fields start at 0 or false.
     */
    public OrderDeliveryDB(){
        super();
    }

    /**
     * As the primary key, ordNo must be unique within the table. Saving a second object with the
     * same value either replaces the first or fails, depending on which Realm insert call is used.
     */
    @SerializedName("C_0")
    @PrimaryKey
    private String ordNo;

    @SerializedName("C_1")
    private String ordTodayNo;

    @SerializedName("C_2")
    private String ordTypeCd;

    @SerializedName("C_3")
    private String ordStatusCd;

    @SerializedName("C_4")
    private String ordDate;

    /**
     * The JSON keys skip several numbers, such as C_6, C_15 and C_18. Gson ignores keys that match
     * no field, so those values are dropped when parsing.
     */
    @SerializedName("C_5")
    private String takeoutYn;

    @SerializedName("C_7")
    private String eaAddr5;

    /**
     * Amounts such as ordAmt, srvAmt and dvryAmt are kept exactly as received. For example,
     * "12000" stays a string, so summing two orders means parsing each value first.
     */
    @SerializedName("C_8")
    private String ordAmt;

    @SerializedName("C_9")
    private String srvAmt;

    /**
     * Gson reads C_11 into a float and accepts either a number or a numeric string. If the key is
     * missing, distance stays 0.0f, which a caller can't tell apart from a true zero.
     */
    @SerializedName("C_11")
    private float distance;

    @SerializedName("C_12")
    private String readyTime;

    /**
     * dvryCnt is a count held as text, not an int, so comparing "10" with "9" as strings puts "10"
     * first.
     */
    @SerializedName("C_13")
    private String dvryCnt;

    @SerializedName("C_14")
    private String ordTodayAllNo;

    @SerializedName("C_16")
    private String ordCuTel;

    @SerializedName("C_17")
    private String payTypeCd;

    @SerializedName("C_19")
    private String tranType;

    @SerializedName("C_20")
    private String dvryExCharge;

    @SerializedName("C_21")
    private String ordPathCd;

    @SerializedName("C_22")
    private String ordStCode;

    @SerializedName("C_23")
    private String xyAccType;

    @SerializedName("C_24")
    private String chargeType;

    @SerializedName("C_25")
    private String endDate;

    @SerializedName("C_26")
    private String cancelDate;

    @SerializedName("C_27")
    private String ordBrCode;

    @SerializedName("C_28")
    private String cthBrCode;

    @SerializedName("C_29")
    private String cthWkName;

    @SerializedName("C_32")
    private String dvryTypeCd;

    @SerializedName("C_34")
    private String cthDate;

    @SerializedName("C_36")
    private String readyChangeDate;

    @SerializedName("C_37")
    private String cthDvryTypeCd;

    @SerializedName("C_38")
    private String dvryLockTime;

    @SerializedName("C_39")
    private String stDvryTypeCd;

    @SerializedName("C_40")
    private String cthStCode;

    @SerializedName("C_41")
    private String pickupDate;

    @SerializedName("C_42")
    private String saAppAddr;

    @SerializedName("C_43")
    private String ordStName;

    @SerializedName("C_46")
    private String readyCthYn;

    /**
     * Pickup coordinates saLatY and saLngX, like eaLatY and eaLngX below, are strings, so any
     * distance math must convert them to numbers first.
     */
    @SerializedName("C_47")
    private String saLatY;

    @SerializedName("C_48")
    private String saLngX;

    @SerializedName("C_50")
    private String eaAddr10;

    @SerializedName("C_51")
    private String cthWkCode;

    @SerializedName("C_53")
    private String cthWkArrDate;

    @SerializedName("C_56")
    private String eaLatY;

    @SerializedName("C_57")
    private String eaLngX;

    @SerializedName("C_60")
    private String cthWkTel;

    @SerializedName("C_61")
    private String dvryMngType;

    @SerializedName("C_62")
    private String ordMemo;

    @SerializedName("C_63")
    private String chargeHistory;

    @SerializedName("C_64")
    private String eaAddrStr;

    @SerializedName("C_65")
    private String dvryGrpType;

    @SerializedName("C_66")
    private String cthWkGoodsPayType;

    @SerializedName("C_67")
    private String ordHdCode;

    @SerializedName("C_68")
    private String cancelAjYn;

    @SerializedName("C_69")
    private String dvryBrAddPrice;

    @SerializedName("C_70")
    private String dvryStAddPrice;

    @SerializedName("C_71")
    private String penaltyAmt;

    private String a3OrdNo;
    private String locBrCode;
    private String hubSaCode;
    private String hubEaCode;

    @RealmField(name = "ordSearchGubun")
    private String ordTodayNo2;

    private String readyChangeTimeDate;

    /**
     * sortType defaults to 0. Nothing in this class assigns it a meaning, so its range is whatever
     * the code calling setSortType uses.
     */
    private int sortType;

    /**
     * readyChangeDateMillis is a long kept apart from the text field readyChangeDate. No code here
     * links the two, so updating one leaves the other unchanged.
     */
    private long readyChangeDateMillis;

    /**
     * The field is named isDvryOrder but its accessors are isDvryOrder and setDvryOrder. Realm and
     * Gson go by the field name, so renaming the field renames the stored column.
     */
    private boolean isDvryOrder;

    private boolean isDvryOrderShow;

    private int ordServiceType;

    private boolean dvryShareType;

    /**
     * The three Filter fields are separate columns from cthWkName, ordStName and eaAddrStr.
     * Setting a source field does not update its Filter copy, so both have to be written.
     */
    private String cthWkNameFilter;

    private String ordStNameFilter;

    private String eaAddrStrFilter;


    public String getA3OrdNo() {
        return a3OrdNo;
    }

    public void setA3OrdNo(String a3OrdNo) {
        this.a3OrdNo = a3OrdNo;
    }

    public String getLocBrCode() {
        return locBrCode;
    }

    public void setLocBrCode(String locBrCode) {
        this.locBrCode = locBrCode;
    }

    public String getHubSaCode() {
        return hubSaCode;
    }

    public void setHubSaCode(String hubSaCode) {
        this.hubSaCode = hubSaCode;
    }

    public String getHubEaCode() {
        return hubEaCode;
    }

    public void setHubEaCode(String hubEaCode) {
        this.hubEaCode = hubEaCode;
    }

    /**
     * Reads the column stored as ordSearchGubun, which has nothing to do with ordTodayNo from key
     * C_1.
     */
    public String getOrdTodayNo2(){
        return ordTodayNo2;
    }

    public void setOrdTodayNo2(String ordTodayNo2){
        this.ordTodayNo2 = ordTodayNo2;
    }

    public String getReadyChangeTimeDate() {
        return readyChangeTimeDate;
    }

    public void setReadyChangeTimeDate(String readyChangeTimeDate) {
        this.readyChangeTimeDate = readyChangeTimeDate;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public long getReadyChangeDateMillis() {
        return readyChangeDateMillis;
    }

    public void setReadyChangeDateMillis(long readyChangeDateMillis) {
        this.readyChangeDateMillis = readyChangeDateMillis;
    }

    public boolean isDvryOrder() {
        return isDvryOrder;
    }

    public void setDvryOrder(boolean dvryOrder) {
        isDvryOrder = dvryOrder;
    }

    public boolean isDvryOrderShow() {
        return isDvryOrderShow;
    }

    /**
     * Unlike setDvryOrder, this setter keeps the "Is" prefix, so tools that pair getters with
     * setters by name may not match it with isDvryOrderShow.
     */
    public void setIsDvryOrderShow(boolean isDvryOrderShow) {
        this.isDvryOrderShow = isDvryOrderShow;
    }

    public int getOrdServiceType() {
        return ordServiceType;
    }

    public void setOrdServiceType(int ordServiceType) {
        this.ordServiceType = ordServiceType;
    }



    public boolean isDvryShareType() {
        return dvryShareType;
    }

    public void setDvryShareType(boolean dvryShareType) {
        this.dvryShareType = dvryShareType;
    }

    public String getCthWkNameFilter() {
        return cthWkNameFilter;
    }

    public void setCthWkNameFilter(String cthWkNameFilter) {
        this.cthWkNameFilter = cthWkNameFilter;
    }

    public String getOrdStNameFilter() {
        return ordStNameFilter;
    }

    public void setOrdStNameFilter(String ordStNameFilter) {
        this.ordStNameFilter = ordStNameFilter;
    }

    public String getEaAddrStrFilter() {
        return eaAddrStrFilter;
    }

    public void setEaAddrStrFilter(String eaAddrStrFilter) {
        this.eaAddrStrFilter = eaAddrStrFilter;
    }

    /**
     * Sets the C_1 value only; ordTodayNo2 and ordTodayAllNo are separate fields and stay as they
     * were.
     */
    public void setOrdTodayNo(final String ordTodayNo) {
        this.ordTodayNo = ordTodayNo;
    }

    public String getOrdTodayNo() {
        return ordTodayNo;
    }

    /**
     * Once an object is managed by Realm, its primary key can't be changed; calling this on a
     * managed instance throws. Set ordNo before the first save.
     */
    public void setOrdNo(final String ordNo) {
        this.ordNo = ordNo;
    }

    public String getOrdNo() {
        return ordNo;
    }

    public void setOrdStatusCd(final String ordStatusCd) {
        this.ordStatusCd = ordStatusCd;
    }

    public String getOrdStatusCd() {
        return ordStatusCd;
    }

    public void setOrdTypeCd(final String ordTypeCd) {
        this.ordTypeCd = ordTypeCd;
    }

    public String getOrdTypeCd() {
        return ordTypeCd;
    }

    public void setOrdDate(final String ordDate) {
        this.ordDate = ordDate;
    }

    public String getOrdDate() {
        return ordDate;
    }

    public void setTakeoutYn(final String takeoutYn) {
        this.takeoutYn = takeoutYn;
    }

    public String getTakeoutYn() {
        return takeoutYn;
    }

    public void setEaAddr5(final String eaAddr5) {
        this.eaAddr5 = eaAddr5;
    }

    public String getEaAddr5() {
        return eaAddr5;
    }

    public void setOrdAmt(final String ordAmt) {
        this.ordAmt = ordAmt;
    }

    public String getOrdAmt() {
        return ordAmt;
    }

    public void setSrvAmt(final String srvAmt) {
        this.srvAmt = srvAmt;
    }

    public String getSrvAmt() {
        return srvAmt;
    }

    /**
     * dvryAmt is declared below its accessors; where a field sits in the class makes no difference
     * to Gson or Realm.
     */
    public String getDvryAmt() {
        return dvryAmt;
    }

    public void setDvryAmt(String dvryAmt) {
        this.dvryAmt = dvryAmt;
    }

    /**
     * C_10 fills the gap between srvAmt at C_9 and distance at C_11.
     */
    @SerializedName("C_10")
    private String dvryAmt;

    /**
     * The float goes into toString as-is, so a distance of 1.5 prints as "distance=1.5".
     */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getReadyTime() {
        return readyTime;
    }

    public void setReadyTime(String readyTime) {
        this.readyTime = readyTime;
    }

    public String getDvryCnt() {
        return dvryCnt;
    }

    public void setDvryCnt(String dvryCnt) {
        this.dvryCnt = dvryCnt;
    }

    public String getOrdTodayAllNo() {
        return ordTodayAllNo;
    }

    public void setOrdTodayAllNo(String ordTodayAllNo) {
        this.ordTodayAllNo = ordTodayAllNo;
    }

    public String getOrdCuTel() {
        return ordCuTel;
    }

    public void setOrdCuTel(String ordCuTel) {
        this.ordCuTel = ordCuTel;
    }

    public String getPayTypeCd() {
        return payTypeCd;
    }

    public void setPayTypeCd(String payTypeCd) {
        this.payTypeCd = payTypeCd;
    }

    public String getTranType() {
        return tranType;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

    public String getDvryExCharge() {
        return dvryExCharge;
    }

    public void setDvryExCharge(String dvryExCharge) {
        this.dvryExCharge = dvryExCharge;
    }

    public String getOrdPathCd() {
        return ordPathCd;
    }

    public void setOrdPathCd(String ordPathCd) {
        this.ordPathCd = ordPathCd;
    }

    public String getOrdStCode() {
        return ordStCode;
    }

    public void setOrdStCode(String ordStCode) {
        this.ordStCode = ordStCode;
    }

    public String getXyAccType() {
        return xyAccType;
    }

    public void setXyAccType(String xyAccType) {
        this.xyAccType = xyAccType;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getOrdBrCode() {
        return ordBrCode;
    }

    public void setOrdBrCode(String ordBrCode) {
        this.ordBrCode = ordBrCode;
    }

    public String getCthBrCode() {
        return cthBrCode;
    }

    public void setCthBrCode(String cthBrCode) {
        this.cthBrCode = cthBrCode;
    }

    public String getCthWkName() {
        return cthWkName;
    }

    public void setCthWkName(String cthWkName) {
        this.cthWkName = cthWkName;
    }

    public String getDvryTypeCd() {
        return dvryTypeCd;
    }

    public void setDvryTypeCd(String dvryTypeCd) {
        this.dvryTypeCd = dvryTypeCd;
    }

    public String getCthDate() {
        return cthDate;
    }

    public void setCthDate(String cthDate) {
        this.cthDate = cthDate;
    }

    public String getReadyChangeDate() {
        return readyChangeDate;
    }

    public void setReadyChangeDate(String readyChangeDate) {
        this.readyChangeDate = readyChangeDate;
    }

    public String getCthDvryTypeCd() {
        return cthDvryTypeCd;
    }

    public void setCthDvryTypeCd(String cthDvryTypeCd) {
        this.cthDvryTypeCd = cthDvryTypeCd;
    }

    public String getDvryLockTime() {
        return dvryLockTime;
    }

    public void setDvryLockTime(String dvryLockTime) {
        this.dvryLockTime = dvryLockTime;
    }

    public String getStDvryTypeCd() {
        return stDvryTypeCd;
    }

    public void setStDvryTypeCd(String stDvryTypeCd) {
        this.stDvryTypeCd = stDvryTypeCd;
    }

    public String getCthStCode() {
        return cthStCode;
    }

    public void setCthStCode(String cthStCode) {
        this.cthStCode = cthStCode;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public String getSaAppAddr() {
        return saAppAddr;
    }

    public void setSaAppAddr(String saAppAddr) {
        this.saAppAddr = saAppAddr;
    }

    public String getOrdStName() {
        return ordStName;
    }

    public void setOrdStName(String ordStName) {
        this.ordStName = ordStName;
    }

    public String getReadyCthYn() {
        return readyCthYn;
    }

    public void setReadyCthYn(String readyCthYn) {
        this.readyCthYn = readyCthYn;
    }

    public String getSaLatY() {
        return saLatY;
    }

    public void setSaLatY(String saLatY) {
        this.saLatY = saLatY;
    }

    public String getSaLngX() {
        return saLngX;
    }

    public void setSaLngX(String saLngX) {
        this.saLngX = saLngX;
    }

    public String getEaAddr10() {
        return eaAddr10;
    }

    public void setEaAddr10(String eaAddr10) {
        this.eaAddr10 = eaAddr10;
    }

    public String getCthWkCode() {
        return cthWkCode;
    }

    public void setCthWkCode(String cthWkCode) {
        this.cthWkCode = cthWkCode;
    }

    public String getCthWkArrDate() {
        return cthWkArrDate;
    }

    public void setCthWkArrDate(String cthWkArrDate) {
        this.cthWkArrDate = cthWkArrDate;
    }

    public String getEaLatY() {
        return eaLatY;
    }

    public void setEaLatY(String eaLatY) {
        this.eaLatY = eaLatY;
    }

    public String getEaLngX() {
        return eaLngX;
    }

    public void setEaLngX(String eaLngX) {
        this.eaLngX = eaLngX;
    }

    public String getCthWkTel() {
        return cthWkTel;
    }

    public void setCthWkTel(String cthWkTel) {
        this.cthWkTel = cthWkTel;
    }

    public String getDvryMngType() {
        return dvryMngType;
    }

    public void setDvryMngType(String dvryMngType) {
        this.dvryMngType = dvryMngType;
    }

    public String getOrdMemo() {
        return ordMemo;
    }

    public void setOrdMemo(String ordMemo) {
        this.ordMemo = ordMemo;
    }

    public String getChargeHistory() {
        return chargeHistory;
    }

    public void setChargeHistory(String chargeHistory) {
        this.chargeHistory = chargeHistory;
    }

    public String getEaAddrStr() {
        return eaAddrStr;
    }

    public void setEaAddrStr(String eaAddrStr) {
        this.eaAddrStr = eaAddrStr;
    }

    public String getDvryGrpType() {
        return dvryGrpType;
    }

    public void setDvryGrpType(String dvryGrpType) {
        this.dvryGrpType = dvryGrpType;
    }

    public String getCthWkGoodsPayType() {
        return cthWkGoodsPayType;
    }

    public void setCthWkGoodsPayType(String cthWkGoodsPayType) {
        this.cthWkGoodsPayType = cthWkGoodsPayType;
    }

    public String getOrdHdCode() {
        return ordHdCode;
    }

    public void setOrdHdCode(String ordHdCode) {
        this.ordHdCode = ordHdCode;
    }

    public String getCancelAjYn() {
        return cancelAjYn;
    }

    public void setCancelAjYn(String cancelAjYn) {
        this.cancelAjYn = cancelAjYn;
    }

    public String getDvryBrAddPrice() {
        return dvryBrAddPrice;
    }

    public void setDvryBrAddPrice(String dvryBrAddPrice) {
        this.dvryBrAddPrice = dvryBrAddPrice;
    }

    public String getDvryStAddPrice() {
        return dvryStAddPrice;
    }

    public void setDvryStAddPrice(String dvryStAddPrice) {
        this.dvryStAddPrice = dvryStAddPrice;
    }

    public String getPenaltyAmt() {
        return penaltyAmt;
    }

    public void setPenaltyAmt(String penaltyAmt) {
        this.penaltyAmt = penaltyAmt;
    }

    /**
     * Goes through getters rather than fields because Realm overrides the getters on a managed
     * instance to read stored values. Reading the fields directly there would show only defaults.
     */
    @Override
    public String toString() {
        // Prints every field as name=value in declaration order, with the untagged local fields
        // last; a null String prints as "null". The output includes phone fields such as ordCuTel
        // and cthWkTel.
        return "OrderDeliveryDB(ordNo=" + this.getOrdNo() + ", ordTodayNo=" + this.getOrdTodayNo() + ", ordTypeCd=" + this.getOrdTypeCd() + ", ordStatusCd=" + this.getOrdStatusCd() + ", ordDate=" + this.getOrdDate() + ", takeoutYn=" + this.getTakeoutYn() + ", eaAddr5=" + this.getEaAddr5() + ", ordAmt=" + this.getOrdAmt() + ", srvAmt=" + this.getSrvAmt() + ", dvryAmt=" + this.getDvryAmt() + ", distance=" + this.getDistance() + ", readyTime=" + this.getReadyTime() + ", dvryCnt=" + this.getDvryCnt() + ", ordTodayAllNo=" + this.getOrdTodayAllNo() + ", ordCuTel=" + this.getOrdCuTel() + ", payTypeCd=" + this.getPayTypeCd() + ", tranType=" + this.getTranType() + ", dvryExCharge=" + this.getDvryExCharge() + ", ordPathCd=" + this.getOrdPathCd() + ", ordStCode=" + this.getOrdStCode() + ", xyAccType=" + this.getXyAccType() + ", chargeType=" + this.getChargeType() + ", endDate=" + this.getEndDate() + ", cancelDate=" + this.getCancelDate() + ", ordBrCode=" + this.getOrdBrCode() + ", cthBrCode=" + this.getCthBrCode() + ", cthWkName=" + this.getCthWkName() + ", dvryTypeCd=" + this.getDvryTypeCd() + ", cthDate=" + this.getCthDate() + ", readyChangeDate=" + this.getReadyChangeDate() + ", cthDvryTypeCd=" + this.getCthDvryTypeCd() + ", dvryLockTime=" + this.getDvryLockTime() + ", stDvryTypeCd=" + this.getStDvryTypeCd() + ", cthStCode=" + this.getCthStCode() + ", pickupDate=" + this.getPickupDate() + ", saAppAddr=" + this.getSaAppAddr() + ", ordStName=" + this.getOrdStName() + ", readyCthYn=" + this.getReadyCthYn() + ", saLatY=" + this.getSaLatY() + ", saLngX=" + this.getSaLngX() + ", eaAddr10=" + this.getEaAddr10() + ", cthWkCode=" + this.getCthWkCode() + ", cthWkArrDate=" + this.getCthWkArrDate() + ", eaLatY=" + this.getEaLatY() + ", eaLngX=" + this.getEaLngX() + ", cthWkTel=" + this.getCthWkTel() + ", dvryMngType=" + this.getDvryMngType() + ", ordMemo=" + this.getOrdMemo() + ", chargeHistory=" + this.getChargeHistory() + ", eaAddrStr=" + this.getEaAddrStr() + ", dvryGrpType=" + this.getDvryGrpType() + ", cthWkGoodsPayType=" + this.getCthWkGoodsPayType() + ", ordHdCode=" + this.getOrdHdCode() + ", cancelAjYn=" + this.getCancelAjYn() + ", dvryBrAddPrice=" + this.getDvryBrAddPrice() + ", dvryStAddPrice=" + this.getDvryStAddPrice() + ", penaltyAmt=" + this.getPenaltyAmt() + ", a3OrdNo=" + this.getA3OrdNo() + ", locBrCode=" + this.getLocBrCode() + ", hubSaCode=" + this.getHubSaCode() + ", hubEaCode=" + this.getHubEaCode() + ", readyChangeTimeDate=" + this.getReadyChangeTimeDate() + ", sortType=" + this.getSortType() + ", readyChangeDateMillis=" + this.getReadyChangeDateMillis() + ", isDvryOrder=" + this.isDvryOrder() + ", isDvryOrderShow=" + this.isDvryOrderShow() + ", ordServiceType=" + this.getOrdServiceType() + ", dvryShareType=" + this.isDvryShareType() + ", cthWkNameFilter=" + this.getCthWkNameFilter() + ", ordStNameFilter=" + this.getOrdStNameFilter() + ", eaAddrStrFilter=" + this.getEaAddrStrFilter() + ")";
    }
}
