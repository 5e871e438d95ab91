/*
 * Plain holder of four matching conditions with no parsing: comma-joined codes are stored as one
 * text, so splitting them is up to the reader. The field names do not match the codes they carry.
 */
package com.callatra.dto;

/**
 * 주문 표시 조건 (OrderStatusUtil.isMatch). code 대본사 코드 (HD_CODE), name 총판 코드 (BR_CODE),
 * memo 배송그룹 코드 (DVRY_TYPE_CD, the share key of DvryShareSync), extra 배달대행 가맹점 코드
 * (DVRY_ST_CODE). name, memo and extra may hold several codes joined by commas, as the session
 * keeps them when several branches are picked.
 */
public class CustomerInfo {
    /**
     * Null until set; no setter checks or trims its value.
     */
    private String code;
    private String name;
    private String memo;
    private String extra;

    /**
     * 대본사 코드 (HD_CODE).
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 총판 코드 (BR_CODE).
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 배송그룹 코드 (DVRY_TYPE_CD).
     */
    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 배달대행 가맹점 코드 (DVRY_ST_CODE).
     */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
