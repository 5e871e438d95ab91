/*
 * Static string helpers shared across the app: blank tests and null-tolerant comparisons, number
 * parsing that turns bad input into zero, padding and joining, phone number grouping, byte and
 * code point lengths, and Hangul initial extraction. Methods that take strings accept null, and
 * none keeps state. All number parsers go through cleanNumber, parseTypeIndex and toNumberString
 * build on them, and the phone formatter builds on normalizePhoneNumber.
 */
package com.callatra.util;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 문자열 유틸리티.
 * 빈값/비교, 안전한 숫자 변환, 자리 채우기, 전화번호 형식, 초성 추출을 제공한다.
 */
public class StringUtils {

    /** 한글 초성 (유니코드 음절 순서) */
    private static final char[] CHOSEONG = {
            'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ',
            'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
    };

    private StringUtils() {
    }

    /**
     * 값이 있는지. null, "" and text of only spaces have no text.
     */
    public static boolean hasText(String value) {
        // trim() strips every char up to U+0020, so tabs and line breaks count as blank too; a
        // full-width space (U+3000) does not.
        return value != null && value.trim().length() > 0;
    }

    /**
     * 문자열 비교. Two nulls are equal; null and "" are not.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 둘 다 값이 있고 같은지. Blank values never match, not even each other.
     */
    public static boolean equalsNonBlank(String a, String b) {
        return hasText(a) && hasText(b) && a.equals(b);
    }

