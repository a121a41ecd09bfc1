/*
 * Formats log and comment timestamps: relative for today, absolute otherwise. Each call builds a
 * fresh formatter with the Chinese locale in the default time zone.
 */
package com.dy.module_everything.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Times of logs and comments as the lists show them. */
public final class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    /** 刚刚 / N分钟前 / N小时前 for today, 昨天 HH:mm, then MM-dd HH:mm, or yyyy-MM-dd HH:mm for other years. */
    public static String getDyTime(long ms) {
        long now = System.currentTimeMillis();
        long diff = now - ms;
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(ms);
        Calendar today = Calendar.getInstance();
        boolean sameYear = then.get(Calendar.YEAR) == today.get(Calendar.YEAR);
        boolean sameDay = sameYear && then.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        // A time later than now on the same day fails diff >= 0 and falls through to the absolute
        // formats.
        if (sameDay && diff >= 0) {
            if (diff < 60_000L) {
                return "刚刚";
            }
            if (diff < 3_600_000L) {
                return diff / 60_000L + "分钟前";
            }
            // Counts whole hours, truncated: a diff of 7,500,000 ms gives 2小时前.
            return diff / 3_600_000L + "小时前";
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Yesterday is found by calendar arithmetic, so on 1 January a time from 31 December of
        // the previous year still reads as 昨天.
        if (then.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + format(ms, "HH:mm");
        }
        return format(ms, sameYear ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm");
    }

    public static String getHHmm(long ms) {
        return format(ms, "HH:mm");
    }

    private static String format(long ms, String pattern) {
        // Makes a new SimpleDateFormat on every call, so no formatter instance is shared between
        // callers or threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }
}
