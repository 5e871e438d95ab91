/*
 * Realm row for one named config, filled by Gson from the C_n keys of the login packet. getUrl and
 * getColumn6 give the base address and the path or second address that together make up a URL
 * config.
 */
package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 설정 정보 (ConfigDB). One row per config name, e.g. ADDR_SEARCH or FILE_UPLOAD, filled by Gson
 * from the login packet with the JSON keys C_0 to C_6. The field names are the Realm column names.
 * A URL config keeps its base address in cfgValue and, where it has one, the path below it in
 * addValue1.
 */
public class Config extends RealmObject {
    @SerializedName("C_0")
    private String cfgType;
    /**
     * cfgName is the primary key, so the database holds at most one row per config name.
     */
    @SerializedName("C_1")
    @PrimaryKey
    private String cfgName;
    @SerializedName("C_2")
    private String cfgValue;
    @SerializedName("C_3")
    private String refCode;
    @SerializedName("C_4")
    private String modDate;
    @SerializedName("C_5")
    private String dataStatus;
    @SerializedName("C_6")
    private String addValue1;

    /**
     * The config value (cfgValue): a URL or its base address.
     */
    public String getUrl() {
        return cfgValue;
    }

    /**
     * The additional value (addValue1): the path below the base address, or a second address.
     */
    public String getColumn6() {
        return addValue1;
    }
}
