/*
 * getExitFeeatureBeen picks a description and a button label by number and pairs them with the
 * launcher icon, resolving all three through the given Context. The private constructor makes this
 * factory the only way to build one.
 */
package com.bravalia.hindicalender.pramotions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.chennai.tamilcalender.R;

/** The feature the exit sheet suggests: 1 music, 2 panchang, 3 calendar. */
public class ExitAppFeatuteBeen {
    private final Drawable icon;
    private final CharSequence description;
    private final CharSequence accept_button;

    private ExitAppFeatuteBeen(Drawable icon, CharSequence description, CharSequence acceptButton) {
        this.icon = icon;
        this.description = description;
        this.accept_button = acceptButton;
    }

    public static ExitAppFeatuteBeen getExitFeeatureBeen(int number, Context context) {
        // Any number other than 1 or 2, including 0 or a negative one, gets the calendar texts;
        // index 0 holds the description and index 1 the button label.
        int[] texts = number == 1 ? new int[]{R.string.exit_feature_music, R.string.tab_music}
                : number == 2 ? new int[]{R.string.exit_feature_panchang, R.string.screen_panchang}
                : new int[]{R.string.exit_feature_calendar, R.string.tab_calendar};
        return new ExitAppFeatuteBeen(ContextCompat.getDrawable(context, R.drawable.ic_launcher),
                context.getText(texts[0]), context.getText(texts[1]));
    }

    public Drawable getIcon() {
        return icon;
    }

    public CharSequence getDescription() {
        return description;
    }

    public CharSequence getAccept_button() {
        return accept_button;
    }
}
