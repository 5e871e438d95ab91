/*
 * Gson maps a goods detail response here. The OUT_ROW1 array fills the goods list, and the keys
 * C_0 to C_22 of each element fill one Goods row with twenty-three String columns. The response
 * keeps a list shape, so goods is an ArrayList and reading a row needs a null and size check
 * first. Every column is a String, including the counts, prices and flag-like values, so any
 * numeric use needs parsing. Unlike ResGoods.Goods, this row type declares no fields outside the
 * C_n keys, and its members are plain accessors.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResGoodsDetail extends ResponseHeader {
    /**
     * Row type for OUT_ROW1. Every field has a key, so a parsed row holds only what the payload
     * sent until a setter changes it.
     */
    public static class Goods {
        /**
         * The key order differs from ResGoods.Goods. Here C_0 is dataStatus and C_1 is goodsName,
         * whereas in ResGoods C_0 is stGoodsNo. The same key names a different column in each
         * packet type, so keys must not be copied between them.
         */
        @SerializedName("C_0") private String dataStatus;
        @SerializedName("C_1") private String goodsName;
        @SerializedName("C_2") private String barCode;
        @SerializedName("C_3") private String goodsTypeCd;
        @SerializedName("C_4") private String goodsDetailCd;
        @SerializedName("C_5") private String stockYn;
        /**
         * Kept as a String like the other numbers here, so callers parse it before comparing or
         * adding.
         */
        @SerializedName("C_6") private String stockCnt;
        @SerializedName("C_7") private String taxYn;
        @SerializedName("C_8") private String sellStatus;
        @SerializedName("C_9") private String sellPrice;
        @SerializedName("C_10") private String sellDnPrice;
        @SerializedName("C_11") private String sellDnPeriod;
        @SerializedName("C_12") private String sellDnTime;
        @SerializedName("C_13") private String sellLimitDay;
        @SerializedName("C_14") private String sellLimitOnce;
        @SerializedName("C_15") private String ordStatus;
        @SerializedName("C_16") private String ordPrice;
        @SerializedName("C_17") private String ordDnPrice;
        @SerializedName("C_18") private String ordDnPeriod;
        @SerializedName("C_19") private String ordDnTime;
        @SerializedName("C_20") private String ordLimitDay;
        @SerializedName("C_21") private String ordLimitOnce;
        @SerializedName("C_22") private String goodsMemo;

        public String getBarCode() {
            return barCode;
        }

        public String getDataStatus() {
            return dataStatus;
        }

        public String getGoodsDetailCd() {
            return goodsDetailCd;
        }

        public String getGoodsMemo() {
            return goodsMemo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsTypeCd() {
            return goodsTypeCd;
        }

        public String getOrdDnPeriod() {
            return ordDnPeriod;
        }

        public String getOrdDnPrice() {
            return ordDnPrice;
        }

        public String getOrdDnTime() {
            return ordDnTime;
        }

        public String getOrdLimitDay() {
            return ordLimitDay;
        }

        public String getOrdLimitOnce() {
            return ordLimitOnce;
        }

        public String getOrdPrice() {
            return ordPrice;
        }

        public String getOrdStatus() {
            return ordStatus;
        }

        public String getSellDnPeriod() {
            return sellDnPeriod;
        }

        public String getSellDnPrice() {
            return sellDnPrice;
        }

        public String getSellDnTime() {
            return sellDnTime;
        }

        public String getSellLimitDay() {
            return sellLimitDay;
        }

        public String getSellLimitOnce() {
            return sellLimitOnce;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public String getSellStatus() {
            return sellStatus;
        }

        public String getStockCnt() {
            return stockCnt;
        }

        public String getStockYn() {
            return stockYn;
        }

        public String getTaxYn() {
            return taxYn;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public void setDataStatus(String dataStatus) {
            this.dataStatus = dataStatus;
        }

        public void setGoodsDetailCd(String goodsDetailCd) {
            this.goodsDetailCd = goodsDetailCd;
        }

        public void setGoodsMemo(String goodsMemo) {
            this.goodsMemo = goodsMemo;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsTypeCd(String goodsTypeCd) {
            this.goodsTypeCd = goodsTypeCd;
        }

        public void setOrdDnPeriod(String ordDnPeriod) {
            this.ordDnPeriod = ordDnPeriod;
        }

        public void setOrdDnPrice(String ordDnPrice) {
            this.ordDnPrice = ordDnPrice;
        }

        public void setOrdDnTime(String ordDnTime) {
            this.ordDnTime = ordDnTime;
        }

        public void setOrdLimitDay(String ordLimitDay) {
            this.ordLimitDay = ordLimitDay;
        }

        public void setOrdLimitOnce(String ordLimitOnce) {
            this.ordLimitOnce = ordLimitOnce;
        }

        public void setOrdPrice(String ordPrice) {
            this.ordPrice = ordPrice;
        }

        public void setOrdStatus(String ordStatus) {
            this.ordStatus = ordStatus;
        }

        public void setSellDnPeriod(String sellDnPeriod) {
            this.sellDnPeriod = sellDnPeriod;
        }

        public void setSellDnPrice(String sellDnPrice) {
            this.sellDnPrice = sellDnPrice;
        }

        public void setSellDnTime(String sellDnTime) {
            this.sellDnTime = sellDnTime;
        }

        public void setSellLimitDay(String sellLimitDay) {
            this.sellLimitDay = sellLimitDay;
        }

        public void setSellLimitOnce(String sellLimitOnce) {
            this.sellLimitOnce = sellLimitOnce;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }

        public void setSellStatus(String sellStatus) {
            this.sellStatus = sellStatus;
        }

        public void setStockCnt(String stockCnt) {
            this.stockCnt = stockCnt;
        }

        public void setStockYn(String stockYn) {
            this.stockYn = stockYn;
        }

        public void setTaxYn(String taxYn) {
            this.taxYn = taxYn;
        }
    }

    /**
     * OUT_ROW1 binds to this list, and a missing key leaves it null.
     */
    @SerializedName("OUT_ROW1") private ArrayList<Goods> goods;

    /**
     * Returns the live list rather than a copy, so edits by the caller change this response.
     */
    public ArrayList<Goods> getGoods() {
        return goods;
    }

    /**
     * Replaces the list reference and does not merge with the parsed rows.
     */
    public void setGoods(ArrayList<Goods> goods) {
        this.goods = goods;
    }
}
