/*
 * Runs the pro purchase as a chain of callbacks. A tap on the purchase button checks connectivity
 * and asks BillingManager for the details of the key_pro product. The loaded details launch the
 * billing flow, and the updated purchase is then acknowledged. Only after the acknowledgement does
 * the screen set the pro flag in both AdFreePrefs and PreferenceUtills and close. Failures and
 * messages from BillingManager appear as short toasts.
 */
package com.bravalia.hindicalender.pro;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.Utilis.PreferenceUtills;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.adprefs.AdFreePrefs;
import com.bravalia.hindicalender.billing.BillingCallback;
import com.bravalia.hindicalender.billing.BillingFlowCallback;
import com.bravalia.hindicalender.billing.BillingManager;
import com.bravalia.hindicalender.billing.PurchaseResultCallback;

import java.util.ArrayList;
import java.util.List;

/** The pro offer screen: buys the pro product (key_pro); an acknowledged purchase makes the user pro. */
public class ProActivity extends AppCompatActivity implements BillingFlowCallback, BillingCallback, PurchaseResultCallback {
    /**
     * One instance carries the query, the flow and the acknowledgement; it is created in onCreate
     * and released in onDestroy.
     */
    private BillingManager billingManager;

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the stored app language so this screen's strings follow it.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the window and views are
        // created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.pro_title);
        ((TextView) findViewById(R.id.screen_text)).setText(R.string.pro_desc);
        billingManager = new BillingManager(this);
        findViewById(R.id.bt_purchase).setOnClickListener(v -> {
            // An offline tap stops here with a toast, and no billing call is made.
            if (!Utils.isOnline(this)) {
                Toast.makeText(this, R.string.no_net_des, Toast.LENGTH_SHORT).show();
                return;
            }
            ArrayList<String> skus = new ArrayList<>();
            skus.add(getString(R.string.key_pro));
            // The activity passes itself as both callbacks; "inapp" is the billing library's type
            // for one-time products, not subscriptions.
            billingManager.querySkuDetails("inapp", this, this, skus);
        });
    }

    @Override
    public void onSkuDetailsLoaded(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // Uses only the first details entry, which is the pro product because it was the only SKU
        // asked for.
        billingManager.launchBillingFlow(this, skuDetailsList.get(0), this);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Acknowledges the first purchase of the update; the pro flags wait until the
        // acknowledgement reports back.
        billingManager.acknowledgePurchase(purchases.get(0), this);
    }

    @Override
    public void onPurchaseAcknowledged(Purchase purchase, BillingResult billingResult) {
        // Both preference stores get the pro flag before the screen closes.
        AdFreePrefs.getInstance(this).setProPurchased(true);
        PreferenceUtills.getInstance(this).setIsProAccount(true);
        finish();
    }

    @Override
    public void onPurchaseFailed() {
        Toast.makeText(this, R.string.purchase_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(BillingResult billingResult) {
        // A billing failure shows the same purchase error toast as a failed purchase.
        onPurchaseFailed();
    }

    @Override
    public void onError(String productId, String message) {
        // The product id is not used; only the message is shown.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets BillingManager release what it holds once the activity's own teardown has run.
        billingManager.destroy();
    }
}
