/*
 * Writes the current date, or a list of strings, into a TextView. Both list methods treat a list
 * as having no data when it is null, empty, or its first item equals the localized na string in
 * any case. In that case they show defaultText or, if that is null, the na string.
 */
package com.bravalia.hindicalender;

import android.widget.TextView;

import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.Utilis.Utils;

import java.util.Calendar;
import java.util.List;

public class TextBinder {
    public static void setDateText(TextView textView, String format) {
        Calendar calendar = Calendar.getInstance();
        String date = Utils.getStringByCalendar(calendar, format);
        textView.setText(date);
    }

    public static void setListText(TextView textView, List<String> list, String defaultText) {
        StringBuilder sb = new StringBuilder();
        // Items are joined with a comma and a newline, so ["A", "B"] shows A, then B on the next
        // line; only the first item is checked against na.
        if (list != null && list.size() > 0 && !list.get(0).equalsIgnoreCase(textView.getContext().getString(R.string.na))) {
            for (String item : list) {
                if (sb.length() > 0) {
                    sb.append(",\n");
                }
                sb.append(item);
            }
        } else if (null != defaultText) {
            textView.setText(defaultText);
            return;
        } else {
            sb.append(textView.getContext().getString(R.string.na));
        }
        textView.setText(sb.toString());
    }

    public static void setListTextComma(TextView textView, List<String> list, String defaultText) {
        StringBuilder sb = new StringBuilder();
        // Follows the same rules as setListText but joins with a comma and a space, so ["A", "B"]
        // becomes "A, B".
        if (list != null && list.size() > 0 && !list.get(0).equalsIgnoreCase(textView.getContext().getString(R.string.na))) {
            for (String item : list) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(item);
            }
        } else if (null != defaultText) {
            textView.setText(defaultText);
            return;
        } else {
            sb.append(textView.getContext().getString(R.string.na));
        }
        textView.setText(sb.toString());
    }
}
