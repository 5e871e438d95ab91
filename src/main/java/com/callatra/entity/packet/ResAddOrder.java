/*
 * Holds a parsed server reply. Gson maps the JSON array under OUT_ROW1 into a list of AddOrder
 * rows, and maps each row's C_n keys into named String fields. It extends ResponseHeader, adds no
 * logic of its own and only carries data, so callers read the rows through getAddOrderList after
 * deserialization.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 주문 등록 응답 패킷
 */
public class ResAddOrder extends ResponseHeader {

    /**
     * Null when the reply has no OUT_ROW1 key and empty when that key holds an empty array, so
     * callers must check for both before indexing.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<AddOrder> addOrderList;


    public ArrayList<AddOrder> getAddOrderList() {
        return addOrderList;
    }

    public void setAddOrderList(ArrayList<AddOrder> addOrderList) {
        this.addOrderList = addOrderList;
    }

    /**
     * A non-static inner class, so building one in code needs an enclosing ResAddOrder instance,
     * as in outer.new AddOrder(). Gson matches keys by name, not by position: C_8 is declared
     * between C_2 and C_4, so declaration order tells nothing about the wire layout.
     */
    public class AddOrder implements Serializable {
        @SerializedName("C_0")
        private String ordNo;

        @SerializedName("C_1")
        private String vanTypeCd;

        @SerializedName("C_2")
        private String vanTmnId;

        /**
         * Read from C_8, not C_3. Renumbering or swapping these annotations changes which JSON
         * value lands in which field.
         */
        @SerializedName("C_8")
        private String vanPwd;

        @SerializedName("C_4")
        private String bizName;

        @SerializedName("C_5")
        private String bizOwner;

        @SerializedName("C_3")
        private String bizNum;

        @SerializedName("C_6")
        private String bizAddr;

        @SerializedName("C_7")
        private String stTel;

        public String getOrdNo() {
            return ordNo;
        }

        public void setOrdNo(String ordNo) {
            this.ordNo = ordNo;
        }

        public String getVanTypeCd() {
            return vanTypeCd;
        }

        public void setVanTypeCd(String vanTypeCd) {
            this.vanTypeCd = vanTypeCd;
        }

        public String getVanTmnId() {
            return vanTmnId;
        }

        public void setVanTmnId(String vanTmnId) {
            this.vanTmnId = vanTmnId;
        }

        public String getVanPwd() {
            return vanPwd;
        }

        public void setVanPwd(String vanPwd) {
            this.vanPwd = vanPwd;
        }

        public String getBizName() {
            return bizName;
        }

        public void setBizName(String bizName) {
            this.bizName = bizName;
        }

        public String getBizOwner() {
            return bizOwner;
        }

        public void setBizOwner(String bizOwner) {
            this.bizOwner = bizOwner;
        }

        public String getBizNum() {
            return bizNum;
        }

        public void setBizNum(String bizNum) {
            this.bizNum = bizNum;
        }

        public String getBizAddr() {
            return bizAddr;
        }

        public void setBizAddr(String bizAddr) {
            this.bizAddr = bizAddr;
        }

        public String getStTel() {
            return stTel;
        }

        public void setStTel(String stTel) {
            this.stTel = stTel;
        }
    }
}
