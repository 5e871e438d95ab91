/*
 * Parsed reply whose OUT_ROW1 and OUT_ROW2 arrays hold bare strings rather than keyed objects.
 * Gson copies the array elements in order into row1 and row2, and either list is null when its key
 * is missing.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResText extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<String> row1;

    @SerializedName("OUT_ROW2")
    private ArrayList<String> row2;

    public ArrayList<String> getRow1() {
        return row1;
    }

    public ArrayList<String> getRow2() {
        return row2;
    }

    public void setRow1(ArrayList<String> row1) {
        this.row1 = row1;
    }

    public void setRow2(ArrayList<String> row2) {
        this.row2 = row2;
    }

    public ResText() {}
}
