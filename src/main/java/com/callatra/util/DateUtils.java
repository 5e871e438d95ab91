/*
 * Turns the server's digit-only date strings into Date values and back into display text, and
 * derives minute and millisecond spans from them for order timers, the recent-date check and clock
 * correction. Every string entry point goes through the private parse, which keeps only the digits
 * and picks a pattern by their count, so "2024-01-05 12:30" and "202401051230" read alike.
 * Formatters are created per call with Locale.KOREA and the device's default time zone. The
 * time-based methods read the phone clock at the moment they run, so two calls can differ by the
 * time that passed between them.
 */
package com.callatra.util;

import com.callatra.entity.packet.ResOrderDetail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 날짜/시간 유틸리티.
 * 서버 날짜는 숫자로 된 yyyyMMdd[HHmm[ss[SSS]]] 형식이다. 구분자("-", ":", " ")가 섞여 있어도
 * 숫자만 읽는다.
 */
public class DateUtils {

    /** 신규 표시 기간 (일). 오늘과 어제 등록된 글이 신규다. */
    private static final int RECENT_DAYS = 1;

    /** 주기 값(초)의 허용 범위. 0이면 쉬지 않고 반복되므로 최소값을 둔다. */
    private static final int MIN_INTERVAL = 10;
    /**
     * Upper bound for parseClampedMinutes; with MIN_INTERVAL the result always lies in 10 to 3600.
     */
    private static final int MAX_INTERVAL = 3600;

    /**
     * 60 000 ms as a long, so DAY_MILLIS below (86 400 000) and the minute divisions are done in
     * long arithmetic.
     */
    private static final long MINUTE_MILLIS = 60 * 1000L;
    private static final long DAY_MILLIS = 24 * 60 * MINUTE_MILLIS;

    private DateUtils() {
    }

    /**
     * 현재 시각을 형식에 맞춰 반환. format("HHmm") gives e.g. "0930".
     */
    public static String format(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * 서버 날짜 문자열을 다른 형식으로. format("20240105123000", "yyyy-MM-dd HH:mm:ss") gives
     * "2024-01-05 12:30:00". A 13-digit value is read as epoch milliseconds. Text that is not a
     * date comes back unchanged (null gives "").
     */
    public static String format(String date, String pattern) {
        // Separators are allowed, so "2024-01-05 12:30:00" is read as the 14 digits
        // "20240105123000"; a 13-digit millisecond stamp skips the patterns.
        Date parsed = parse(date);
        if (parsed == null) {
            // An unreadable value is shown as the server sent it instead of failing, so a display
            // field never goes blank unless the input was null.
            return date == null ? "" : date;
        }
        return formatDate(parsed, pattern);
    }

    /**
     * Date를 형식에 맞춰 반환.
     */
    public static String formatDate(Date date, String pattern) {
        // A new formatter on every call keeps SimpleDateFormat, which holds parse state, out of
        // shared use; the date is rendered in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.KOREA).format(date);
    }

    /**
     * 시:분 표시. "20240105123000" gives "12:30"; text that is not a date comes back unchanged.
     */
    public static String formatHourMinute(String date) {
        return format(date, "HH:mm");
    }

    /**
     * 두 날짜(yyyyMMdd) 사이의 일수. daysBetween("20240101", "20240201") is 31; an earlier end
     * gives a negative count.
     *
     * @throws IllegalArgumentException either date is not yyyyMMdd
     */
    public static long daysBetween(String from, String to) {
        // Non-lenient, so "20240230" throws instead of rolling over into March; both dates land on
        // midnight in the default zone, so only whole days separate them apart from a
        // daylight-saving hour.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        sdf.setLenient(false);
        try {
            Date start = sdf.parse(from);
            Date end = sdf.parse(to);
            // Rounded, so a daylight-saving hour does not cost a day.
            return Math.round((end.getTime() - start.getTime()) / (double) DAY_MILLIS);
        } catch (ParseException | NullPointerException e) {
            // A null date reaches this catch through the NullPointerException from parse and is
            // reported the same way as bad text.
            throw new IllegalArgumentException("date format: " + from + " / " + to, e);
        }
    }

    /**
     * 조회 기간 키. Today as yyyyMMdd followed by today plus days as yyyyMMdd: on 2024-01-10,
     * getDateOffset(-7) gives "2024011020240103".
     */
    public static String getDateOffset(int days) {
        // today is formatted before cal.add moves the calendar, so the key always starts with the
        // current date; a negative days such as -7 makes the second half the earlier date.
        Calendar cal = Calendar.getInstance();
        String today = formatDate(cal.getTime(), "yyyyMMdd");
        cal.add(Calendar.DATE, days);
        return today + formatDate(cal.getTime(), "yyyyMMdd");
    }

    /**
     * 서버시간과 단말시간의 차이 (ms). The server stamped serverTime somewhere inside the round
     * trip, so half of roundTripMillis is added before the phone clock is subtracted. A positive
     * result means the server clock is ahead.
     *
     * @throws IllegalArgumentException serverTime does not match pattern
     */
    public static long getTimeDifference(String serverTime, String pattern, long roundTripMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.KOREA);
        try {
            long server = sdf.parse(serverTime).getTime();
            // With a 400 ms round trip, a server stamp of 12:00:00.000 and the phone reading
            // 12:00:00.500 here, the result is 200 − 500 = −300, so the phone runs 300 ms ahead.
            return server + roundTripMillis / 2 - System.currentTimeMillis();
        } catch (ParseException | NullPointerException e) {
            throw new IllegalArgumentException("server time: " + serverTime, e);
        }
    }

