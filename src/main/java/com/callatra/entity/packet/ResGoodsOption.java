/*
 * Gson binds an option response here. It reads up to three top-level arrays, OUT_ROW1, OUT_ROW2
 * and OUT_ROW3, into optionList1, optionList2 and optionList5, all of the same Option row type.
 * Each Option takes C_0 to C_8 from the payload and adds three unkeyed fields: ordGoodsNo,
 * addGoodsNo and ordCnt. Option is Serializable and is also the element type of
 * ResGoods.Goods.addGoodsList, so a change to its fields affects both packets.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResGoodsOption extends ResponseHeader {
    /**
     * A static nested class with the implicit constructor, so the "0" initializer of addGoodsNo
     * survives parsing when no matching key arrives.
     */
    public static class Option implements Serializable {
        @SerializedName("C_0") private String stGoodsOpNo;
        @SerializedName("C_1") private String putDate;
        @SerializedName("C_2") private String dataStatus;
        @SerializedName("C_3") private String stCode;
        @SerializedName("C_4") private String stGoodsNo;
        @SerializedName("C_5") private String optionType;
        @SerializedName("C_6") private String optionName;
        @SerializedName("C_7") private String optionPrice;
        @SerializedName("C_8") private String viewOrder;
        private String ordGoodsNo;
        private String addGoodsNo = "0";
        private String ordCnt;

        public String getAddGoodsNo() {
            return addGoodsNo;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public String getOptionName() {
            return optionName;
        }

        public String getOptionPrice() {
            return optionPrice;
        }

        public String getOptionType() {
            return optionType;
        }

        public String getOrdCnt() {
            return ordCnt;
        }

        public String getOrdGoodsNo() {
            return ordGoodsNo;
        }

        public String getPutDate() {
            return putDate;
        }

        public String getStCode() {
            return stCode;
        }

        public String getStGoodsNo() {
            return stGoodsNo;
        }

        public String getStGoodsOpNo() {
            return stGoodsOpNo;
        }

        public String getViewOrder() {
            return viewOrder;
        }

        public void setAddGoodsNo(String addGoodsNo) {
            this.addGoodsNo = addGoodsNo;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public void setOptionPrice(String optionPrice) {
            this.optionPrice = optionPrice;
        }

        public void setOptionType(String optionType) {
            this.optionType = optionType;
        }

        public void setOrdCnt(String ordCnt) {
            this.ordCnt = ordCnt;
        }

        public void setOrdGoodsNo(String ordGoodsNo) {
            this.ordGoodsNo = ordGoodsNo;
        }

        public void setPutDate(String putDate) {
            this.putDate = putDate;
        }

        public void setStCode(String stCode) {
            this.stCode = stCode;
        }

        public void setStGoodsNo(String stGoodsNo) {
            this.stGoodsNo = stGoodsNo;
        }

        public void setStGoodsOpNo(String stGoodsOpNo) {
            this.stGoodsOpNo = stGoodsOpNo;
        }

        public void setViewOrder(String viewOrder) {
            this.viewOrder = viewOrder;
        }
    }

    @SerializedName("OUT_ROW1") private ArrayList<Option> optionList1;
    @SerializedName("OUT_ROW2") private ArrayList<Option> optionList2;
    /**
     * OUT_ROW3 is bound to the field named optionList5. The getter and setter follow the field
     * name, so code that reads the third array goes through getOptionList5.
     */
    @SerializedName("OUT_ROW3") private ArrayList<Option> optionList5;

    public ArrayList<Option> getOptionList1() {
        return optionList1;
    }

    public ArrayList<Option> getOptionList2() {
        return optionList2;
    }

    public ArrayList<Option> getOptionList5() {
        return optionList5;
    }

    public void setOptionList1(ArrayList<Option> optionList1) {
        this.optionList1 = optionList1;
    }

    public void setOptionList2(ArrayList<Option> optionList2) {
        this.optionList2 = optionList2;
    }

    public void setOptionList5(ArrayList<Option> optionList5) {
        this.optionList5 = optionList5;
    }
}
