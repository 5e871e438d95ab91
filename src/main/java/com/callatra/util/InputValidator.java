/*
 * Checks one input value against a "|"-separated rule string and, on failure, shows a toast and
 * focuses the given view. The overloads resolve the label from a string resource or default
 * labelIsMessage to "N", and all end in the five-argument validate, which replaces nulls and calls
 * check. check collects every rule token first, then tests them in a fixed order and returns the
 * first failure message. The particle helpers pick 을/를 and 은/는 from the label's last syllable so
 * the message reads naturally.
 */
package com.callatra.util;

import android.view.View;

import com.callatra.MessageHelper;
import com.callatra.session.MannaApp;

/**
 * 입력값 검사.
 * 규칙은 "|"로 이은 항목이다: null (필수), number (숫자만), phone (전화번호), min:n, max:n (글자 수).
 * 예: "null|number|max:6". 검사에 실패하면 토스트로 알리고, 넘겨받은 뷰에 포커스를 준다.
 */
public class InputValidator {

    private InputValidator() {
    }

    /**
     * 검사. The message names the field with label.
     */
    public static boolean validate(String value, String label, String rule) {
        return validate(value, label, rule, null, "N");
    }

    /**
     * 검사 후 실패하면 view에 포커스.
     */
    public static boolean validate(String value, String label, String rule, View view) {
        return validate(value, label, rule, view, "N");
    }

    /**
     * 검사 (이름은 문자열 리소스).
     */
    public static boolean validate(String value, int labelResId, String rule, View view) {
        // The label resource is read through the application context, so no activity is needed to
        // resolve it.
        return validate(value, MannaApp.getAppContext().getString(labelResId), rule, view, "N");
    }

    /**
     * 검사 (문구는 문자열 리소스). See validate(String, String, String, View, String).
     */
    public static boolean validate(String value, int labelResId, String rule, View view, String labelIsMessage) {
        return validate(value, MannaApp.getAppContext().getString(labelResId), rule, view, labelIsMessage);
    }

    /**
     * 검사. With labelIsMessage "Y" the label is shown as it is for any failure (it is then a
     * whole sentence); otherwise the message is built from the label and the failed rule. Rules
     * run in order null, number, phone, min, max. Without "null" an empty value passes every
     * other rule. view may be null.
     *
     * @return true when every rule passes
     */
    public static boolean validate(String value, String label, String rule, View view, String labelIsMessage) {
        // Nulls become "" here, so check and the particle helpers never see null; a null rule
        // holds no tokens and always passes.
        String message = check(value == null ? "" : value, label == null ? "" : label, rule == null ? "" : rule);
        if (message == null) {
            return true;
        }
        MessageHelper.showToast("Y".equals(labelIsMessage) ? label : message);
        if (view != null) {
            view.requestFocus();
        }
        return false;
    }

    /**
     * 규칙 검사. Returns the failure message, or null when the value passes.
     */
    private static String check(String value, String label, String rule) {
        boolean required = false;
        boolean number = false;
        boolean phone = false;
        int min = -1;
        int max = -1;
        // All tokens are collected before any test, so their order in the string does not matter;
        // unknown tokens are ignored and a repeated min: or max: keeps the last value.
        for (String item : rule.split("\\|")) {
            String token = item.trim();
            if (token.equals("null")) {
                required = true;
            } else if (token.equals("number")) {
                number = true;
            } else if (token.equals("phone")) {
                phone = true;
            } else if (token.startsWith("min:")) {
                min = StringUtils.parseIntSafe(token.substring(4));
            } else if (token.startsWith("max:")) {
                max = StringUtils.parseIntSafe(token.substring(4));
            }
        }

        // Whitespace-only input counts as empty; label "이름" gives "이름을 입력해 주세요.".
        if (value.trim().isEmpty()) {
            return required ? label + objectParticle(label) + " 입력해 주세요." : null;
        }
        // Only ASCII digits pass, so "-5", "1.5" and "1 2" fail.
        if (number && !value.matches("[0-9]+")) {
            return label + topicParticle(label) + " 숫자만 입력 가능합니다.";
        }
        // The raw text may hold only digits, hyphens and spaces, and the normalised number must be
        // a 0 followed by 8 to 11 digits, 9 to 12 in all.
        if (phone && !(value.matches("[0-9\\- ]+") && StringUtils.normalizePhoneNumber(value).matches("0[0-9]{8,11}"))) {
            return label + " 형식이 올바르지 않습니다.";
        }
        // Length counts code points, so a character outside the Basic Multilingual Plane counts
        // once, not twice as String.length would.
        int length = value.codePointCount(0, value.length());
        // -1 marks an unset bound; min:0 is accepted but can never fail.
        if (min >= 0 && length < min) {
            return label + topicParticle(label) + " " + min + "자 이상 입력해 주세요.";
        }
        if (max >= 0 && length > max) {
            return label + topicParticle(label) + " " + max + "자까지 입력 가능합니다.";
        }
        return null;
    }

    /** 을/를. A label not ending in Hangul gets "을(를)". */
    private static String objectParticle(String label) {
        int batchim = finalConsonant(label);
        return batchim < 0 ? "을(를)" : batchim > 0 ? "을" : "를";
    }

    /** 은/는. A label not ending in Hangul gets "은(는)". */
    private static String topicParticle(String label) {
        int batchim = finalConsonant(label);
        return batchim < 0 ? "은(는)" : batchim > 0 ? "은" : "는";
    }

    /** 마지막 글자의 받침 번호 (0 = 없음), -1 when the label does not end in a Hangul syllable. */
    private static int finalConsonant(String label) {
        if (label.isEmpty()) {
            return -1;
        }
        char last = label.charAt(label.length() - 1);
        // U+AC00 to U+D7A3 is the precomposed Hangul syllable block; a label ending in a Latin
        // letter, digit or bracket gets the combined form.
        if (last < 0xAC00 || last > 0xD7A3) {
            return -1;
        }
        // Syllables come in runs of 28, one per final consonant, so the remainder is its index: 름
        // (U+B984) gives 16 and takes 을, 호 (U+D638) gives 0 and takes 를.
        return (last - 0xAC00) % 28;
    }
}
