package com.bravalia.hindicalender.Utilis;

import java.util.HashMap;

public class Constants {
    /** Where the app's Retrofit clients find its backend. The start and the tests point it at this machine. */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    /** Language code to the language's name in its own script. */
    public static final HashMap<String, String> I_LANGUAGE_TRASNLATION = new HashMap<>();

    static {
        I_LANGUAGE_TRASNLATION.put("en", "English");
        I_LANGUAGE_TRASNLATION.put("ta", "தமிழ்");
        I_LANGUAGE_TRASNLATION.put("hi", "हिंदी");
        I_LANGUAGE_TRASNLATION.put("te", "తెలుగు");
        I_LANGUAGE_TRASNLATION.put("gu", "ગુજરાતી");
        I_LANGUAGE_TRASNLATION.put("mr", "मराठी");
    }

    /** The Maps key given to the location picker; the stand-in picker does not use it. */
    public static String getMap_Api_Key() {
        return "";
    }
}
