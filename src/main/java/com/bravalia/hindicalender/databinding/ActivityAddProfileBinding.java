/*
 * Finds the add-profile form views by id once in the constructor and keeps them final: app bar,
 * gender group, name, date, birth place and time. The click handler lives in mHandler, which only
 * the subclass's setHandler writes.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import com.bravalia.hindicalender.ClickHandler;
import com.chennai.tamilcalender.R;

/** Views of activity_add_profile; variable handler. */
public abstract class ActivityAddProfileBinding extends RebindingBinding {
    public final View appBar;
    public final RadioGroup genderGroup;
    public final EditText txtName;
    public final EditText editDate;
    public final EditText editBirthPlace;
    public final EditText timePicker;
    protected ClickHandler mHandler;

    protected ActivityAddProfileBinding(Object component, View root) {
        super(component, root, 0);
        appBar = root.findViewById(R.id.app_bar);
        genderGroup = root.findViewById(R.id.gender_group);
        txtName = root.findViewById(R.id.txt_name);
        editDate = root.findViewById(R.id.edit_date);
        editBirthPlace = root.findViewById(R.id.edit_birth_place);
        timePicker = root.findViewById(R.id.time_picker);
    }

    /**
     * The implementation stores the handler and calls invalidateAll; the listeners themselves are
     * set in its bindViews.
     */
    public abstract void setHandler(ClickHandler handler);

    public ClickHandler getHandler() {
        return mHandler;
    }
}
