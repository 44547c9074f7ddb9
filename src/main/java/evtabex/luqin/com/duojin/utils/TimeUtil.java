package evtabex.luqin.com.duojin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings from the server, read in the device's time zone.
 */
public class TimeUtil {

    /**
     * Whole minutes from the given time to now: negative while the time is still ahead (an
     * order's auto-close date 35 minutes away gives -35), positive once it has passed.
     */
    public static int TimeDifference(String time, String format) throws ParseException {
        Date date = new SimpleDateFormat(format, Locale.getDefault()).parse(time);
        return (int) ((System.currentTimeMillis() - date.getTime()) / (60 * 1000));
    }

    /**
     * The date the string gives in the format, or null when the string does not match it.
     */
    public static Date stringToDate(String time, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
