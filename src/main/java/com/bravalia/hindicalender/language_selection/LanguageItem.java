package com.bravalia.hindicalender.language_selection;

/**
 * One entry of the language picker: its English name, its code and its own-script label.
 */
public class LanguageItem {
    public String name;
    public String code;
    public String translation;

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
