/*
 * Sells the general ad-removal product and records it in AdFreePrefs through markAdsRemoved. A tap
 * checks for a connection, and startPurchase then queries the product id. When the query returns
 * OK, onSkuDetailsLoaded starts a purchase flow for each returned entry. The resulting purchase
 * goes to processPurchase, and acknowledgement stores the flag and closes the screen. One
 * BillingManager created in onCreate is shared by every step and is released in onDestroy.
 */
package com.bravalia.hindicalender.inAppADs.adFree;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.chennai.tamilcalender.R;
import com.bravalia.hindicalender.Utilis.Analytics;
import com.bravalia.hindicalender.Utilis.LocaleHelper;
import com.bravalia.hindicalender.Utilis.Utils;
import com.bravalia.hindicalender.billing.BillingCallback;
import com.bravalia.hindicalender.billing.BillingFlowCallback;
import com.bravalia.hindicalender.billing.BillingManager;
import com.bravalia.hindicalender.billing.PurchaseResultCallback;
import com.bravalia.hindicalender.adprefs.AdFreePrefs;

import java.util.ArrayList;
import java.util.List;

public class RemoveAdsActivity extends AppCompatActivity {


    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the locale kept by LocaleHelper to this screen's context before any resources
        // are loaded.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    BillingManager billingManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.preventCapture(this);
        setContentView(R.layout.activity_ad_remove);
        Utils.preventCapture(this);
        billingManager = new BillingManager(this);
        findViewById(R.id.bt_removeAD).setOnClickListener(this::onRemoveAdsClicked);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
    }

    private void onRemoveAdsClicked(View view) {
        // Logged before the connectivity check, so offline taps are counted too.
        Analytics.getInstance().logClick(0,"fa_menu_remove_ads_purchase");
        if (Utils.isOnline(getApplicationContext())) {
            startPurchase();
        } else {
            // When offline, nothing is queried and only the no-network message appears.
            Toast.makeText(getApplicationContext(),getString(R.string.no_net_des),Toast.LENGTH_SHORT).show();
        }

    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Requests one product id of type "inapp". The answer arrives in
     * billingUpdateListener.onSkuDetailsLoaded.
     */
    private void startPurchase() {
        ArrayList<String> skuList = new ArrayList<String>();
        skuList.add("ads.remove");
        billingManager.querySkuDetails("inapp", billingUpdateListener, messageListener, skuList);
    }

    /**
     * One object receives both the product query result and the purchase updates, because
     * launchPurchaseFlow is handed this same callback.
     */
    BillingFlowCallback billingUpdateListener = new BillingFlowCallback() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
            // Only the first purchase in the list is forwarded to processing.
            handlePurchase(purchases.get(0));
        }

        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
        }

        @Override
        public void onSkuDetailsLoaded(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
            // 0 is the billing OK response code
            if (billingResult.getResponseCode() == 0 && skuDetailsList != null) {
                // Starts one purchase flow per returned entry, each reporting back to this
                // callback. A non-OK code, a null list or an empty list starts nothing and shows
                // no message.
                for (SkuDetails skuDetails : skuDetailsList) {
                    billingManager.launchPurchaseFlow(RemoveAdsActivity.this, skuDetails, this);
                }
            }
        }


    };


    /**
     * Both methods show only msg; the title given to onError is ignored.
     */
    BillingCallback messageListener = new BillingCallback() {

        @Override
        public void onError(String title, String msg) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onMessage(String msg) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Forwards to BillingManager, whose result comes back in purchaseResultListener.
     */
    private void handlePurchase(Purchase purchase) {
        billingManager.processPurchase(purchase, purchaseResultListener);
    }

    /**
     * On acknowledgement the flag is written before finish, so it is saved even though the screen
     * closes. On failure a toast appears and the screen stays open.
     */
    PurchaseResultCallback purchaseResultListener = new PurchaseResultCallback() {
        @Override
        public void onPurchaseAcknowledged(@Nullable Purchase purchase, BillingResult billingResult) {
            markAdsRemoved();
            finish();

        }

        @Override
        public void onPurchaseFailed() {
            Toast.makeText(getApplicationContext(), "Purchase Failed", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Sets the general ad-removal flag, which is separate from the horoscope flag that
     * HoroAdFreeActivity sets.
     */
    public void markAdsRemoved() {
        AdFreePrefs.getInstance(this).setAdsRemoved(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the billing connection, then drops the listener objects that reference this
        // activity.
        billingManager.destroy();
        messageListener=null;
        billingUpdateListener=null;
        purchaseResultListener=null;
    }
}
