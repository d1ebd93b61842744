package com.bravalia.hindicalender.Utilis;

import java.util.HashMap;

public class Utils {

    /** The languages the app offers: English name to language code. */
    public static HashMap<String, String> getAllAvailableLanguage() {
        HashMap<String, String> languages = new HashMap<>();
        languages.put("English", "en");
        languages.put("Tamil", "ta");
        languages.put("Hindi", "hi");
        languages.put("Telugu", "te");
        languages.put("Gujarati", "gu");
        languages.put("Marathi", "mr");
        return languages;
    }
}
