/*
 * Holds a response whose OUT_ROW1 array is bound by Gson into OrderHistory rows, one per entry,
 * alongside the fields inherited from ResponseHeader. Each row keeps seven columns, C_0 to C_6, as
 * plain Strings with no parsing or checks, so dates and codes stay exactly as sent.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResOrderHistory extends ResponseHeader {
    /**
     * Null, not empty, when the payload has no OUT_ROW1 key; the getter hands back this same list.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<OrderHistory> orderHistoryList;

    /**
     * Static nested and Serializable with only String fields, so a row can be built without a
     * response instance and serialized by itself.
     */
    public static class OrderHistory implements Serializable {
        /**
         * The date stays raw text, as does ordStatusCd; any formatting or status lookup is left to
         * callers.
         */
        @SerializedName("C_0")
        private String modDate;             // 수정일시

        @SerializedName("C_1")
        private String ordStatusCd;         // 상태cd

        @SerializedName("C_2")
        private String modUserId;           // 처리자

        @SerializedName("C_3")
        private String modUserType;         // 처리자구분

        @SerializedName("C_4")
        private String modMemo;             // 비고

        @SerializedName("C_5")
        private String userTel;             // 전화번호

        @SerializedName("C_6")
        private String cthWkName;			// 처리자 설명 명칭 변환

        public String getCthWkName() {
            return cthWkName;
        }

        public String getModDate() {
            return modDate;
        }

        public String getModMemo() {
            return modMemo;
        }

        public String getModUserId() {
            return modUserId;
        }

        public String getModUserType() {
            return modUserType;
        }

        public String getOrdStatusCd() {
            return ordStatusCd;
        }

        public String getUserTel() {
            return userTel;
        }

        public void setCthWkName(String cthWkName) {
            this.cthWkName = cthWkName;
        }

        public void setModDate(String modDate) {
            this.modDate = modDate;
        }

        public void setModMemo(String modMemo) {
            this.modMemo = modMemo;
        }

        public void setModUserId(String modUserId) {
            this.modUserId = modUserId;
        }

        public void setModUserType(String modUserType) {
            this.modUserType = modUserType;
        }

        public void setOrdStatusCd(String ordStatusCd) {
            this.ordStatusCd = ordStatusCd;
        }

        public void setUserTel(String userTel) {
            this.userTel = userTel;
        }
    }

    public ArrayList<OrderHistory> getOrderHistoryList() {
        return orderHistoryList;
    }

    public void setOrderHistoryList(ArrayList<OrderHistory> orderHistoryList) {
        this.orderHistoryList = orderHistoryList;
    }
}
