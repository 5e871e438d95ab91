/*
 * Gson binds a goods list response onto this model: the top-level OUT_ROW1 array becomes
 * goodsList, and the positional keys C_0 through C_19 of each element fill one Goods row. Goods
 * also has fields without @SerializedName, such as option numbers, names and prices, the order
 * count, the order goods number and the add-goods list. Gson matches these by field name, and
 * callers can fill them through the setters after parsing. Every value except ordCnt and
 * addGoodsList is a String, so prices and counts must be parsed before any arithmetic. Goods and
 * the Option rows it holds are both Serializable, so a filled row can go through Java
 * serialization together with its add-goods list.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResGoods extends ResponseHeader {
    /**
     * One row of OUT_ROW1. As a static nested class with the implicit no-argument constructor,
     * Gson can build it directly, so the field initializers below run before the parsed values are
     * written.
     */
    public static class Goods implements Serializable {
        /**
         * The keys C_0 to C_19 are positional. Renaming a Java field does not change the binding,
         * but editing a key string or moving it to another field rebinds that column.
         */
        @SerializedName("C_0") private String stGoodsNo;
        @SerializedName("C_1") private String goodsName;
        @SerializedName("C_2") private String dataStatus;
        @SerializedName("C_3") private String sellPrice;
        @SerializedName("C_4") private String ordPrice;
        @SerializedName("C_5") private String goodsTypeName;
        @SerializedName("C_6") private String goodsDetailName;
        @SerializedName("C_7") private String grpCnt;
        @SerializedName("C_8") private String sellStatus;
        @SerializedName("C_9") private String ordStatus;
        @SerializedName("C_10") private String imgMainFile;
        @SerializedName("C_11") private String grpNo;
        @SerializedName("C_12") private String sellDnPrice;
        @SerializedName("C_13") private String ordDnPrice;
        @SerializedName("C_14") private String adultYn;
        @SerializedName("C_15") private String option1Cnt;;
        @SerializedName("C_16") private String option2Cnt;
        @SerializedName("C_17") private String option3Cnt;
        @SerializedName("C_18") private String option4Cnt;
        @SerializedName("C_19") private String addGoodsCnt;
        private String option1Price;
        private String option2Price;
        private String option3Price;
        private String option4Price;
        private String goodsModName;
        /**
         * The option and order numbers start as "0" rather than null, so a row parsed without
         * those keys returns "0" from these getters instead of null.
         */
        private String option1No = "0";
        private String option2No = "0";
        private String option3No = "0";
        private String option4No = "0";
        private String ordGoodsNo = "0";
        /**
         * ordCnt is an int, unlike the String counts around it. Gson rejects a value under this
         * key that is not a number, while an absent key leaves it at 0.
         */
        private int ordCnt = 0;
        private String option1Name;
        private String option2Name;
        private String option3Name;
        private String option4Name;
        /**
         * Reuses the option row type from ResGoodsOption, so its items carry the option columns
         * plus addGoodsNo and ordCnt. It stays null unless the payload has an array under this
         * name or setAddGoodsList is called.
         */
        private ArrayList<ResGoodsOption.Option> addGoodsList;

        public String getAddGoodsCnt() {
            return addGoodsCnt;
        }

        public ArrayList<ResGoodsOption.Option> getAddGoodsList() {
            return addGoodsList;
        }

        public String getAdultYn() {
            return adultYn;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public String getGoodsDetailName() {
            return goodsDetailName;
        }

        public String getGoodsModName() {
            return goodsModName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public String getGrpCnt() {
            return grpCnt;

        }

        public String getGrpNo() {
            return grpNo;
        }

        public String getImgMainFile() {
            return imgMainFile;
        }

        public String getOption1Cnt() {
            return option1Cnt;
        }

        public String getOption1Name() {
            return option1Name;
        }

        public String getOption1No() {
            return option1No;
        }

        public String getOption1Price() {
            return option1Price;
        }

        public String getOption2Cnt() {
            return option2Cnt;
        }

        public String getOption2Name() {
            return option2Name;
        }

        public String getOption2No() {
            return option2No;
        }

        public String getOption2Price() {
            return option2Price;
        }

        public String getOption3Cnt() {
            return option3Cnt;
        }

        public String getOption3Name() {
            return option3Name;
        }

        public String getOption3No() {
            return option3No;
        }

        public String getOption3Price() {
            return option3Price;
        }

        public String getOption4Cnt() {
            return option4Cnt;
        }

        public String getOption4Name() {
            return option4Name;
        }

        public String getOption4No() {
            return option4No;
        }

        public String getOption4Price() {
            return option4Price;
        }

        /**
         * Returns 0 for a freshly parsed row whose payload had no ordCnt key.
         */
        public int getOrdCnt() {
            return ordCnt;
        }

        public String getOrdDnPrice() {
            return ordDnPrice;
        }

        /**
         * Returns "0" until a value is parsed or set; it becomes null only if null is parsed or
         * passed to setOrdGoodsNo.
         */
        public String getOrdGoodsNo() {
            return ordGoodsNo;
        }

        public String getOrdPrice() {
            return ordPrice;
        }

        public String getOrdStatus() {
            return ordStatus;
        }

        public String getSellDnPrice() {
            return sellDnPrice;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getSellStatus() {
            return sellStatus;
        }

        public String getStGoodsNo() {
            return stGoodsNo;
        }

        public void setAddGoodsCnt(String addGoodsCnt) {
            this.addGoodsCnt = addGoodsCnt;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * getAddGoodsList.
         */
        public void setAddGoodsList(ArrayList<ResGoodsOption.Option> addGoodsList) {
            this.addGoodsList = addGoodsList;
        }

        public void setAdultYn(String adultYn) {
            this.adultYn = adultYn;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public void setGoodsDetailName(String goodsDetailName) {
            this.goodsDetailName = goodsDetailName;
        }
        public void setGoodsModName(String goodsModName) {
            this.goodsModName = goodsModName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public void setGrpCnt(String grpCnt) {
            this.grpCnt = grpCnt;

        }

        public void setGrpNo(String grpNo) {
            this.grpNo = grpNo;
        }

        public void setImgMainFile(String imgMainFile) {
            this.imgMainFile = imgMainFile;
        }

        public void setOption1Cnt(String option1Cnt) {
            this.option1Cnt = option1Cnt;
        }

        public void setOption1Name(String option1Name) {
            this.option1Name = option1Name;
        }

        /**
         * Overwrites the "0" default. Passing null makes getOption1No return null afterward.
         */
        public void setOption1No(String option1No) {
            this.option1No = option1No;
        }

        public void setOption1Price(String option1Price) {
            this.option1Price = option1Price;
        }

        public void setOption2Cnt(String option2Cnt) {
            this.option2Cnt = option2Cnt;
        }

        public void setOption2Name(String option2Name) {
            this.option2Name = option2Name;
        }

        public void setOption2No(String option2No) {
            this.option2No = option2No;
        }

        public void setOption2Price(String option2Price) {
            this.option2Price = option2Price;
        }

        public void setOption3Cnt(String option3Cnt) {
            this.option3Cnt = option3Cnt;
        }

        public void setOption3Name(String option3Name) {
            this.option3Name = option3Name;
        }

        public void setOption3No(String option3No) {
            this.option3No = option3No;
        }

        public void setOption3Price(String option3Price) {
            this.option3Price = option3Price;
        }

        public void setOption4Cnt(String option4Cnt) {
            this.option4Cnt = option4Cnt;
        }

        public void setOption4Name(String option4Name) {
            this.option4Name = option4Name;
        }

        public void setOption4No(String option4No) {
            this.option4No = option4No;
        }

        public void setOption4Price(String option4Price) {
            this.option4Price = option4Price;
        }

        /**
         * No range check is done, so a negative or zero count is stored as given.
         */
        public void setOrdCnt(int ordCnt) {
            this.ordCnt = ordCnt;
        }

        public void setOrdDnPrice(String ordDnPrice) {
            this.ordDnPrice = ordDnPrice;
        }

        public void setOrdGoodsNo(String ordGoodsNo) {
            this.ordGoodsNo = ordGoodsNo;
        }

        public void setOrdPrice(String ordPrice) {
            this.ordPrice = ordPrice;
        }

        public void setOrdStatus(String ordStatus) {
            this.ordStatus = ordStatus;
        }

        public void setSellDnPrice(String sellDnPrice) {
            this.sellDnPrice = sellDnPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setSellStatus(String sellStatus) {
            this.sellStatus = sellStatus;
        }

        public void setStGoodsNo(String stGoodsNo) {
            this.stGoodsNo = stGoodsNo;
        }
    }

    /**
     * Bound from the top-level OUT_ROW1 array. It is null when the response has no such key and an
     * empty list when the array is empty.
     */
    @SerializedName("OUT_ROW1") private ArrayList<Goods> goodsList;

    public ArrayList<Goods> getGoodsList() {
        return goodsList;
    }

    /**
     * Replaces the parsed list by reference; the previous list is no longer reachable from this
     * response.
     */
    public void setGoodsList(ArrayList<Goods> goodsList) {
        this.goodsList = goodsList;
    }
}
