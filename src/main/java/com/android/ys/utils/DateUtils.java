/*
 * Formats and parses dates with a fresh Locale.CHINA SimpleDateFormat on each call. Day boundaries
 * and offsets are built with Calendar from the device's current time and time zone.
 */
package com.android.ys.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static String format(Calendar c, String pattern) {
        // A new formatter on each call, since SimpleDateFormat keeps mutable state and is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    /**
     * Local midnight of the day dayOffset days from today, shared by the day-boundary methods and
     * getData.
     */
    private static Calendar dayStart(int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Whole days from start to end, both "yyyy-MM-dd". */
    public static int daysBetween(String start, String end) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long diff = f.parse(end).getTime() - f.parse(start).getTime();
        // Rounds rather than truncating because a day across a daylight-saving change lasts 23 or
        // 25 hours: 23 h is 0.96 days, which rounds to 1.
        return (int) Math.round(diff / 86400000d);
    }

    /** Millis of a date text in the given pattern; 0 when it does not parse (e.g. empty). */
    public static long getDateToLong(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 00:00:00.000 of today + dayOffset. */
    public static long dayTimeInMillis0(int dayOffset) {
        return dayStart(dayOffset).getTimeInMillis();
    }

    /** 23:59:59.999 of today + dayOffset. */
    public static long dayTimeInMillis24(int dayOffset) {
        // Midnight of the following day minus one millisecond, so the range covers the whole day
        // even across a clock change.
        return dayStart(dayOffset + 1).getTimeInMillis() - 1;
    }

    public static String getLongToDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Today + dayOffset days, e.g. getTime(-1, "yyyy-MM-dd") is yesterday. */
    public static String getTime(int dayOffset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        return format(c, pattern);
    }

    /** Now minus the given hours, "yyyy-MM-dd HH:mm:ss". */
    public static String getBeforeByHourTime(int hours) {
        Calendar c = Calendar.getInstance();
        // Subtracting from HOUR_OF_DAY rolls back across days: 30 hours before 10:00 is the
        // previous day's 04:00.
        c.add(Calendar.HOUR_OF_DAY, -hours);
        return format(c, "yyyy-MM-dd HH:mm:ss");
    }

    /** Today's midnight + hours, at the given minute and second: (-24, 0, 0) is yesterday 00:00:00. */
    public static String getData(int hours, int minute, int second, String pattern) {
        Calendar c = dayStart(0);
        // Adding hours to midnight rolls over days: 30 gives tomorrow at 06, before minute and
        // second are set.
        c.add(Calendar.HOUR_OF_DAY, hours);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        return format(c, pattern);
    }

    public static String getWhatDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // array from 星期日.
        return new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"}[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