    /**
     * 포함 여부. A null text or part gives false.
     */
    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    /**
     * 대소문자 무시 포함 여부. A null text or part gives false.
     */
    public static boolean containsIgnoreCase(String text, String part) {
        return text != null && part != null
                && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /**
     * 값이 비었거나 공백뿐이면 기본값.
     */
    public static String defaultIfBlank(String value, String defaultValue) {
        return hasText(value) ? value : defaultValue;
    }

    /**
     * null 또는 ""이면 기본값. A value of spaces is kept.
     */
    public static String defaultIfEmpty(String value, String defaultValue) {
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    /**
     * null이면 "".
     */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * 객체의 문자열. null gives "".
     */
    public static String toSafeString(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * 정수를 문자열로.
     */
    public static String intToString(int value) {
        return String.valueOf(value);
    }

    /**
     * Digits of a number field: spaces and grouping commas are dropped, so " 1,200 " reads as
     * "1200".
     */
    private static String cleanNumber(String value) {
        // Only commas and outer whitespace are removed, so "1 200" or "₩1200" still fails to parse
        // and the callers return 0.
        return value == null ? "" : value.replace(",", "").trim();
    }

    /**
     * 정수 변환. Grouping commas and surrounding spaces are ignored; anything that is not an
     * int gives 0.
     */
    public static int parseIntSafe(String value) {
        try {
            // A value beyond int range, such as "3000000000", also throws here and yields 0.
            return Integer.parseInt(cleanNumber(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * long 변환. Same rules as parseIntSafe.
     */
    public static long parseLongSafe(String value) {
        try {
            return Long.parseLong(cleanNumber(value));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * float 변환. Same rules as parseIntSafe.
     */
    public static float parseFloatSafe(String value) {
        try {
            // Float.parseFloat also accepts forms such as "1e3" (1000.0) and "NaN", which come
            // back as numbers rather than 0.
            return Float.parseFloat(cleanNumber(value));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * double 변환. Same rules as parseIntSafe.
     */
    public static double parseDoubleSafe(String value) {
        try {
            return Double.parseDouble(cleanNumber(value));
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /**
     * 1부터 시작하는 유형 번호. Callers subtract 1 to index an array, so a missing, unreadable
     * or non-positive type gives 1, the first entry.
     */
    public static int parseTypeIndex(String value) {
        // "abc" parses to 0 and "-2" to -2, and both become 1, while "3" stays 3.
        int index = parseIntSafe(value);
        return index < 1 ? 1 : index;
    }

    /**
     * 숫자 문자열을 정수 문자열로 정리. "" or unreadable text gives "0", "007" gives "7".
     */
    public static String toNumberString(String value) {
        // Going through long keeps the sign and drops leading zeros: "-007" gives "-7", and
        // "1,200" gives "1200".
        return String.valueOf(parseLongSafe(value));
    }

    /**
     * 앞자리 채우기. pad(5, 2, '0') gives "05"; a longer value is kept whole.
     */
    public static String pad(int value, int length, char padChar) {
        return pad(String.valueOf(value), length, padChar);
    }

    /**
     * 앞자리 채우기. pad("12", 6, '0') gives "000012"; null counts as "".
     */
    public static String pad(String value, int length, char padChar) {
        String text = nullToEmpty(value);
        StringBuilder sb = new StringBuilder();
        // Starting at the current length adds only the missing count: "12" with length 6 gets four
        // pad chars, and text already at or past length gets none.
        for (int i = text.length(); i < length; i++) {
            sb.append(padChar);
        }
        return sb.append(text).toString();
    }

    /**
     * 두 문자열을 공백으로 연결. Empty parts are skipped: ("101동", "") gives "101동".
     */
    public static String concat(String first, String second) {
        // Trimming first means a part of only spaces counts as empty and adds no extra space.
        String a = nullToEmpty(first).trim();
        String b = nullToEmpty(second).trim();
        if (a.isEmpty()) {
            return b;
        }
        if (b.isEmpty()) {
            return a;
        }
        return a + " " + b;
    }

    /**
     * 천 단위 구분 숫자. 12345 gives "12,345".
     */
    public static String formatNumber(long value) {
        // The grouping and minus symbols come from the default locale; with comma grouping, -1234
        // gives "-1,234". A new instance per call means no DecimalFormat is shared between
        // threads.
        return new DecimalFormat("#,##0").format(value);
    }

    /**
     * 전화번호의 숫자만 남긴다. "010-1234-5678" gives "01012345678"; null gives "".
     */
    public static String normalizePhoneNumber(String value) {
        // Every non-digit is removed, a leading + included, so "+82 10-1234-5678" gives
        // "821012345678".
        return value == null ? "" : value.replaceAll("[^0-9]", "");
    }

    /**
     * 전화번호 표시 형식. Seoul numbers (02) split 2-3-4 or 2-4-4, eight digits 4-4, ten
     * digits 3-3-4, eleven 3-4-4 and twelve 4-4-4. Other lengths come back unchanged.
     */
    public static String formatPhoneNumber(String value) {
        String digits = normalizePhoneNumber(value);
        int len = digits.length();
        // Only the 02 prefix gets a two-digit area code: "021234567" (9 digits) gives
        // "02-123-4567" and "0212345678" (10) gives "02-1234-5678"; other 10-digit numbers fall
        // through to the 3-3-4 case.
        if (digits.startsWith("02") && (len == 9 || len == 10)) {
            return digits.substring(0, 2) + "-" + digits.substring(2, len - 4) + "-" + digits.substring(len - 4);
        }
        switch (len) {
            case 8:
                return digits.substring(0, 4) + "-" + digits.substring(4);
            case 10:
            case 11:
                // The middle part takes what lies between the first three and last four digits:
                // "01012345678" gives "010-1234-5678", and "0311234567" gives "031-123-4567".
                return digits.substring(0, 3) + "-" + digits.substring(3, len - 4) + "-" + digits.substring(len - 4);
            case 12:
                return digits.substring(0, 4) + "-" + digits.substring(4, 8) + "-" + digits.substring(8);
            default:
                // The input comes back as given, not in its digit-only form, so "12-34" keeps its
                // dash.
                return value == null ? "" : value;
        }
    }

    /**
     * UTF-8 바이트 길이 (전문 인코딩). null gives 0.
     */
    public static int getByteLength(String value) {
        // Each Hangul syllable takes three bytes in UTF-8, so "만나" gives 6 while "ab" gives 2.
        return value == null ? 0 : value.getBytes(StandardCharsets.UTF_8).length;
    }

    /**
     * 앞에서 maxChars 글자까지 자른다. Shorter text and null ("") come back whole.
     */
    public static String truncateChars(String value, int maxChars) {
        String text = nullToEmpty(value);
        // Counting code points keeps a character outside the BMP, which is stored as two chars,
        // from being split in half.
        if (text.codePointCount(0, text.length()) <= maxChars) {
            return text;
        }
        return text.substring(0, text.offsetByCodePoints(0, maxChars));
    }

    /**
     * 한글 초성 추출. Each Hangul syllable becomes its initial consonant and any other character
     * is kept: "만나 2호점" gives "ㅁㄴ 2ㅎㅈ". null gives "".
     */
    public static String firstConsonant(String value) {
        String text = nullToEmpty(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // 0xAC00 to 0xD7A3 is the Unicode block of precomposed Hangul syllables.
            if (c >= 0xAC00 && c <= 0xD7A3) {
                // Syllables are laid out as initial × 588 + medial × 28 + final, so dividing the
                // offset by 21 × 28 gives the initial: '만' is U+B9CC, its offset is 3532, 3532 /
                // 588 = 6, and CHOSEONG[6] is 'ㅁ'.
                sb.append(CHOSEONG[(c - 0xAC00) / (21 * 28)]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
