/*
 * Realm row for one address keyword group, keyed by id. key links it to the address words whose
 * type holds the same value, and order fixes its place in AddressRepository.findKeywords.
 */
package com.callatra.entity.database;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 주소 키워드 그룹 (StWordGrpDB). One row per group id, filled from the keyword packet (JSON keys
 * C_0 to C_4, or a "│" row in the same order). The field names are the Realm column names.
 */
public class SettingsRecord extends RealmObject {
    @SerializedName("C_0")
    @PrimaryKey
    private String id;
    @SerializedName("C_1")
    private String key;
    @SerializedName("C_2")
    private String label;
    @SerializedName("C_3")
    private String group;
    /**
     * Read as an int by Gson from C_4 and sorted ascending by findKeywords, so a group with a
     * lower order is listed first.
     */
    @SerializedName("C_4")
    private int order;

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
