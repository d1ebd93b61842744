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
}
