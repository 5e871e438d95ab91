/*
 * Wraps a parsed reply whose OUT_ROW1 array Gson turns into Connect rows, each holding a single
 * C_0 flag as a string.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 연결 확인 패킷
 */
public class ResConnect extends ResponseHeader {

    /**
     * Null if OUT_ROW1 is absent and empty for an empty array, so check the size before calling
     * get(0) to read the flag.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<Connect> outRow1;


    public ArrayList<Connect> getOutRow1() {
        return outRow1;
    }

    public void setOutRow1(ArrayList<Connect> outRow1) {
        this.outRow1 = outRow1;
    }

    public static class Connect implements Serializable {
        @SerializedName("C_0")
        private String connectYn; // 연결 여부 (Y/N)

        public String getConnectYn() {
            return connectYn;
        }

        public void setConnectYn(String connectYn) {
            this.connectYn = connectYn;
        }
    }
}
