package com.bravalia.hindicalender.Utilis;

import java.util.HashMap;

public class Constants {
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
}
