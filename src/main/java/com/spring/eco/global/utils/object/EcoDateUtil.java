package com.spring.eco.global.utils.object;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EcoDateUtil {

    /**
     * Formats the date with the pattern; null for a null date.
     */
    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        // A new SimpleDateFormat for each call, since instances are not thread-safe.
        return new SimpleDateFormat(pattern).format(date);
    }
}
