/*
 * Maps a response whose OUT_ROW1 array yields RegiDeliveryAgencies rows, each carrying only an
 * order number read from C_0 as a String.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResOrderRegi extends ResponseHeader {
    @SerializedName("OUT_ROW1")
    private ArrayList<RegiDeliveryAgencies> regiDeliveryAgenciesList;

    /**
     * Non-static inner class, so building one in code needs an enclosing instance: response.new
     * RegiDeliveryAgencies().
     */
    public class RegiDeliveryAgencies {
        @SerializedName("C_0")
        private String ordNo;           // 주문번호

        public String getOrdNo() {
            return ordNo;
        }

        public void setOrdNo(String ordNo) {
            this.ordNo = ordNo;
        }
    }

    public ArrayList<RegiDeliveryAgencies> getRegiDeliveryAgenciesList() {
        return regiDeliveryAgenciesList;
    }

    public void setRegiDeliveryAgenciesList(ArrayList<RegiDeliveryAgencies> regiDeliveryAgenciesList) {
        this.regiDeliveryAgenciesList = regiDeliveryAgenciesList;
    }
}
