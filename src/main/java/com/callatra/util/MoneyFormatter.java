/*
 * Formats amount text with thousands separators, reading whole numbers as long and anything with a
 * decimal point as float.
 */
package com.callatra.util;

import java.text.DecimalFormat;

/**
 * 금액 표시 형식 (천 단위 구분). Amounts arrive from packets as text, sometimes with commas.
 */
public class MoneyFormatter {

    /**
     * 금액 문자열을 천 단위로 구분한다. "12345" and "12,345" give "12,345", "-500" gives "-500";
     * null, empty or non-numeric text gives "0".
     */
    public static String format(String value) {
        if (value == null) {
            return "0";
        }
        // Commas are removed first, so already formatted text goes through again: "1,234,567"
        // becomes "1234567".
        String digits = value.replace(",", "").trim();
        try {
            if (digits.contains(".")) {
                return formatAmountFloat(Float.parseFloat(digits));
            }
            return formatAmount(Long.parseLong(digits));
        } catch (NumberFormatException e) {
            // Empty text lands here too, since parsing "" throws.
            return "0";
        }
    }

    /**
     * 12345 gives "12,345".
     */
    public static String formatAmount(long value) {
        return new DecimalFormat("#,##0").format(value);
    }

    /**
     * 소수점 둘째 자리까지: 1234.5 gives "1,234.5", 1000 gives "1,000".
     */
    public static String formatAmountFloat(float value) {
        return new DecimalFormat("#,##0.##").format(value);
    }
}
