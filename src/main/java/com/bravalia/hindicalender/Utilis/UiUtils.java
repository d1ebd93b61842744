package com.bravalia.hindicalender.Utilis;

/** Colours of the screens' data. */
public class UiUtils {

    /** Good chogadiyas green, Chal blue, the bad ones red. */
    public static String getChogaColorCode(String chogadiyaName) {
        switch (chogadiyaName) {
            case "Amrit":
            case "Shubh":
            case "Labh":
                return "#1b7a2e";
            case "Chal":
                return "#1f4fa8";
            default:
                return "#c62828";
        }
    }

    /** Shows the first tab as selected and the second as not. */
    public static void highlateDrawble(android.widget.TextView selected, android.widget.TextView other) {
        android.content.Context context = selected.getContext();
        selected.setSelected(true);
        selected.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, com.chennai.tamilcalender.R.color.cal_tab_selected));
        selected.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.chennai.tamilcalender.R.color.cal_tab_selected_text));
        other.setSelected(false);
        other.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, com.chennai.tamilcalender.R.color.cal_tab));
        other.setTextColor(androidx.core.content.ContextCompat.getColor(context, com.chennai.tamilcalender.R.color.cal_tab_text));
    }
}
