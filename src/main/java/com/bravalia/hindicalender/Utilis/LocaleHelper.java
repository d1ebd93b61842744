/*
 * Stores the chosen language code in the "locale_prefs" file and wraps contexts in a configuration
 * that carries it. onAttach reads the stored code, falling back to the current default locale's
 * language. setLocale then also replaces the process default locale, so later Locale.getDefault()
 * calls, including that fallback, see the chosen language.
 */
package com.bravalia.hindicalender.Utilis;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the language the user chose and applies it to every context the app creates.
 */
public class LocaleHelper {
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context onAttach(Context context) {
        return setLocale(context, getPersistedData(context, Locale.getDefault().getLanguage()));
    }

    public static String getPersistedData(Context context, String defaultLanguage) {
        return prefs(context).getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    public static void persist(Context context, String language) {
        prefs(context).edit().putString(SELECTED_LANGUAGE, language).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("locale_prefs", Context.MODE_PRIVATE);
    }

    private static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // Changing the process default reaches code that formats with Locale.getDefault(), such as
        // Utils.getLanguageForServer.
        Locale.setDefault(locale);
        // The configuration is copied so that only the locale differs. The caller must use the
        // returned context for the locale to apply.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static String getPersistedData(Context context) {
        return getPersistedData(context, Locale.getDefault().getLanguage());
    }
}
