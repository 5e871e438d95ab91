/*
 * Parsed reply whose OUT_ROW1 array Gson maps into UserConnect rows, each pairing a grpCode with a
 * connectYn value. The list is held by reference and is null when the reply lacks the key.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResUserConnect extends ResponseHeader {

    @SerializedName("OUT_ROW1")
    private ArrayList<UserConnect> userConnectList;

    public ArrayList<UserConnect> getUserConnectList() {
        return userConnectList;
    }

    public void setUserConnectList(ArrayList<UserConnect> userConnectList) {
        this.userConnectList = userConnectList;
    }

    /**
     * A non-static inner row class, so creating one outside Gson requires an enclosing
     * ResUserConnect. C_0 supplies grpCode and C_1 supplies connectYn, both kept as raw strings
     * with no conversion to a boolean.
     */
    public class UserConnect implements Serializable {

        @SerializedName("C_0")
        private String grpCode;
        @SerializedName("C_1")
        private String connectYn;

        public String getConnectYn() {
            return connectYn;
        }

        public String getGrpCode() {
            return grpCode;
        }

        public void setConnectYn(String connectYn) {
            this.connectYn = connectYn;
        }

        public void setGrpCode(String grpCode) {
            this.grpCode = grpCode;
        }

        public UserConnect() {}
    }
}
