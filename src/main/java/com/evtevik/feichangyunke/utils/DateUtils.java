/*
 * Formats dates with Locale.CHINA in the device time zone, except the duration overload, which
 * uses GMT. Second-based inputs are multiplied by 1000 before becoming a Date; relative labels
 * come from comparing midnights or elapsed seconds.
 */
package com.evtevik.feichangyunke.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期时间格式化。参数注明单位：秒或毫秒。
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** 今天的日期，如 2024-03-07 */
    public static String getTodayDate() {
        return format(new Date(), DATE);
    }

    /** 当前时间，如 2024-03-07 08:30:00 */
    public static String getCurrentTime() {
        return format(new Date(), DATE_TIME);
    }

    /** 秒级时间戳转成 yyyy-MM-dd HH:mm:ss */
    public static String timeStampToStr(long seconds) {
        return format(new Date(seconds * 1000), DATE_TIME);
    }

    /** 毫秒时间戳转成 yyyy-MM-dd */
    public static String formatDate(long millis) {
        return format(new Date(millis), DATE);
    }

    /** 秒级时间戳按 pattern 格式化（本地时区） */
    public static String convertTime(long seconds, String pattern) {
        return format(new Date(seconds * 1000), pattern);
    }

    /** 秒数按 pattern 显示成时长，如 900 秒 "mm:ss" 为 15:00（不受时区影响） */
    public static String convertTime(int seconds, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        // GMT keeps the epoch at 00:00, so seconds read as a duration: 900 gives 00:15:00. From
        // 86400 up the hours wrap, so 90000 shows as 01:00:00 with HH:mm:ss. The 1000L keeps the
        // int multiplication from overflowing.
        return sdf.format(new Date(seconds * 1000L));
    }

    /** 秒级时间戳是昨天、今天或明天时返回 "昨天"/"今天"/"明天"，否则返回空串 */
    public static String convertTime(long seconds) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(seconds * 1000);
        // Comparing midnights and rounding tolerates 23- or 25-hour days; 23:00 yesterday against
        // 01:00 today gives -86400000 ms, so -1.
        long diff = Math.round((dayStart(day) - dayStart(Calendar.getInstance())) / 86400000d);
        // Clamped to ±2 before the int cast, so a far-off timestamp cannot overflow into a
        // matching case and falls to the default instead.
        switch ((int) Math.max(-2, Math.min(2, diff))) {
            case -1:
                return "昨天";
            case 0:
                return "今天";
            case 1:
                return "明天";
            default:
                return "";
        }
    }

    /** 毫秒时间戳离现在多久：刚刚、N分钟前、N小时前、N天前、N个月前、N年前 */
    public static String convertTimeToFormat(long millis) {
        // A future time gives a negative count and so always reads 刚刚. Months count as 30 days and
        // years as 365, so 45 days gives 1个月前.
        long s = (System.currentTimeMillis() - millis) / 1000;
        if (s < 60) {
            return "刚刚";
        } else if (s < 3600) {
            return s / 60 + "分钟前";
        } else if (s < 86400) {
            return s / 3600 + "小时前";
        } else if (s < 86400L * 30) {
            return s / 86400 + "天前";
        } else if (s < 86400L * 365) {
            return s / (86400L * 30) + "个月前";
        }
        return s / (86400L * 365) + "年前";
    }

    /** 当天零点的毫秒数 */
    private static long dayStart(Calendar c) {
        // Mutates the calendar passed in; both callers pass a fresh instance.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String format(Date date, String pattern) {
        // A new SimpleDateFormat per call, since instances are not thread-safe to share.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
