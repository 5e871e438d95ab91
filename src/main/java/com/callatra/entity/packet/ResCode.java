/*
 * Gson fills codeDBList from the OUT_ROW1 array, one OrderRecord per element. OrderRecord's own
 * annotations decide how each element is read, and there is no separate conversion step.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;
import com.callatra.entity.database.OrderRecord;

import java.util.ArrayList;

/**
 * 코드 패킷
 */
public class ResCode extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<OrderRecord> codeDBList;


    public ArrayList<OrderRecord> getCodeDBList() {
        return codeDBList;
    }

    public void setCodeDBList(ArrayList<OrderRecord> codeDBList) {
        this.codeDBList = codeDBList;
    }
}
