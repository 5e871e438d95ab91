/*
 * Gson turns the login reply into this class: header fields come from ResponseHeader, and each
 * OUT_ROW1 object becomes a Login whose 27 fields take the keys C_0 to C_26 in order. Nothing is
 * converted, so codes, Y/N flags, coordinates and the token all stay Strings, and each is null
 * when its key is absent. Callers check the list for null or empty before reading its first row.
 */
package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 로그인 응답 패킷 (SLG1 / GR01_06_V02)
 */
public class ResLogin extends ResponseHeader {

    /**
     * Login rows from OUT_ROW1; only the first is used. This is null when the key is absent.
     */
    @SerializedName("OUT_ROW1")
    private ArrayList<Login> loginList;

    /**
     * Returns the parsed list itself, not a copy, so an edit to it changes what later readers see.
     */
    public ArrayList<Login> getLoginList() {
        return loginList;
    }

    /**
     * 로그인 사용자 정보. All values are raw strings as the server sends them; SessionStore.saveLogin
     * keeps them for the session.
     */
    public static class Login implements Serializable {
        // 사용자아이디
        @SerializedName("C_0")
        private String userId;

        // 사용자명
        @SerializedName("C_1")
        private String userName;

        // 사용자 유형코드 (첫 글자 "7": 제휴본사, "5": 총판)
        @SerializedName("C_2")
        private String userTypeCd;

        // 사용자 권한 레벨
        @SerializedName("C_3")
        private String userLevel;

        // 회원 유형
        @SerializedName("C_4")
        private String memberType;

        // 대본사 코드, 이름, 전화번호
        @SerializedName("C_5")
        private String hdCode;

        @SerializedName("C_6")
        private String hdName;

        @SerializedName("C_7")
        private String hdTel;

        // 총판 코드 (여러 개면 쉼표로 구분), 이름, 전화번호
        @SerializedName("C_8")
        private String brCode;

        @SerializedName("C_9")
        private String brName;

        @SerializedName("C_10")
        private String brTel;

        // 로그인 총판 유형코드 (1001, 1002, 1003 중 여러 개)
        @SerializedName("C_11")
        private String loginBrTypeCd;

        // 대본사 배송관리 여부 (Y/N)
        @SerializedName("C_12")
        private String loginHdDvryMngYn;

        // 배달대행 유형코드
        @SerializedName("C_13")
        private String dvryTypeCd;

        // 배달대행 가맹점 코드 (쉼표로 구분)
        @SerializedName("C_14")
        private String dvryStCode;

        // 위치 (위도, 경도)
        @SerializedName("C_15")
        private String latY;

        /**
         * latY and lngX arrive as text; convert them before use and expect null when C_15 or C_16
         * is absent.
         */
        @SerializedName("C_16")
        private String lngX;

        // 전화번호 인증 여부 ("N"이면 인증 필요)
        @SerializedName("C_17")
        private String authTelYn;

        // 단말 인증 여부 ("N"이면 인증 필요)
        @SerializedName("C_18")
        private String deviceAuth;

        // 인증 전화번호
        @SerializedName("C_19")
        private String authTel;

        // 로그인 토큰
        @SerializedName("C_20")
        private String token;

        // 회원 아이디, 회원 코드
        @SerializedName("C_21")
        private String memberId;

        @SerializedName("C_22")
        private String memberCode;

        // 가맹점 아이디
        @SerializedName("C_23")
        private String storeId;

        // 대표 가맹점 코드
        @SerializedName("C_24")
        private String masterStCode;

        // 대표자 코드, 사업자번호
        @SerializedName("C_25")
        private String ownerCode;

        @SerializedName("C_26")
        private String bizNo;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Only the first character carries the role, so test it with startsWith rather than
         * equals, after checking for null or empty.
         */
        public String getUserTypeCd() {
            return userTypeCd;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getHdCode() {
            return hdCode;
        }

        public String getHdName() {
            return hdName;
        }

        public String getHdTel() {
            return hdTel;
        }

        /**
         * Because brCode may list several codes separated by commas, split it before matching a
         * single branch code against it.
         */
        public String getBrCode() {
            return brCode;
        }

        public String getBrName() {
            return brName;
        }

        public String getBrTel() {
            return brTel;
        }

        /**
         * May hold several of 1001, 1002 and 1003 at once, so test whether a code is contained
         * rather than comparing the whole value.
         */
        public String getLoginBrTypeCd() {
            return loginBrTypeCd;
        }

        public String getLoginHdDvryMngYn() {
            return loginHdDvryMngYn;
        }

        public String getDvryTypeCd() {
            return dvryTypeCd;
        }

        /**
         * Comma-separated like brCode, so split before matching one store code.
         */
        public String getDvryStCode() {
            return dvryStCode;
        }

        public String getLatY() {
            return latY;
        }

        public String getLngX() {
            return lngX;
        }

        /**
         * For authTelYn and deviceAuth only the exact value "N" means the check is still needed;
         * compare with "N".equals(...) so that a null value does not throw.
         */
        public String getAuthTelYn() {
            return authTelYn;
        }

        public String getDeviceAuth() {
            return deviceAuth;
        }

        public String getAuthTel() {
            return authTel;
        }

        /**
         * The raw token string as sent; this class keeps no expiry or other data alongside it.
         */
        public String getToken() {
            return token;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getMasterStCode() {
            return masterStCode;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public String getBizNo() {
            return bizNo;
        }
    }
}
