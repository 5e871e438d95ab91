/*
 * Parsed reply whose OUT_ROW1 array Gson maps into storeList as AddressRecord entries. The getter
 * and setter pass the list reference through without copying it.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;
import com.callatra.entity.database.AddressRecord;

import java.util.ArrayList;

public class ResStore extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<AddressRecord> storeList;

    public ArrayList<AddressRecord> getStoreList() {
        return storeList;
    }

    public void setStoreList(ArrayList<AddressRecord> storeList) {
        this.storeList = storeList;
    }
}
