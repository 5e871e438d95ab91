/*
 * Holds a short order record of nine text fields, each read by Gson from a C_0 to C_8 key and
 * stored by Realm as a column of the same name. Only ordNo, ordTodayNo and ordStatusCd have
 * getters; no method here reads the other six back, though each has a setter.
 */
package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class OrderDeliveryBaseDB extends RealmObject implements Serializable {

    @SerializedName("C_0")
    private String ordNo;

    public String getOrdNo() {
        return ordNo;
    }
    public void setOrdNo(String ordNo) {
        this.ordNo = ordNo;
    }

    @SerializedName("C_1")
    private String ordTodayNo;

    public String getOrdTodayNo() {
        return ordTodayNo;
    }
    public void setOrdTodayNo(String ordTodayNo) {
        this.ordTodayNo = ordTodayNo;
    }

    /**
     * ordTypeCd and every field from here on have a setter below but no getter in this class.
     */
    @SerializedName("C_2")
    private String ordTypeCd;

    @SerializedName("C_3")
    private String ordStatusCd;

    public String getOrdStatusCd() {
        return ordStatusCd;
    }
    public void setOrdStatusCd(String ordStatusCd) {
        this.ordStatusCd = ordStatusCd;
    }

    @SerializedName("C_4")
    private String ordDate;

    @SerializedName("C_5")
    private String takeoutYn;

    /**
     * These three keys sit one lower than in OrderDeliveryDB, where eaAddr5, ordAmt and srvAmt use
     * C_7, C_8 and C_9, so one JSON object fills different fields in the two classes.
     */
    @SerializedName("C_6")
    private String eaAddr5;

    @SerializedName("C_7")
    private String ordAmt;

    @SerializedName("C_8")
    private String srvAmt;

    public void setSrvAmt(String srvAmt) {
        this.srvAmt = srvAmt;
    }

    public void setOrdAmt(String ordAmt) {
        this.ordAmt = ordAmt;
    }

    public void setOrdDate(String ordDate) {
        this.ordDate = ordDate;
    }

    public void setEaAddr5(String eaAddr5) {
        this.eaAddr5 = eaAddr5;
    }

    public void setOrdTypeCd(final String ordTypeCd) {
        this.ordTypeCd = ordTypeCd;
    }

    public void setTakeoutYn(String takeoutYn) {
        this.takeoutYn = takeoutYn;
    }
}
