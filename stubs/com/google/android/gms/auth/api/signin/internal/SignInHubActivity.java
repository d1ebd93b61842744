// Stand-in for Google Play services' account chooser: a field for the e-mail address, returned under AccountManager.KEY_ACCOUNT_NAME.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText email = new EditText(this);
        email.setHint("E-mail");
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            // The e-mail is returned as typed, without any check; an empty one reads as cancelled
            // in GoogleSignIn.
            setResult(RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email.getText().toString()));
            finish();
        });
        layout.addView(email);
        layout.addView(ok);
        setContentView(layout);
    }
}
