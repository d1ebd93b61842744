// Stand-in for the maker's date helper library (com.helper.date, not served): formats a date in a language.
package com.helper.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormatUtils {
    public static String format(Calendar calendar, String pattern, String language) {
        return new SimpleDateFormat(pattern, new Locale(language)).format(calendar.getTime());
    }
}
