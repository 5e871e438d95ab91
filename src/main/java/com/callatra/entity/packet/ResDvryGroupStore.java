/*
 * Holds a parsed reply whose OUT_ROW1 array Gson maps into DvryGroupStore rows, each a code and a
 * name read from keys C_0 and C_1.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 배달 그룹 업소 조회 패킷
 */
public class ResDvryGroupStore extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<DvryGroupStore> dvryGroupStoreList;

    public ArrayList<DvryGroupStore> getDvryGroupStoreList() {
        return dvryGroupStoreList;
    }

    public void setDvryGroupStoreList(ArrayList<DvryGroupStore> dvryGroupStoreList) {
        this.dvryGroupStoreList = dvryGroupStoreList;
    }

    /**
     * A static nested class. A row missing either key keeps that field null, so after parsing a
     * code can exist without a name, or a name without a code.
     */
    public static class DvryGroupStore implements Serializable {
        @SerializedName("C_0")
        private String stCode;

        @SerializedName("C_1")
        private String stName;

        public String getStCode() {
            return stCode;
        }

        public String getStName() {
            return stName;
        }

        public void setStCode(String stCode) {
            this.stCode = stCode;
        }

        public void setStName(String stName) {
            this.stName = stName;
        }
    }
}
