package com.bravalia.hindicalender;

import android.view.View;

/**
 * The click target that layouts hand their views' clicks to (the binding variable clickHandler).
 */
public interface ClickHandler {
    void onClick(View view);
}
