/*
 * Static helpers for building packets of "│"-ended fields and fixed-byte-width text, plus
 * null-tolerant blank checks, comparison and int parsing. Nothing keeps state.
 */
package lib.common.util;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * 공통 유틸리티.
 * 전문 필드 조립, 빈값 검사, 비교, 숫자 변환을 제공한다.
 */
public class CommonUtil {

    /** 전문 필드 구분자 (U+2502) */
    public static final String FIELD_SEPARATOR = "\u2502";

    private CommonUtil() {
    }

    /**
     * 전문 필드 추가. 값 뒤에 "│"를 붙인다. 마지막 필드도 같다.
     * A null value is written as an empty field, so "a", null gives "a││".
     */
    public static void append(StringBuilder sb, String value) {
        // A separator after every value keeps the field count equal to the separator count: "a"
        // then "b" gives "a│b│".
        sb.append(value == null ? "" : value).append(FIELD_SEPARATOR);
    }

    /**
     * 숫자 전문 필드 추가. 12 gives "12│".
     */
    public static void appendIntField(StringBuilder sb, int value) {
        // StringBuilder.append(int) writes the decimal form, so -5 gives "-5│".
        sb.append(value).append(FIELD_SEPARATOR);
    }

    /**
     * 고정 바이트 길이 문자열. The value is measured in UTF-8 (the packet encoding), padded on
     * the right with spaces up to byteLength, or cut at the last whole character that fits.
     * null counts as "".
     */
    public static String getBizBytesFixLen(String value, int byteLength) {
        // For example, ("가나", 5) keeps "가" (3 bytes), stops because "나" would bring the total to
        // 6, then adds two spaces; ("ab", 4) gives "ab  ".
        String text = value == null ? "" : value;
        StringBuilder sb = new StringBuilder();
        int used = 0;
        int i = 0;
        while (i < text.length()) {
            // Stepping by code point keeps a surrogate pair together, so a four-byte character is
            // either taken whole or not at all.
            int codePoint = text.codePointAt(i);
            String ch = new String(Character.toChars(codePoint));
            int size = ch.getBytes(StandardCharsets.UTF_8).length;
            if (used + size > byteLength) {
                break;
            }
            sb.append(ch);
            used += size;
            i += Character.charCount(codePoint);
        }
        // A byteLength of 0 or less adds nothing here, and the loop above takes no character, so
        // the result is "".
        while (used < byteLength) {
            sb.append(' ');
            used++;
        }
        return sb.toString();
    }

    /**
     * 문자열 빈값 여부. null, "" and text of only spaces are empty.
     */
    public static boolean isEmpty(CharSequence value) {
        // Trimming makes whitespace-only text count as empty, the reverse of StringUtils.hasText.
        return value == null || value.toString().trim().length() == 0;
    }

    /**
     * 목록 빈값 여부. null or no elements.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * null 여부.
     */
    public static boolean isNull(Object value) {
        return value == null;
    }

    /**
     * Uri 빈값 여부. null, Uri.EMPTY and a Uri whose text is empty count as empty.
     */
    public static boolean isEmptyUri(Uri uri) {
        // The checks run in order, so toString is called only on a non-null uri.
        return uri == null || Uri.EMPTY.equals(uri) || isEmpty(uri.toString());
    }

    /**
     * 문자열 비교. Two nulls are equal; null and "" are not.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 정수 변환. Surrounding spaces are ignored; null or text that is not an int gives 0.
     */
    public static int toInt(String value) {
        // Checking first keeps trim off a null value and sends blank text straight to 0.
        if (isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 빈값이면 기본값을 반환한다.
     */
    public static String defaultIfEmpty(String value, String defaultValue) {
        // Unlike StringUtils.defaultIfEmpty, text of only spaces is replaced here too.
        return isEmpty(value) ? defaultValue : value;
    }
}
