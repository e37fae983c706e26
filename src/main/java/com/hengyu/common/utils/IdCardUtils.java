/*
 * A 15-digit number is checked only for its six-digit birth date, which is read with a 19 prefix.
 * An 18-character number must also carry a check character computed from its first 17 digits.
 */
package com.hengyu.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Checks a resident identity card number: its birth date and, for 18 digits, its check digit. */
public class IdCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    public static boolean isValid(String id) {
        if (id == null) return false;
        id = id.toUpperCase();
        if (id.matches("\\d{15}")) return isDate("19" + id.substring(6, 12));
        if (!id.matches("\\d{17}[\\dX]") || !isDate(id.substring(6, 14))) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHTS[i];
        // The weighted sum mod 11 picks the expected character: a remainder of 2 gives X, and 0
        // gives 1.
        return CHECK.charAt(sum % 11) == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects a date such as 19990230 instead of rolling it over. The date must
        // also lie after 18000101 and before now.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date.before(new Date()) && yyyyMMdd.compareTo("18000101") > 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
