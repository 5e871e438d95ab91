/*
 * Parsed reply carrying two arrays: OUT_ROW1 becomes SettingsRecord entries in grpList, and
 * OUT_ROW2 becomes ProfileRecord entries in addrList. Gson binds by key, so declaring the OUT_ROW2
 * field first has no effect on parsing. Either list is null when its key is missing.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;
import com.callatra.entity.database.ProfileRecord;
import com.callatra.entity.database.SettingsRecord;

import java.util.ArrayList;

public class ResStWord extends ResponseHeader {

    @SerializedName("OUT_ROW2")
    private ArrayList<ProfileRecord> addrList;

    @SerializedName("OUT_ROW1")
    private ArrayList<SettingsRecord> grpList;

    public ArrayList<ProfileRecord> getAddrList() {
        return addrList;
    }

    public ArrayList<SettingsRecord> getGrpList() {
        return grpList;
    }

    public void setAddrList(ArrayList<ProfileRecord> addrList) {
        this.addrList = addrList;
    }

    public void setGrpList(ArrayList<SettingsRecord> grpList) {
        this.grpList = grpList;
    }

    public ResStWord() {}
}
