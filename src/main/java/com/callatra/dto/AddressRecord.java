/*
 * Carries one address search result between screens; being Serializable lets it travel as an
 * Intent extra. It is a plain holder with no checks. AddressHelper.setAddress copies addr1 to
 * addr12 into the matching slots and latY and lngX into its latitude and longitude.
 */
package com.callatra.dto;

import java.io.Serializable;

/**
 * 주소 검색 결과 (RESULT_ADDR extra of MacroSearchDialog). addr1..addr12 are the slots of the
 * order's destination address (EaAddr1..12): 3 시도, 4 시군구, 6 지번주소, 8 동, 9 도로명주소,
 * 10 건물명, 11 본번, 12 건물번호; 1 and 2 carry the search type and the spare code of the
 * address word. Slots 5 and 7 (상세주소) are typed on the order screen, so they are not here.
 * spare1/spare2 keep the searched word and its type.
 */
public class AddressRecord implements Serializable {

    /**
     * Set through acceptSpare1 and acceptSpare2 rather than setters named after the fields;
     * AddressHelper does not read them.
     */
    private String spare1;
    private String spare2;
    private String addr1;
    private String addr2;
    private String addr3;
    private String addr4;
    private String addr6;
    private String addr8;
    private String addr9;
    private String addr10;
    private String addr11;
    private String addr12;
    /**
     * Coordinates kept as text and copied into AddressHelper without parsing, so an empty or
     * malformed value is passed on as is.
     */
    private String latY;
    private String lngX;

    // 검색어
    public void acceptSpare1(String spare1) {
        this.spare1 = spare1;
    }

    // 검색어 구분
    public void acceptSpare2(String spare2) {
        this.spare2 = spare2;
    }

    public String getSpare1() {
        return spare1;
    }

    public String getSpare2() {
        return spare2;
    }

    public String getAddr1() {
        return addr1;
    }

    /**
     * Setters store the value as given, null included; AddressHelper turns null into "" only when
     * the slot is read.
     */
    public void setAddr1(String addr1) {
        this.addr1 = addr1;
    }

    public String getAddr2() {
        return addr2;
    }

    public void setAddr2(String addr2) {
        this.addr2 = addr2;
    }

    public String getAddr3() {
        return addr3;
    }

    public void setAddr3(String addr3) {
        this.addr3 = addr3;
    }

    public String getAddr4() {
        return addr4;
    }

    public void setAddr4(String addr4) {
        this.addr4 = addr4;
    }

    public String getAddr6() {
        return addr6;
    }

    public void setAddr6(String addr6) {
        this.addr6 = addr6;
    }

    public String getAddr8() {
        return addr8;
    }

    public void setAddr8(String addr8) {
        this.addr8 = addr8;
    }

    public String getAddr9() {
        return addr9;
    }

    public void setAddr9(String addr9) {
        this.addr9 = addr9;
    }

    public String getAddr10() {
        return addr10;
    }

    public void setAddr10(String addr10) {
        this.addr10 = addr10;
    }

    public String getAddr11() {
        return addr11;
    }

    public void setAddr11(String addr11) {
        this.addr11 = addr11;
    }

    public String getAddr12() {
        return addr12;
    }

    public void setAddr12(String addr12) {
        this.addr12 = addr12;
    }

    public String getLatY() {
        return latY;
    }

    public void setLatY(String latY) {
        this.latY = latY;
    }

    public String getLngX() {
        return lngX;
    }

    public void setLngX(String lngX) {
        this.lngX = lngX;
    }
}
