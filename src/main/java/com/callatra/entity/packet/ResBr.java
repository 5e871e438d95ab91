/*
 * Gson fills brDBList from the OUT_ROW1 array, one ContactRecord per element, using the
 * ContactRecord type from the database package directly as the row type.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;
import com.callatra.entity.database.ContactRecord;

import java.util.ArrayList;

public class ResBr extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<ContactRecord> brDBList;

    public ArrayList<ContactRecord> getBrDBList() {
        return brDBList;
    }

    public void setBrDBList(ArrayList<ContactRecord> brDBList) {
        this.brDBList = brDBList;
    }
}
