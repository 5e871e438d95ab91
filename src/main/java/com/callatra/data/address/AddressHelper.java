/*
 * Keeps one destination address as thirteen nullable slots plus a display text and coordinates.
 * Each of the three setters first clears everything, then copies the slots its source has, so a
 * field the source lacks reads as empty rather than keeping the previous address. Getters never
 * return null: they go through value(), which turns a missing slot into "". Several getters derive
 * codes or parts from slots 2, 5, 6, 7 and 8.
 */
package com.callatra.data.address;

import com.callatra.dto.AddressRecord;
import com.callatra.entity.packet.ResOrderDetail;
import com.callatra.entity.packet.ResSearchCustomer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 주문 도착지 주소. Holds the destination in the order's slots EaAddr1..12 with its coordinates,
 * filled from an address search result, a customer's stored address or the order itself.
 * Slots: 1 검색구분, 2 법정동코드, 3 시도, 4 시군구, 5 상세주소, 6 지번주소, 7 상세주소2, 8 동,
 * 9 도로명주소, 10 건물명, 11 본번, 12 건물번호.
 */
public class AddressHelper {

    /**
     * Captures the digits before "층", with optional spaces between; "3층" and "12 층" give "3" and
     * "12".
     */
    private static final Pattern FLOOR = Pattern.compile("(\\d+)\\s*층");

    /**
     * Index 0 is never filled, so slot numbers 1..12 index the array directly.
     */
    private final String[] addr = new String[13];
    private String addrStr;
    private String lat;
    private String lng;

    /**
     * 주소 검색 결과 (MacroSearchDialog RESULT_ADDR). The typed detail slots are cleared.
     */
    public void setAddress(AddressRecord record) {
        // Slots 5 and 7 are not copied here and stay null after the clear.
        clear();
        addr[1] = record.getAddr1();
        addr[2] = record.getAddr2();
        addr[3] = record.getAddr3();
        addr[4] = record.getAddr4();
        addr[6] = record.getAddr6();
        addr[8] = record.getAddr8();
        addr[9] = record.getAddr9();
        addr[10] = record.getAddr10();
        addr[11] = record.getAddr11();
        addr[12] = record.getAddr12();
        lat = record.getLatY();
        lng = record.getLngX();
        // Display text is 지번주소 and 건물명 trimmed and joined with one space, e.g. " A " and null give
        // "A".
        addrStr = join(addr[6], addr[10]);
    }

    /**
     * 고객 주소 (ST01_10_V01 OUT_ROW2). addressText replaces the shown address when not empty.
     */
    public void setFromAddr(ResSearchCustomer.Addr item, String addressText) {
        // Slot 7 is not copied and stays null; slot 5 comes from the customer record.
        clear();
        addr[1] = item.getCuAddr1();
        addr[2] = item.getCuAddr2();
        addr[3] = item.getCuAddr3();
        addr[4] = item.getCuAddr4();
        addr[5] = item.getCuAddr5();
        addr[6] = item.getCuAddr6();
        addr[8] = item.getCuAddr8();
        addr[9] = item.getCuAddr9();
        addr[10] = item.getCuAddr10();
        addr[11] = item.getCuAddr11();
        addr[12] = item.getCuAddr12();
        lat = item.getCuLatY();
        lng = item.getCuLngX();
        // A blank addressText, including one of only spaces, falls back to the joined text.
        addrStr = isEmpty(addressText) ? join(addr[6], addr[10]) : addressText;
    }

    /**
     * 주문에 저장된 도착지
     */
    public void setFromOrder(ResOrderDetail.OrderDetail order) {
        // The only setter that fills all twelve slots, including both detail slots.
        clear();
        addr[1] = order.getEaAddr1();
        addr[2] = order.getEaAddr2();
        addr[3] = order.getEaAddr3();
        addr[4] = order.getEaAddr4();
        addr[5] = order.getEaAddr5();
        addr[6] = order.getEaAddr6();
        addr[7] = order.getEaAddr7();
        addr[8] = order.getEaAddr8();
        addr[9] = order.getEaAddr9();
        addr[10] = order.getEaAddr10();
        addr[11] = order.getEaAddr11();
        addr[12] = order.getEaAddr12();
        lat = order.getEaLatY();
        lng = order.getEaLngX();
        addrStr = isEmpty(order.getEaAddrStr()) ? join(addr[6], addr[10]) : order.getEaAddrStr();
    }

