/*
 * Parsed reply whose OUT_ROW1 array Gson maps into GradeAvg rows of a single column. The list is
 * held by reference and is null when the key is missing.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResWkGradeAvg extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<GradeAvg> gradeList;

    public ArrayList<GradeAvg> getGradeList() {
        return gradeList;
    }

    public void setGradeList(ArrayList<GradeAvg> gradeList) {
        this.gradeList = gradeList;
    }

    public static class GradeAvg implements Serializable {

        /**
         * The average comes back as text in C_0, so a caller needing arithmetic parses it, for
         * example Double.parseDouble on "4.5", and a null or blank value throws there.
         */
        @SerializedName("C_0")
        private String calcGradeAvg;

        public String getCalcGradeAvg() {
            return calcGradeAvg;
        }

        public void setCalcGradeAvg(String calcGradeAvg) {
            this.calcGradeAvg = calcGradeAvg;
        }

        public GradeAvg() {}
    }
}
