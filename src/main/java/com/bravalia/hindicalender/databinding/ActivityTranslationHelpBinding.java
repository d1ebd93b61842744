/*
 * Finds the translation-help form views by id once in the constructor: the language picker and the
 * wrong-text and correct-text inputs. The click handler lives in mClickHandler, which the
 * subclass's setClickHandler writes.
 */
package com.bravalia.hindicalender.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;


import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;

public abstract class ActivityTranslationHelpBinding extends RebindingBinding {
    public final AutoCompleteTextView actLanguage;
    public final EditText etWrongText;
    public final EditText etCorrectText;
    protected ClickHandler mClickHandler;

    protected ActivityTranslationHelpBinding(Object component, View root) {
        super(component, root, 0);
        actLanguage = root.findViewById(R.id.act_language);
        etWrongText = root.findViewById(R.id.et_wrong_text);
        etCorrectText = root.findViewById(R.id.et_correct_text);
    }

    /**
     * The implementation stores the handler, calls invalidateAll, and attaches the handler in
     * bindViews.
     */
    public abstract void setClickHandler(ClickHandler clickHandler);

    public ClickHandler getClickHandler() {
        return mClickHandler;
    }
}
