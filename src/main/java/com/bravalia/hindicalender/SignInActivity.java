/*
 * Base activity that runs Google sign-in, registers the signed-in email with the app's server and
 * reports the result through a single SignInCallback. A caller runs startSignIn, which either
 * finishes at once when a login is stored or shows a confirmation prompt. Confirming the prompt
 * launches the Google sign-in screen under request code 1021. onActivityResult reads the account
 * from the returned intent and passes its email to createUser, whose server response stores a
 * token, starts data sync and ends in finishSignIn or onSignInFailed. initSignIn must run before
 * any of this, and onCreate calls it; the activity also offers sign-out and turns runtime
 * permission results into a granted flag.
 */
package com.bravalia.hindicalender;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.CalendarApplication;
import com.chennai.tamilcalender.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.LogUtil;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner;
import com.bravalia.hindicalender.home.SignInPromptDialog;
import com.bravalia.hindicalender.network.repository.UserDataRepository;
import com.bravalia.hindicalender.network.response.user.CreateUserResponse;
import com.bravalia.hindicalender.network.workmanager.WorkMangerCommonUtils;
import com.bravalia.hindicalender.permission.PermissionAwareActivity;

/**
 * Subclasses inherit this flow; callback holds the last caller given to startSignIn and is used by
 * both finishSignIn and onSignInFailed.
 */
public class SignInActivity extends AppCompatActivity {
    private UserDataRepository userDataRepository;
    private GoogleSignInClient signInClient;
    private SignInCallback callback;
    private GoogleSignInAccount signedInAccount;
    /**
     * Created on the first showProgress call and reused after that; null until then.
     */
    private AlertDialog progressDialog;

    /**
     * Receives the outcome of startSignIn; cancelling the prompt calls neither method.
     */
    public interface SignInCallback {
        void onSuccess();

        void onError(Throwable throwable);
    }

    /**
     * Sends the email with the server language for index 0; a null response or null data still
     * ends in finishSignIn, so the caller hears success without a stored token or a toast.
     */
    private void createUser(String email) {
        userDataRepository.createUser(new ResponseListner<CreateUserResponse>() {
            @Override
            public void onSuccess(CreateUserResponse createUserResponse) {
                if (createUserResponse != null && createUserResponse.getData() != null) {
                    PreferenceUtills.getInstance(getApplication()).setToken(createUserResponse.getData().getToken());
                    WorkMangerCommonUtils.startSyncData(getApplication());
                    Toast.makeText(SignInActivity.this, R.string.sign_in_success, Toast.LENGTH_SHORT).show();
                }
                finishSignIn();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Routed through onSignInFailed so the progress dialog is closed before the
                // caller's onError runs.
                LogUtil.debug("GoogleSignInActivity", throwable.getLocalizedMessage());
                onSignInFailed(throwable);
            }
        }, Utils.getLanguageForServer(0), email);
    }

