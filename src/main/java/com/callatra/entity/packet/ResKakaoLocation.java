/*
 * Holds the parsed body of the address search reply: Gson fills returnCode and outRow1 from the
 * JSON, and each OUT_ROW1 object becomes one Addr whose fields take the keys C_0 to C_14 by
 * position. Every value stays a String, coordinates and address numbers included, so callers parse
 * what they need. A key missing from the JSON leaves its field null, so callers also check for
 * null.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 주소 검색(ADDR_SEARCH) HTTP 응답. RETURN_CODE "1" = 정상, OUT_ROW1 = 주소 목록 (C_0 ~ C_14).
 * Not a TCP packet, so it has its own RETURN_CODE and RETURN_MESSAGE instead of ResponseHeader.
 */
public class ResKakaoLocation implements Serializable {

    @SerializedName("RETURN_CODE")
    private String returnCode;
    @SerializedName("RETURN_MESSAGE")
    private String returnMessage;
    @SerializedName("OUT_ROW1")
    private ArrayList<Addr> outRow1;

    /**
     * Compare with "1".equals(...) so that a missing RETURN_CODE, which leaves this null, counts
     * as a failure instead of throwing.
     */
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * Null when OUT_ROW1 is absent, so callers should treat null like an empty list before
     * iterating.
     */
    public ArrayList<Addr> getOutRow1() {
        return outRow1;
    }

    public static class Addr implements Serializable {
        @SerializedName("C_0")
        private String schType;         // 검색구분 (A 주소 / K 키워드)
        @SerializedName("C_1")
        private String sido;
        @SerializedName("C_2")
        private String sigungu;
        @SerializedName("C_3")
        private String dong;
        @SerializedName("C_4")
        private String jibunAddr;
        @SerializedName("C_5")
        private String roadAddr;
        @SerializedName("C_6")
        private String hDong;
        @SerializedName("C_7")
        private String roadName;
        @SerializedName("C_8")
        private String buildingName;
        @SerializedName("C_9")
        private String mainAdderssNo;   // 지번 본번
        @SerializedName("C_10")
        private String subAdderssNo;    // 지번 부번
        @SerializedName("C_11")
        private String mainBuildingNo;  // 건물 본번
        @SerializedName("C_12")
        private String subBuildingNo;   // 건물 부번
        /**
         * locationX and locationY are text; convert them to numbers before using them as a
         * longitude and latitude pair, and guard against null when C_13 or C_14 is absent.
         */
        @SerializedName("C_13")
        private String locationX;       // 경도
        @SerializedName("C_14")
        private String locationY;       // 위도

        public String getSchType() {
            return schType;
        }

        public String getSido() {
            return sido;
        }

        public String getSigungu() {
            return sigungu;
        }

        public String getDong() {
            return dong;
        }

        public String getJibunAddr() {
            return jibunAddr;
        }

        public String getRoadAddr() {
            return roadAddr;
        }

        public String getHDong() {
            return hDong;
        }

        public String getRoadName() {
            return roadName;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getMainAdderssNo() {
            return mainAdderssNo;
        }

        public String getSubAdderssNo() {
            return subAdderssNo;
        }

        public String getMainBuildingNo() {
            return mainBuildingNo;
        }

        public String getSubBuildingNo() {
            return subBuildingNo;
        }

        public String getLocationX() {
            return locationX;
        }

        public String getLocationY() {
            return locationY;
        }
    }
}
