package com.bratalix.app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time formatting for lists, records and the album.
 */
public class DateTimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    public static final long DAY = 24 * HOUR;

    /**
     * The time in the given pattern, e.g. ("yyyy-MM-dd", t) gives "2016-05-20".
     */
    public static String TimeLong2Date(String pattern, long time) {
        // A new formatter each call, so no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * The date as "2016年05月20日".
     */
    public static String Date2YYYYMMDD_C(long time) {
        return TimeLong2Date("yyyy年MM月dd日", time);
    }

    /**
     * Whole days in a span of milliseconds, rounded down.
     */
    public static int transDay(long millis) {
        // Integer division truncates toward zero: 1.9 days gives 1, and -1.9 days gives -1.
        return (int) (millis / DAY);
    }

    /**
     * Calendar days from start to end: 0 on the same day, negative when end is before start.
     */
    public static long diff_in_date(long end, long start) {
        // Rounded, not truncated: across a daylight-saving change two midnights are 23 or 25 hours
        // apart, and either still counts as 1 day.
        return Math.round((startOfDay(end) - startOfDay(start)) / (double) DAY);
    }

    /**
     * "刚刚", "5分钟前", "3小时前" or "昨天" for recent times, else the date as yyyy-MM-dd.
     */
    public static String formatRelativeDate(long time) {
        return formatRelativeDate(time, "yyyy-MM-dd");
    }

    /**
     * Like formatRelativeDate(long), with older dates in the given pattern.
     */
    public static String formatRelativeDate(long time, String pattern) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        // Any future time also lands here, since diff is then negative.
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        // Calendar days, not 24-hour spans: 22:00 the day before, seen at 01:00, gives "昨天", not
        // "3小时前".
        long days = diff_in_date(now, time);
        if (days == 0) {
            // diff is at least an hour here, so this is 1 or more.
            return diff / HOUR + "小时前";
        }
        if (days == 1) {
            return "昨天";
        }
        return TimeLong2Date(pattern, time);
    }

    /**
     * The age at a date, e.g. "2岁3个月", "5个月" or "12天"; empty before the birthday.
     */
    public static String dateToAge(Date birthday, Date at) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        Calendar now = Calendar.getInstance();
        now.setTime(at);
        if (now.before(birth)) {
            return "";
        }
        int months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        // A month not yet complete by day of month is not counted: born on the 15th and seen two
        // calendar months later on the 10th gives 1 month.
        if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        // Under one full month, the age is given in calendar days instead.
        if (months <= 0) {
            return diff_in_date(at.getTime(), birthday.getTime()) + "天";
        }
        int years = months / 12;
        months = months % 12;
        StringBuilder sb = new StringBuilder();
        if (years > 0) {
            sb.append(years).append("岁");
        }
        // A whole number of years shows alone, e.g. "2岁".
        if (months > 0) {
            sb.append(months).append("个月");
        }
        return sb.toString();
    }

    /**
     * The local midnight that starts the day of time.
     */
    public static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