    /**
     * Cancel leaves the callback uncalled; confirm shows the progress dialog, which stays up until
     * the attempt ends, and starts Google's sign-in screen with request code 1021, the code
     * onActivityResult checks.
     */
    SignInPromptDialog.PromptListener promptListener = new SignInPromptDialog.PromptListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onConfirm() {
            showProgress();
            Intent signInIntent = signInClient.getSignInIntent();
            startActivityForResult(signInIntent, 1021);
        }
    };

    /**
     * Does nothing when showProgress never ran or the dialog is already closed.
     */
    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Opens this app's details page in system settings via a package: URI; the dialog and button
     * arguments are ignored and exist so it fits DialogInterface.OnClickListener as a method
     * reference.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setData(Uri.parse("package:" + this.getPackageName()));
        startActivity(myAppSettings);
    }

    private void openAppSettingsFromDialog(DialogInterface dialog, int which) {
        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setData(Uri.parse("package:" + this.getPackageName()));
        startActivity(myAppSettings);
    }

    /**
     * Both end paths hide the progress first; callback must have been set by startSignIn before
     * either runs.
     */
    private void onSignInFailed(Throwable throwable) {
        hideProgress();
        callback.onError(throwable);
    }

    private void finishSignIn() {
        hideProgress();
        callback.onSuccess();
    }

    /**
     * shouldShowRequestPermissionRationale returns false once the user has chosen not to be asked
     * again, so a denied result with false means the system will not show the request again.
     */
    private boolean isPermissionPermanentlyDenied(int index, String[] permissions) {
        return !shouldShowRequestPermissionRationale(permissions[index]);
    }

    /**
     * setCancelable(false) stops back presses and outside touches from closing the prompt, so the
     * user must pick confirm or cancel.
     */
    private void showSignInPrompt() {
        SignInPromptDialog signInPromptDialog = new SignInPromptDialog(this, promptListener);
        signInPromptDialog.setCancelable(false);
    }

    /**
     * OK-only variant used when the activity is not a PermissionAwareActivity; OK leads to app
     * settings.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SignInActivity.this);
        alertDialogBuilder.setTitle(R.string.message_permission_not_granted);
        alertDialogBuilder.setMessage(R.string.message_permission_not_granted_message);
        alertDialogBuilder.setPositiveButton("OK", this::openAppSettingsFromDialog);
        alertDialogBuilder.show();
    }

    /**
     * negativeListener may be null, in which case Cancel just closes the dialog.
     */
    private void showPermissionSettingsDialog(DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SignInActivity.this);
        alertDialogBuilder.setTitle(R.string.message_permission_not_granted);
        alertDialogBuilder.setMessage(R.string.message_permission_not_granted_message);
        alertDialogBuilder.setPositiveButton("OK", this::openAppSettings);
        alertDialogBuilder.setNegativeButton("Cancel", negativeListener);
        alertDialogBuilder.show();
    }

    /**
     * Builds the dialog from layout_progress once; calling again while it is showing does nothing.
     */
    private void showProgress() {
        if (progressDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(R.layout.layout_progress);
            progressDialog = builder.create();
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Same check with no negative listener, so a denial that can still be asked again produces no
     * callback.
     */
    public boolean checkPermissionResults(String[] permissions, int[] grantResults) {
        return handlePermissionResults(permissions, grantResults, null);
    }

    /**
     * Returns true only when every result is granted or the device is below Android M. Example:
     * results GRANTED then DENIED, with the second permission permanently denied, set both flags,
     * show a settings dialog and return false.
     */
    public boolean handlePermissionResults(String[] permissions, int[] grantResults, DialogInterface.OnClickListener negativeListener) {
        // Boolean stores if any of the permissions were denied.
        boolean permissionDenied = false;

        boolean showSettingsDialog = false;
        // Runtime permissions only exist on Marshmallow or greater.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < grantResults.length; i++) {
                // Remember whether the denied permission can no longer be requested.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionDenied = true;
                    showSettingsDialog = isPermissionPermanentlyDenied(i, permissions);
                }
            }

            // If any of the permissions were not granted ...
            if (permissionDenied) {
                // If the last denied permission is permanently denied ...
                if (showSettingsDialog) {
                    // PermissionAwareActivity subclasses get the dialog whose Cancel button runs
                    // negativeListener; others get the OK-only dialog.
                    if (this instanceof PermissionAwareActivity) {

                        showPermissionSettingsDialog(negativeListener);
                    } else {
                        showPermissionDeniedDialog();
                    }
                } else {
                    // When the user can still be asked again, the listener is called directly with
                    // a null dialog and button 0.
                    if (negativeListener != null) {
                        negativeListener.onClick(null, 0);
                    }
                }
                return false;
            } else {
                return true;
            }
        } else {
            // Pre-Marshmallow
            return true;
        }
    }

    /**
     * Must run before startSignIn or signOut, which both use signInClient; requestIdToken and
     * requestEmail make the returned account carry an ID token and the email that createUser
     * sends.
     */
    protected void initSignIn() {
        // Configure Google sign-in with the web client id.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        signInClient = GoogleSignIn.getClient(this, gso);

        userDataRepository = UserDataRepository.Companion.getUserDataRepository();
    }

    /**
     * Reads the stored login flag from preferences rather than asking Google.
     */
    protected boolean isLoggedIn() {
        return PreferenceUtills.getInstance(this).isLogin();
    }


    /**
     * Offline, nothing changes and a toast is shown; online, it signs out of the Google client,
     * overwrites the stored token and lets the application react.
     */
    public void signOut() {
        if (Utils.isOnline(this)) {
            signInClient.signOut();
            PreferenceUtills.getInstance(this).setToken("");
            CalendarApplication.getInstance().onSignedOut(this);
        } else {
            Toast.makeText(SignInActivity.this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offline, it shows a toast and neither stores nor calls the callback. Online, it stores the
     * callback and picks one path: a stored login ends at once via finishSignIn, no cached account
     * shows the prompt, and a cached account reports success directly without touching progress.
     * signInSource becomes part of the analytics event name, so source home logs
     * fa_guest_home_click.
     */
    public void startSignIn(SignInCallback signInCallback, String signInSource) {
        if (Utils.isOnline(this)) {
            callback = signInCallback;
            if (isLoggedIn()) {
                Analytics.getInstance().logClick(0, "fa_signed_in_" + signInSource + "_click");
                finishSignIn();
            } else if (signedInAccount == null) {
                Analytics.getInstance().logClick(0, "fa_guest_" + signInSource + "_click");
                showSignInPrompt();
            } else {
                if (signInCallback != null) {
                    signInCallback.onSuccess();
                }
                LogUtil.debug("GoogleSignInActivity", signedInAccount.getEmail());
            }
        } else {
            Toast.makeText(SignInActivity.this, getString(R.string.no_net_des), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code used by promptListener is handled here; other results are left to
        // super.
        if (requestCode == 1021) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                Analytics.getInstance().logClick(0, "fa_total_login_sucess");
                // getResult throws ApiException when sign-in failed or was cancelled, which sends
                // control to the catch block.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                LogUtil.debug("GoogleSignInActivity", "Sign in by " + account.getEmail());
                // The progress dialog stays up while createUser waits on the server.
                createUser(account.getEmail());
            } catch (ApiException e) {
                Analytics.getInstance().logClick(0, "fa_login_failed");
                LogUtil.error("GoogleSignInActivity", "Google sign in failed " + e.getLocalizedMessage());
                onSignInFailed(e);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSignIn();
    }
}
