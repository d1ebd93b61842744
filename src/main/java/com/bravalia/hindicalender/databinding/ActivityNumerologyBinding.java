/*
 * Finds every view of the numerology form by id once in the constructor and keeps them final. They
 * are the back button, title, name input, male and female options, a label, value text and button
 * for each of birth date, birth time and place, and the get-numerology button. This class binds no
 * variables and sets no listeners.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;


import com.chennai.tamilcalender.R;

public abstract class ActivityNumerologyBinding extends PlainBinding {
    public final View backButton;
    public final TextView titleText;
    public final EditText nameInput;
    /**
     * The two gender options are CompoundButtons, so their state is read with isChecked.
     */
    public final CompoundButton maleOption;
    public final CompoundButton femaleOption;
    public final TextView dobLabel;
    public final TextView dobText;
    /**
     * Birth date, time and place each pair a value TextView with a separate clickable View.
     */
    public final View dobButton;
    public final TextView timeLabel;
    public final TextView timeText;
    public final View timeButton;
    public final TextView placeLabel;
    public final TextView placeText;
    public final View placeButton;
    public final View getNumerologyButton;

    protected ActivityNumerologyBinding(Object component, View root) {
        super(component, root);
        backButton = root.findViewById(R.id.back_button);
        titleText = root.findViewById(R.id.title_text);
        nameInput = root.findViewById(R.id.name_input);
        maleOption = root.findViewById(R.id.male_option);
        femaleOption = root.findViewById(R.id.female_option);
        dobLabel = root.findViewById(R.id.dob_label);
        dobText = root.findViewById(R.id.dob_text);
        dobButton = root.findViewById(R.id.dob_button);
        timeLabel = root.findViewById(R.id.time_label);
        timeText = root.findViewById(R.id.time_text);
        timeButton = root.findViewById(R.id.time_button);
        placeLabel = root.findViewById(R.id.place_label);
        placeText = root.findViewById(R.id.place_text);
        placeButton = root.findViewById(R.id.place_button);
        getNumerologyButton = root.findViewById(R.id.get_numerology_button);
    }
}
