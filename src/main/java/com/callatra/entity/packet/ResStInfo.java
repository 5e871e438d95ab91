/*
 * Parsed reply whose OUT_ROW1 array becomes a list of TaxInfo entries. There is no setter here, so
 * the list is filled through Gson's field binding.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;
import com.callatra.dto.TaxInfo;

import java.util.ArrayList;

public class ResStInfo extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<TaxInfo> stList;

    public ArrayList<TaxInfo> getStList() {
        return stList;
    }
}
