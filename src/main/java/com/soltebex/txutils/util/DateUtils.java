/*
 * Converts between millisecond times, Date objects and text in a few fixed patterns, using the
 * default locale and time zone. Parsing helpers return 0 or null instead of throwing. The
 * remaining helpers format the current time, the first day of the current month, or a caller's
 * Calendar after a shift.
 */
package com.soltebex.txutils.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class DateUtils {
    public static final String DATE = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    /**
     * Order matters: SimpleDateFormat.parse accepts a string whose tail it does not consume, so
     * trying the date-only pattern first would accept a full date-time text and silently drop its
     * time.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", DATE_TIME, DATE};

    /**
     * 毫秒时间转为 yyyy-MM-dd HH:mm
     */
    public static String formatDateString(long millis) {
        return format2(millis, DATE_TIME);
    }

    /**
     * 数字串当作毫秒时间格式化，其他文字原样返回
     */
    public static String formatDateString(String time) {
        // Null and empty text are returned unchanged; only an all-digit string is read as epoch
        // milliseconds, so already formatted text passes through.
        if (!TextUtils.isEmpty(time) && TextUtils.isDigitsOnly(time)) {
            return formatDateString(Long.parseLong(time));
        }
        return time;
    }

    public static String format2(long millis, String pattern) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * @return 毫秒时间，无法解析时为0
     */
    public static long parse2(String date, String pattern) {
        try {
            // A null date causes a NullPointerException, which is caught like a parse error, so 0
            // means either unparsable input or the epoch itself.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss、yyyy-MM-dd HH:mm 或 yyyy-MM-dd，都不符合时返回null
     */
    public static Date parse(String date) {
        for (String pattern : PATTERNS) {
            try {
                // Returns the result of the first pattern that parses.
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            } catch (ParseException | NullPointerException e) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * yyyy-MM-dd
     */
    public static String format(Date date) {
        return new SimpleDateFormat(DATE, Locale.getDefault()).format(date);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm
     */
    public static String getCurrentDateTime() {
        return format2(System.currentTimeMillis(), DATE_TIME);
    }

    /**
     * 今天 yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return format2(System.currentTimeMillis(), DATE);
    }

    /**
     * 本月第一天 yyyy-MM-dd
     */
    public static String getFirstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // Only the day changes; the current month, year and time of day stay, and format drops the
        // time.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime());
    }

    /**
     * calendar加上amount个field后的日期 yyyy-MM-dd
     */
    public static String addAndFormat(Calendar calendar, int field, int amount) {
        // The caller's Calendar is changed in place, so repeated calls accumulate, and add carries
        // overflow into larger fields, for example from the month into the year.
        calendar.add(field, amount);
        return format(calendar.getTime());
    }
}
