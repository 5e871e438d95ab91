/*
 * Realm entity for one store, filled by Gson from positional keys and read through getters.
 * Several getters are named after another field than the one they return: getCash reads cashSt,
 * getStoreType multyType, getOrderType shopType, getCthWkCode userId and getDirectYn brMasterYn.
 * As a managed RealmObject its fields change only inside a Realm write. isAvailable joins Realm's
 * own validity check with the stored status.
 */
package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 가맹점 정보 (StDB). One row per store code, filled by Gson from the store list packet with the
 * JSON keys C_0 to C_16. The field names are the Realm column names. A dataStatus of "0" marks a
 * store that is no longer in use.
 */
public class AddressRecord extends RealmObject {
    /**
     * The primary key, so Realm keeps at most one row per store code.
     */
    @SerializedName("C_0")
    @PrimaryKey
    private String stCode;
    @SerializedName("C_1")
    private String stName;
    @SerializedName("C_2")
    private String stTel;
    @SerializedName("C_3")
    private String cashSt;
    @SerializedName("C_4")
    private String multyType;
    @SerializedName("C_5")
    private String dataStatus;
    @SerializedName("C_6")
    private String stLatY;
    @SerializedName("C_7")
    private String stLngX;
    @SerializedName("C_8")
    private String readyTime;
    @SerializedName("C_9")
    private String dvryTypeCd;
    @SerializedName("C_10")
    private String brMasterYn;
    @SerializedName("C_11")
    private String userId;
    @SerializedName("C_12")
    private String authTel;
    @SerializedName("C_13")
    private String shopType;
    @SerializedName("C_14")
    private String stAppAddr;
    @SerializedName("C_15")
    private String brCode;
    @SerializedName("C_16")
    private String stNameFilter;

    public String getStCode() {
        return stCode;
    }

    public void setStCode(String stCode) {
        this.stCode = stCode;
    }

    public String getStName() {
        return stName;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }

    public String getStTel() {
        return stTel;
    }

    public String getBrCode() {
        return brCode;
    }

    /**
     * The store's cash balance (cashSt).
     */
    public String getCash() {
        return cashSt;
    }

    /**
     * Sets the cash balance (cashSt), e.g. from the per-user cash list.
     */
    public void setCategory(String cash) {
        // Writes the same cashSt field that Gson fills from C_3 and getCash reads, so getCash
        // returns whichever of the two wrote last.
        this.cashSt = cash;
    }

    public String getDvryTypeCd() {
        return dvryTypeCd;
    }

    public String getLatY() {
        return stLatY;
    }

    public String getLngX() {
        return stLngX;
    }

    /**
     * "M" main, "S" dependent, "N" individual store (multyType).
     */
    public String getStoreType() {
        return multyType;
    }

    /**
     * The shop type (shopType), read as the order type of the store's new orders.
     */
    public String getOrderType() {
        return shopType;
    }

    public String getAppAddr() {
        return stAppAddr;
    }

    public String getAuthTel() {
        return authTel;
    }

    /**
     * The user linked to the store (userId), used as the catching worker code of its orders.
     */
    public String getCthWkCode() {
        return userId;
    }

    public String getReadyTime() {
        return readyTime;
    }

    /**
     * False once the row is deleted or marked unused (dataStatus "0").
     */
    public boolean isAvailable() {
        // isValid is false once the row is deleted or its Realm closed; a null dataStatus counts
        // as in use, since only the exact text "0" marks a store unused.
        return isValid() && !"0".equals(dataStatus);
    }

    /**
     * 직영 가맹점 여부 (brMasterYn "Y": the branch's own store).
     */
    public String getDirectYn() {
        return brMasterYn;
    }
}
