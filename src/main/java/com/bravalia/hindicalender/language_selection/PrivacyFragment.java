/*
 * Shows a privacy notice dialog that cannot be dismissed by back or outside touches. It has
 * tappable text, an accept button and a close icon. Each button logs an analytics click, dismisses
 * the dialog, and then calls the matching PrivacyListener method. The listener is supplied only
 * through newInstance; without it, both buttons ignore taps, leaving the dialog open.
 */
package com.bravalia.hindicalender.language_selection;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.Utilis.Analytics;

import java.util.Objects;

public class PrivacyFragment extends DialogFragment {

    /**
     * Set by the one-argument constructor and read by both button handlers.
     */
    PrivacyListener listener;

    /** Used by the framework when it rebuilds the dialog; the activity then shows a new one. */
    public PrivacyFragment() {
    }

    public PrivacyFragment(PrivacyListener listener) {
        this.listener = listener;
    }

    private void setupViews(View view) {
    }

    public static PrivacyFragment newInstance(PrivacyListener listener) {
        return new PrivacyFragment(listener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View contentView = requireActivity().getLayoutInflater().inflate(R.layout.privacy_dailog_layout, null);
        TextView textView = contentView.findViewById(R.id.tv_info);
        // LinkMovementMethod makes links inside the tv_info text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        Dialog dialog = new Dialog(requireActivity()) {
            @Override
            public void onBackPressed() {

            }
        };
        contentView.findViewById(R.id.bt_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing at all: no log, no dismiss.
                if (listener != null) {
                    Analytics.getInstance().logClick(R.id.bt_accept, "fa_privacy_policy_agreed");
                    // The dialog is dismissed before the callback, so it is already closing when
                    // the activity starts routing.
                    dismiss();
                    listener.onAccepted();
                }
            }
        });
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    Analytics.getInstance().logClick(R.id.iv_close, "fa_privacy_policy_closed");
                    dismiss();
                    // LanguageSelectionActivity answers this call by finishing.
                    listener.onDismissed();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);

        setupViews(contentView);
        // Called after setContentView, so the full-width layout applies to the dialog's window.
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface PrivacyListener {
        void onDismissed();

        void onAccepted();

    }
}
