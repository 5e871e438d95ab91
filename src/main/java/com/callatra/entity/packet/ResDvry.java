/*
 * Holds a parsed reply whose OUT_ROW1 array Gson maps into Dvry rows of four text fields, read
 * from keys C_0 to C_3, with no logic added.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 배달비 조회 패킷
 */
public class ResDvry extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<Dvry> dvryList;


    public ArrayList<Dvry> getDvryList() {
        return dvryList;
    }

    public void setDvryList(ArrayList<Dvry> dvryList) {
        this.dvryList = dvryList;
    }

    /**
     * A static nested class. Fee, charge and distance arrive as strings, so adding "3000" and
     * "500" with + gives "3000500" unless both are parsed first.
     */
    public static class Dvry implements Serializable {
        @SerializedName("C_0")
        private String dvryFee;

        @SerializedName("C_1")
        private String dvryMngFee;

        @SerializedName("C_2")
        private String dvryExCharge;

        /**
         * Distance is plain text, and this class neither stores nor implies a unit for it.
         */
        @SerializedName("C_3")
        private String dvryDistance;


        public String getDvryDistance() {
            return dvryDistance;
        }

        public String getDvryExCharge() {
            return dvryExCharge;
        }

        public String getDvryFee() {
            return dvryFee;
        }

        public String getDvryMngFee() {
            return dvryMngFee;
        }

        public void setDvryDistance(String dvryDistance) {
            this.dvryDistance = dvryDistance;
        }

        public void setDvryExCharge(String dvryExCharge) {
            this.dvryExCharge = dvryExCharge;
        }

        public void setDvryFee(String dvryFee) {
            this.dvryFee = dvryFee;
        }

        public void setDvryMngFee(String dvryMngFee) {
            this.dvryMngFee = dvryMngFee;
        }
    }
}
