/*
 * Gson reads the group reply from the barcode scan requests into grpInfoList, one GrpInfo per
 * OUT_ROW1 object, each holding only the group name from C_0.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 주문 그룹 정보 응답 패킷 (바코드 스캔: 주문 상태 변경, 그룹 조회)
 */
public class ResOrderGrpInfo extends ResponseHeader {

    /**
     * Group rows from OUT_ROW1; the scanners show the first one's name. Null when the key is
     * absent.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<GrpInfo> grpInfoList;

    public ArrayList<GrpInfo> getGrpInfoList() {
        return grpInfoList;
    }

    public static class GrpInfo implements Serializable {
        // 주문 그룹명
        @SerializedName("C_0")
        private String ordGrpName;

        /**
         * Null when C_0 is absent, so check it before showing the name.
         */
        public String getOrdGrpName() {
            return ordGrpName;
        }
    }
}