    public String getAddr1() {
        return value(1);
    }

    public String getAddr2() {
        return value(2);
    }

    public String getAddr3() {
        return value(3);
    }

    public String getAddr4() {
        return value(4);
    }

    public String getAddr6() {
        return value(6);
    }

    public String getAddr8() {
        return value(8);
    }

    public String getAddr9() {
        return value(9);
    }

    public String getAddr10() {
        return value(10);
    }

    public String getAddr11() {
        return value(11);
    }

    public String getAddr12() {
        return value(12);
    }

    // 화면/목록에 보이는 주소 (지번주소 + 건물명)
    public String getAddrStr() {
        // Null only before any setter has run, since each setter stores a non-null text.
        return addrStr == null ? "" : addrStr;
    }

    // 주소 입력란: 지번주소, 없으면 도로명주소
    public String getAddress() {
        // A 지번주소 of only spaces counts as missing; the road address may itself be "".
        return isEmpty(addr[6]) ? getRoadAddress() : addr[6];
    }

    public String getBaseAddress() {
        return value(6);
    }

    public String getRoadAddress() {
        return value(9);
    }

    public String getBuildingName() {
        return value(10);
    }

    // 우편번호: 검색 결과, 고객 주소, 주문 어디에도 없어 빈 값을 보낸다.
    public String getZipCode() {
        return "";
    }

    public String getSido() {
        return value(3);
    }

    /**
     * Same slot as getSido; getLegDongName likewise repeats getDong.
     */
    public String getMetro() {
        return value(3);
    }

    public String getSigungu() {
        return value(4);
    }

    public String getDong() {
        return value(8);
    }

    public String getLegDongName() {
        return value(8);
    }

    public String getLegDongCode() {
        return value(2);
    }

    public String getBungi() {
        return value(11);
    }

    public String getBlock() {
        return value(12);
    }

    // 읍/면/동 구분: 동 이름의 끝 글자
    public String getEupMyeonType() {
        String dong = value(8);
        // Last character of slot 8, e.g. "동" for a name ending in 동; "" when the slot is empty.
        return dong.isEmpty() ? "" : dong.substring(dong.length() - 1);
    }

    // 지번주소 중 "리"로 끝나는 부분
    public String getRiName() {
        // Returns the first space-separated word of slot 6 that ends in "리" and has at least two
        // characters, so a lone "리" is skipped; "" if none.
        for (String token : value(6).split("\\s+")) {
            if (token.length() > 1 && token.endsWith("리")) {
                return token;
            }
        }
        return "";
    }

    // 상세주소의 "n층"
    public String getFloor() {
        // Slot 5 is searched before slot 7, so a floor in 상세주소 wins; only the digits come back,
        // e.g. "B동 3층" gives "3".
        Matcher matcher = FLOOR.matcher(value(5) + " " + value(7));
        return matcher.find() ? matcher.group(1) : "";
    }

    // 행정 코드: 법정동코드(10자리)의 앞 2자리 시도, 5자리 시군구
    public String getSidoCode() {
        return codePrefix(2);
    }

    public String getSigunguCode() {
        return codePrefix(5);
    }

    public String getDongCode() {
        return codePrefix(10);
    }

    // 도로명/건물 코드: 주소 출처에 없어 빈 값을 보낸다.
    public String getRoadCode() {
        return "";
    }

    public String getBuildingCode() {
        return "";
    }

    public String getLat() {
        return lat == null ? "" : lat;
    }

    public String getLng() {
        return lng == null ? "" : lng;
    }

    /**
     * Any slot 2 other than exactly ten digits gives "" for all three codes; "1234567890" gives
     * "12", "12345" and the whole code.
     */
    private String codePrefix(int length) {
        String code = value(2);
        return code.length() == 10 && code.chars().allMatch(Character::isDigit) ? code.substring(0, length) : "";
    }

    private void clear() {
        for (int i = 0; i < addr.length; i++) {
            addr[i] = null;
        }
        addrStr = null;
        lat = null;
        lng = null;
    }

    private String value(int slot) {
        return addr[slot] == null ? "" : addr[slot];
    }

    private static String join(String first, String second) {
        // Null sides become "" and the outer trim drops the joining space when one side is empty,
        // so two empty sides give "".
        String a = first == null ? "" : first.trim();
        String b = second == null ? "" : second.trim();
        return (a + " " + b).trim();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
