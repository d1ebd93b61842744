// Stand-in for the maker's tutorial library (com.tutorial, not served): a coach-mark under a view
// with a title and a description; tapping it closes it and tells the listener its key.
package com.tutorial;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tutorial.listener.TutorialListener;

public final class TutorialTip {
    public static PopupWindow show(Activity activity, View target, String title, String description, int yOffset,
                                   String key, TutorialListener listener) {
        TextView text = new TextView(activity);
        text.setText(title + "\n" + description);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.parseColor("#29327e"));
        text.setPadding(32, 24, 32, 24);
        PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(() -> listener.onTutorialClosed(key));
        text.setOnClickListener(v -> popup.dismiss());
        popup.showAsDropDown(target, 0, yOffset);
        return popup;
    }
}
