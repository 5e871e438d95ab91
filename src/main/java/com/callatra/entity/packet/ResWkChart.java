/*
 * Parsed reply whose OUT_ROW1 array Gson maps into Chart rows. Each row keys a wkCode and wkName
 * to three counts, all delivered as strings. The list is held by reference and is null when the
 * key is absent.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResWkChart extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<Chart> chartList;

    public ArrayList<Chart> getChartList() {
        return chartList;
    }

    public void setChartList(ArrayList<Chart> chartList) {
        this.chartList = chartList;
    }

    /**
     * A non-static inner row class tied to an enclosing ResWkChart. Its five columns C_0 to C_4
     * map in declaration order.
     */
    public class Chart implements Serializable {

        @SerializedName("C_0")
        private String wkCode;
        @SerializedName("C_1")
        private String wkName;
        /**
         * endCnt, cthCnt and workCnt are counts sent as strings in C_2 to C_4. Charting code has
         * to parse them, for example Integer.parseInt on "12", and a null or non-numeric value
         * throws there.
         */
        @SerializedName("C_2")
        private String endCnt;
        @SerializedName("C_3")
        private String cthCnt;
        @SerializedName("C_4")
        private String workCnt;

        public String getCthCnt() {
            return cthCnt;
        }

        public String getEndCnt() {
            return endCnt;
        }

        public String getWkCode() {
            return wkCode;
        }

        public String getWkName() {
            return wkName;
        }

        public String getWorkCnt() {
            return workCnt;
        }

        public void setCthCnt(String cthCnt) {
            this.cthCnt = cthCnt;
        }

        public void setEndCnt(String endCnt) {
            this.endCnt = endCnt;
        }

        public void setWkCode(String wkCode) {
            this.wkCode = wkCode;
        }

        public void setWkName(String wkName) {
            this.wkName = wkName;
        }

        public void setWorkCnt(String workCnt) {
            this.workCnt = workCnt;
        }

        public Chart() {}
    }
}
