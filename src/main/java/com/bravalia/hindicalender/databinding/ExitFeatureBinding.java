/*
 * Resolves an exit prompt's feature icon, description, accept label, and exit and close views by
 * id at construction, holding them in final fields. It binds no variables, so callers set text,
 * images and listeners themselves.
 */
package com.bravalia.hindicalender.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.chennai.tamilcalender.R;

/** Views of exit_bottom_features_pramote. */
public abstract class ExitFeatureBinding extends PlainBinding {
    public final ImageView featureIcon;
    public final TextView featureDescription;
    public final TextView acceptButton;
    public final View exitButton;
    public final View closeButton;

    protected ExitFeatureBinding(Object component, View root) {
        super(component, root);
        featureIcon = root.findViewById(R.id.feature_icon);
        featureDescription = root.findViewById(R.id.feature_description);
        acceptButton = root.findViewById(R.id.accept_button);
        exitButton = root.findViewById(R.id.exit_button);
        closeButton = root.findViewById(R.id.close_button);
    }
}
