/*
 * A horizontal banner built entirely in code: a message that fills the free width and two buttons
 * whose click actions the caller supplies as Kotlin lambdas.
 */
package com.bravalia.hindicalender.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chennai.tamilcalender.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The inline "update available" banner of the home page with its Later and Now buttons. */
public class UpdateView extends LinearLayout {
    private final Button left;
    private final Button right;

    public UpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TextView text = new TextView(context);
        text.setText(R.string.app_update_info);
        // A width of 0 with weight 1 lets the text take all the space the two wrap-content buttons
        // leave free.
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        left = new Button(context);
        left.setId(R.id.update_later);
        left.setText(R.string.later);
        addView(left);
        right = new Button(context);
        right.setId(R.id.update_now);
        right.setText(R.string.now);
        addView(right);
    }

    public void hide() {
        // GONE, unlike INVISIBLE, also releases the banner's space in the layout.
        setVisibility(GONE);
    }

    public void setLeftButtonAction(Function0<Unit> action) {
        // Each call replaces the previous listener; until one is set, tapping the button does
        // nothing.
        left.setOnClickListener(v -> action.invoke());
    }

    public void setRightButtonAction(Function0<Unit> action) {
        right.setOnClickListener(v -> action.invoke());
    }
}
