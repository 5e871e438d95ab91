/*
 * Gson maps a copy-order reply onto this class: the header fields come from ResponseHeader, and
 * each OUT_ROW1 object becomes a CopyOrder whose C_0 value is the new order number.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 주문 복사 응답 패킷 (ST01_05_V01): the new order made from the copied one.
 */
public class ResCopyOrder extends ResponseHeader {

    /**
     * Rows from OUT_ROW1, one per order made by the copy. Null when the key is absent.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<CopyOrder> orderDetail;

    public ArrayList<CopyOrder> getOrderDetail() {
        return orderDetail;
    }

    /**
     * Serializable, so a row can be put in a Bundle or an Intent extra; orderNo stays null when
     * C_0 is missing.
     */
    public static class CopyOrder implements Serializable {
        // 복사로 생성된 주문번호
        @SerializedName("C_0")
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
