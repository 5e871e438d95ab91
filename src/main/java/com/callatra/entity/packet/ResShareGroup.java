/*
 * Parsed reply whose OUT_ROW1 array Gson maps into a list of CodeRecord entries, adding only that
 * list to ResponseHeader. The list stays null when the key is absent.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;
import com.callatra.entity.database.CodeRecord;

import java.util.ArrayList;

public class ResShareGroup extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<CodeRecord> dvryShareDBList;

    public ArrayList<CodeRecord> getDvryShareDBList() {
        return dvryShareDBList;
    }

    public void setDvryShareDBList(ArrayList<CodeRecord> dvryShareDBList) {
        this.dvryShareDBList = dvryShareDBList;
    }
}
