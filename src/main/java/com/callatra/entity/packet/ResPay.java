/*
 * Binds the OUT_ROW1 array to a list of ItemRecord rows next to the inherited ResponseHeader
 * fields; the list stays null when the key is missing.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;
import com.callatra.dto.ItemRecord;

import java.util.ArrayList;

public class ResPay extends  ResponseHeader {
    @SerializedName("OUT_ROW1")
    private ArrayList<ItemRecord> payList;

    public ArrayList<ItemRecord> getPayList() {
        return payList;
    }

    public void setPayList(ArrayList<ItemRecord> payList) {
        this.payList = payList;
    }
}
