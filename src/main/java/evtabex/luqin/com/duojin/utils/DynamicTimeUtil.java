package evtabex.luqin.com.duojin.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Chat-style time labels for the feed: the nearer the time, the shorter the label.
 */
public class DynamicTimeUtil {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * For a time in milliseconds: "刚刚" under a minute ago, "N分钟前" under an hour ago, "HH:mm"
     * earlier today, "昨天 HH:mm" yesterday, the weekday and time within the last week, "M月d日
     * HH:mm" earlier this year, and "yyyy年M月d日 HH:mm" before that. A time in the future is
     * labelled like one earlier today or by its date.
     */
    public static String QQFormatTime(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();

        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);
        Date date = new Date(time);
        String hourMinute = format(date, "HH:mm");

        Calendar day = (Calendar) today.clone();
        day.add(Calendar.DAY_OF_MONTH, 1);
        if (time >= startOfToday && time < day.getTimeInMillis()) {
            return hourMinute;
        }
        day = (Calendar) today.clone();
        day.add(Calendar.DAY_OF_MONTH, -1);
        if (time >= day.getTimeInMillis() && time < startOfToday) {
            return "昨天 " + hourMinute;
        }
        day.add(Calendar.DAY_OF_MONTH, -5);
        if (time >= day.getTimeInMillis() && time < startOfToday) {
            return WEEK_DAYS[target.get(Calendar.DAY_OF_WEEK) - 1] + " " + hourMinute;
        }
        if (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return format(date, "M月d日 HH:mm");
        }
        return format(date, "yyyy年M月d日 HH:mm");
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
