/*
 * Gson maps a group list response here. The OUT_ROW1 array becomes groupList, and each element
 * gives a Group with grpNo from C_0 and grpName from C_1, both kept as raw Strings.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResGroup extends ResponseHeader {
    public static class Group implements Serializable {
        @SerializedName("C_0") private String grpNo;
        @SerializedName("C_1") private String grpName;

        public String getGrpName() {
            return grpName;
        }

        public String getGrpNo() {
            return grpNo;
        }

        public void setGrpName(String grpName) {
            this.grpName = grpName;
        }

        public void setGrpNo(String grpNo) {
            this.grpNo = grpNo;
        }
    }
    /**
     * Left null when the response has no OUT_ROW1 key; the getter returns this list itself.
     */
    @SerializedName("OUT_ROW1") private ArrayList<Group> groupList;

    public ArrayList<Group> getGroupList() {
        return groupList;
    }

    public void setGroupList(ArrayList<Group> groupList) {
        this.groupList = groupList;
    }
}
