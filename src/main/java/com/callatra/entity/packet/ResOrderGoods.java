/*
 * Holds the Gson-mapped body of an order-goods response: the fields inherited from ResponseHeader
 * plus two row lists, each read from a JSON array under OUT_ROW1 or OUT_ROW2. Each row's columns
 * come from positional keys C_0, C_1 and so on, bound to fields by @SerializedName, so Java field
 * names can change freely while the annotation strings must match the payload. Every column is
 * kept as a String, counts and prices included, so callers parse them before any arithmetic. No
 * validation or defaults are applied, and a column or array missing from the JSON leaves its field
 * null.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResOrderGoods extends ResponseHeader {
    /**
     * Rows from the OUT_ROW2 array; null rather than empty when the payload has no such key, so
     * check before iterating.
     */
    @SerializedName("OUT_ROW2")
    private ArrayList<AddGoods> addGoodsList;

    /**
     * Rows from the OUT_ROW1 array, likewise null when that key is absent.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<Goods> goodsList;

    /**
     * One row of the OUT_ROW2 array. It is a non-static inner class, so creating one in code takes
     * an enclosing instance, as in response.new AddGoods(). Its ordGoodsNo (C_0) and stGoodsNo
     * (C_5) have counterparts in Goods under different keys (C_11 and C_1), which lets rows of the
     * two lists be related by comparing those values.
     */
    public class AddGoods implements Serializable {
        /**
         * Key numbering is local to each row type: C_0 here is ordGoodsNo, while in Goods it is
         * stCode.
         */
        @SerializedName("C_0")
        private String ordGoodsNo;

        @SerializedName("C_1")
        private String addGoodsNo;

        @SerializedName("C_2")
        private String addGoodsName;

        /**
         * Price and count arrive as text; a caller using Integer.parseInt on a blank or
         * non-numeric value gets a NumberFormatException.
         */
        @SerializedName("C_3")
        private String addGoodsPrice;

        @SerializedName("C_4")
        private String addGoodsCnt;

        @SerializedName("C_5")
        private String stGoodsNo;

        @SerializedName("C_6")
        private String stGoodsOpNo;

        public String getAddGoodsCnt() {
            return addGoodsCnt;
        }

        public String getAddGoodsName() {
            return addGoodsName;
        }

        public String getAddGoodsNo() {
            return addGoodsNo;
        }

        public String getAddGoodsPrice() {
            return addGoodsPrice;
        }

        public String getOrdGoodsNo() {
            return ordGoodsNo;
        }

        public String getStGoodsNo() {
            return stGoodsNo;
        }

        public String getStGoodsOpNo() {
            return stGoodsOpNo;
        }

        public void setAddGoodsCnt(String addGoodsCnt) {
            this.addGoodsCnt = addGoodsCnt;
        }

        public void setAddGoodsName(String addGoodsName) {
            this.addGoodsName = addGoodsName;
        }

        public void setAddGoodsNo(String addGoodsNo) {
            this.addGoodsNo = addGoodsNo;
        }

        public void setAddGoodsPrice(String addGoodsPrice) {
            this.addGoodsPrice = addGoodsPrice;
        }

        public void setOrdGoodsNo(String ordGoodsNo) {
            this.ordGoodsNo = ordGoodsNo;
        }

        public void setStGoodsNo(String stGoodsNo) {
            this.stGoodsNo = stGoodsNo;
        }

        public void setStGoodsOpNo(String stGoodsOpNo) {
            this.stGoodsOpNo = stGoodsOpNo;
        }
    }

    /**
     * One row of the OUT_ROW1 array. Unlike AddGoods it is a static nested class, so it needs no
     * enclosing ResOrderGoods instance and can be built on its own, for example new
     * ResOrderGoods.Goods().
     */
    public static class Goods implements Serializable {
        @SerializedName("C_0")
        private String stCode;      // 매장코드

        @SerializedName("C_1")
        private String stGoodsNo;   // 매장상품코드

        @SerializedName("C_2")
        private String goodsName;   // 상품명

        @SerializedName("C_3")
        private String ordCnt;      // 수량

        @SerializedName("C_4")
        private String ordPrice;    // 가격

        @SerializedName("C_5")
        private String orddnPrice;  // 할인가격

        @SerializedName("C_6")
        private String ordPriceType;

        /**
         * Four option slots each carry a number, name and price, but their keys are not laid out
         * alike: slots 1 and 2 put name and price at C_7 to C_10 and their numbers at C_12 and
         * C_13, after ordGoodsNo, while slot 3 uses C_14 to C_16 and slot 4 uses C_17 to C_19,
         * each in number, name, price order.
         */
        @SerializedName("C_7")
        private String option1Name; // 옵션1 이름

        @SerializedName("C_8")
        private String option1Price;// 옵션1 가격

        @SerializedName("C_9")
        private String option2Name; // 옵션2 이름

        @SerializedName("C_10")
        private String option2Price;// 옵션2 가격

        /**
         * Counterpart of AddGoods.ordGoodsNo, read here from C_11 instead of C_0.
         */
        @SerializedName("C_11")
        private String ordGoodsNo;  // 주문 상품 번호

        @SerializedName("C_12")
        private String option1No;   // 옵션1번호

        @SerializedName("C_13")
        private String option2No;   // 옵션2번호

        @SerializedName("C_14")
        private String option3No;   // 옵션3번호

        @SerializedName("C_15")
        private String option3Name; // 옵션3 이름

        @SerializedName("C_16")
        private String option3Price;// 옵션3 가격

        @SerializedName("C_17")
        private String option4No;   // 옵션4번호

        @SerializedName("C_18")
        private String option4Name; // 옵션4 이름

        @SerializedName("C_19")
        private String option4Price;// 옵션4 가격

        public String getGoodsName() {
            return goodsName;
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

        public String getOption2Name() {
            return option2Name;
        }

        public String getOption2No() {
            return option2No;
        }

        public String getOption2Price() {
            return option2Price;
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

        public String getOption4Name() {
            return option4Name;
        }

        public String getOption4No() {
            return option4No;
        }

        public String getOption4Price() {
            return option4Price;
        }

        public String getOrdCnt() {
            return ordCnt;
        }

        public String getOrdGoodsNo() {
            return ordGoodsNo;
        }

        public String getOrdPrice() {
            return ordPrice;
        }

        public String getOrdPriceType() {
            return ordPriceType;
        }

        public String getOrddnPrice() {
            return orddnPrice;
        }

        public String getStCode() {
            return stCode;
        }

        public String getStGoodsNo() {
            return stGoodsNo;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setOption1Name(String option1Name) {
            this.option1Name = option1Name;
        }

        public void setOption1No(String option1No) {
            this.option1No = option1No;
        }

        public void setOption1Price(String option1Price) {
            this.option1Price = option1Price;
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

        public void setOption3Name(String option3Name) {
            this.option3Name = option3Name;
        }

        public void setOption3No(String option3No) {
            this.option3No = option3No;
        }

        public void setOption3Price(String option3Price) {
            this.option3Price = option3Price;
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

        public void setOrdCnt(String ordCnt) {
            this.ordCnt = ordCnt;
        }

        public void setOrdGoodsNo(String ordGoodsNo) {
            this.ordGoodsNo = ordGoodsNo;
        }

        public void setOrdPrice(String ordPrice) {
            this.ordPrice = ordPrice;
        }

        public void setOrdPriceType(String ordPriceType) {
            this.ordPriceType = ordPriceType;
        }

        public void setOrddnPrice(String orddnPrice) {
            this.orddnPrice = orddnPrice;
        }

        public void setStCode(String stCode) {
            this.stCode = stCode;
        }

        public void setStGoodsNo(String stGoodsNo) {
            this.stGoodsNo = stGoodsNo;
        }
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * response; null when OUT_ROW2 was absent.
     */
    public ArrayList<AddGoods> getAddGoodsList() {
        return addGoodsList;
    }

    public ArrayList<Goods> getGoodsList() {
        return goodsList;
    }

    public void setAddGoodsList(ArrayList<AddGoods> addGoodsList) {
        this.addGoodsList = addGoodsList;
    }

    /**
     * The list passed in is stored as is, so later changes to it are visible through getGoodsList.
     */
    public void setGoodsList(ArrayList<Goods> goodsList) {
        this.goodsList = goodsList;
    }
}
