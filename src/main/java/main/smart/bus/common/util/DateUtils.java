/*
 * Formats epoch milliseconds with the given pattern, using a Chinese locale and the device's
 * default time zone. Each call builds its own SimpleDateFormat, and formatDate gives the same text
 * as format.
 */
package main.smart.bus.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** The month of millis as "yyyy-MM". */
    public static String formatMonth(long millis) {
        return format(millis, "yyyy-MM");
    }
}