    /**
     * 지금부터 date까지의 분. A past date gives a negative count (5 minutes ago is -5). An empty
     * pattern reads the usual server digits; a date that cannot be read gives defaultMinutes as a
     * number ("0" gives 0).
     */
    public static long parseOrDefault(String pattern, String date, String defaultMinutes) {
        Date parsed;
        // An empty pattern falls back to the digit-count rules of parse, so separators are
        // allowed; a given pattern must match the text itself.
        if (pattern == null || pattern.isEmpty()) {
            parsed = parse(date);
        } else {
            try {
                parsed = new SimpleDateFormat(pattern, Locale.KOREA).parse(date);
            } catch (ParseException | NullPointerException e) {
                parsed = null;
            }
        }
        if (parsed == null) {
            return StringUtils.parseLongSafe(defaultMinutes);
        }
        // Division truncates toward zero: 90 seconds ahead gives 1 and 90 seconds ago gives -1, so
        // anything within a minute either way is 0.
        return (parsed.getTime() - System.currentTimeMillis()) / MINUTE_MILLIS;
    }

    /**
     * 현재 시각이 시간대 안에 있는지. start and end are read as HHmm from their first four
     * digits ("0900", "09:00" and "090000" are the same). The end minute is included. An end
     * before the start spans midnight: 2200 to 0600 holds at 23:00 and at 05:00. A time that
     * cannot be read gives false.
     */
    public static boolean isNowBetween(String start, String end) {
        int from = toMinuteOfDay(start);
        int to = toMinuteOfDay(end);
        // Either time being unreadable fails the whole check rather than acting as an open bound.
        if (from < 0 || to < 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        // Minute of day from 0 to 1439; seconds are ignored, so the end minute holds until it is
        // over.
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Same-day range with both ends inclusive: 0900 to 1800 is 540 to 1080, and equal ends
        // hold for that single minute.
        if (from <= to) {
            return from <= current && current <= to;
        }
        // Wrapped range: 2200 to 0600 is 1320 and 360, so 23:00 (1380) passes the first test,
        // 05:00 (300) the second, and 12:00 (720) neither.
        return current >= from || current <= to;
    }

    /**
     * 주문 경과 시간 (ms). Measured from ordDate to endDate, or to cancelDate when the order has
     * no end, or to now when it has neither. An unreadable ordDate gives 0, and so does a span
     * that would be negative.
     */
    public static long getElapsedMillis(String ordDate, String endDate, String cancelDate) {
        Date start = parse(ordDate);
        if (start == null) {
            return 0;
        }
        Date finish = parse(endDate);
        // An end date wins over a cancel date when both are readable.
        if (finish == null) {
            finish = parse(cancelDate);
        }
        long until = finish == null ? System.currentTimeMillis() : finish.getTime();
        // Math.max keeps an end stamped before the order from becoming a negative span.
        return Math.max(0, until - start.getTime());
    }

    /**
     * 준비 완료까지 남은 분. readyTime (minutes) counts from readyChangeDate, or from ordDate
     * when the ready time was never changed. Ready in 20 minutes, set 5 minutes ago, gives 15;
     * an overdue order gives a negative count. With neither date readable it is readyTime.
     */
    public static long getRemainMinutes(ResOrderDetail.OrderDetail order) {
        long readyTime = StringUtils.parseLongSafe(order.getReadyTime());
        Date base = parse(order.getReadyChangeDate());
        if (base == null) {
            base = parse(order.getOrdDate());
        }
        if (base == null) {
            return readyTime;
        }
        // Truncating division counts only full minutes: 5 minutes 59 seconds since the base counts
        // as 5, so a 20-minute ready time shows 15.
        long elapsed = (System.currentTimeMillis() - base.getTime()) / MINUTE_MILLIS;
        return readyTime - elapsed;
    }

    /**
     * 최근 날짜인지 (신규 표시). Today and yesterday are recent; a future date is too. Text that is
     * not a date is not recent.
     */
    public static boolean isRecentDate(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return false;
        }
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.DATE, -RECENT_DAYS);
        // limit becomes midnight at the start of yesterday: run on 2024-01-10 at 15:00 it is
        // 2024-01-09 00:00:00.000.
        limit.set(Calendar.HOUR_OF_DAY, 0);
        limit.set(Calendar.MINUTE, 0);
        limit.set(Calendar.SECOND, 0);
        limit.set(Calendar.MILLISECOND, 0);
        // A bare "20240109" parses to exactly that midnight, and "not before" lets equality count,
        // so it is recent.
        return !parsed.before(limit.getTime());
    }

    /**
     * 서버가 준 주기 값(초)을 정수로. Values are held between 10 and 3600, so "0", "" or text
     * that is not a number give 10, and "99999" gives 3600.
     */
    public static int parseClampedMinutes(String value) {
        int parsed = StringUtils.parseIntSafe(value);
        // Math.min caps first and Math.max then lifts, so "-5" becomes 10 and "600" stays 600.
        return Math.max(MIN_INTERVAL, Math.min(MAX_INTERVAL, parsed));
    }

    /**
     * HHmm의 하루 중 분. -1 when fewer than four digits or out of range.
     */
    private static int toMinuteOfDay(String time) {
        // Separators are dropped first, so "09:00" becomes "0900"; digits past the fourth, such as
        // seconds, are ignored.
        String digits = time == null ? "" : time.replaceAll("[^0-9]", "");
        if (digits.length() < 4) {
            return -1;
        }
        int hour = Integer.parseInt(digits.substring(0, 2));
        int minute = Integer.parseInt(digits.substring(2, 4));
        // Hour 24 is read only with minute 00; "2400" gives 1440, which no clock minute reaches,
        // so an end of 2400 covers through 23:59.
        if (hour > 24 || minute > 59 || (hour == 24 && minute > 0)) {
            return -1;
        }
        return hour * 60 + minute;
    }

    /**
     * 서버 날짜 해석. Only the digits count: 8 → yyyyMMdd, 12 → yyyyMMddHHmm, 14 →
     * yyyyMMddHHmmss, 17 → yyyyMMddHHmmssSSS, 13 → epoch milliseconds. Anything else, or a
     * value such as month 13, gives null.
     */
    private static Date parse(String value) {
        // null and separator-only text become "", which falls to the default case and yields null.
        String digits = value == null ? "" : value.replaceAll("[^0-9]", "");
        String pattern;
        switch (digits.length()) {
            case 8:
                pattern = "yyyyMMdd";
                break;
            case 12:
                pattern = "yyyyMMddHHmm";
                break;
            case 13:
                // Thirteen digits are taken as epoch milliseconds directly, with no range check or
                // formatter.
                return new Date(Long.parseLong(digits));
            case 14:
                pattern = "yyyyMMddHHmmss";
                break;
            case 17:
                pattern = "yyyyMMddHHmmssSSS";
                break;
            default:
                return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.KOREA);
        // Non-lenient parsing rejects month 13, day 32 or hour 25 instead of rolling them into the
        // next month or day.
        sdf.setLenient(false);
        try {
            return sdf.parse(digits);
        } catch (ParseException e) {
            return null;
        }
    }
}
