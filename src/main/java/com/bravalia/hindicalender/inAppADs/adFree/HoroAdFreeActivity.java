/*
 * Sells a one-time in-app product that turns off horoscope ads and records the purchase in
 * AdFreePrefs. A tap on the remove button first checks for a network connection and then queries
 * the product details. The details callback launches the purchase flow, and the purchase it
 * reports goes to BillingManager.processPurchase. When the purchase is acknowledged, the horoscope
 * flag is stored and the screen closes. One BillingManager, created in onCreate, serves the click
 * handler and all three listeners, and onDestroy releases it before dropping the listener fields.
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

public class HoroAdFreeActivity extends AppCompatActivity {


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the locale kept by LocaleHelper, so resources on this screen
        // resolve in the user's chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Created in onCreate and used by the click handler and both billing callbacks until onDestroy
     * releases it.
     */
    BillingManager billingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoad_free);
        Utils.preventCapture(this);
        billingManager = new BillingManager(this);
        findViewById(R.id.bt_removeAD).setOnClickListener(this::onRemoveAdsClicked);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
    }

    private void onRemoveAdsClicked(View view) {
        // The tap is logged before the connectivity check, so offline taps are counted as well.
        Analytics.getInstance().logClick(0, "fa_menu_remove_horoscope_ads_purchase");
        if (Utils.isOnline(getApplicationContext())) {
            ArrayList<String> skuList = new ArrayList<String>();
            skuList.add("horoscope_ads.remove");
            // The answer comes back in billingUpdateListener.onSkuDetailsLoaded, and errors or
            // notices arrive through messageListener.
            billingManager.querySkuDetails("inapp", billingUpdateListener, messageListener, skuList);
        } else {
            // When offline, no billing call is made and the user only sees the no-network message.
            Toast.makeText(getApplicationContext(),getString(R.string.no_net_des),Toast.LENGTH_SHORT).show();
        }
    }

    private void onBackClicked(View view) {
        finish();
    }


    /**
     * The SKU query answers in onSkuDetailsLoaded. That launches the purchase flow with this
     * same callback, so the purchase result comes back in onPurchasesUpdated. Only the first entry
     * of each list is used.
     */
    BillingFlowCallback billingUpdateListener = new BillingFlowCallback() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
            // Passes the purchase to handlePurchase; the outcome of that processing returns
            // through purchaseResultListener.
            handlePurchase(purchases.get(0));
        }

        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
        }

        @Override
        public void onSkuDetailsLoaded(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
            billingManager.launchPurchaseFlow(HoroAdFreeActivity.this, skuDetailsList.get(0), this);
        }


    };

    /**
     * Receives the outcome of processPurchase. On acknowledgement it stores the flag and closes
     * the screen. On failure it shows a toast and leaves the screen open so the user can tap
     * again.
     */
    PurchaseResultCallback purchaseResultListener = new PurchaseResultCallback() {
        @Override
        public void onPurchaseAcknowledged(@Nullable Purchase purchase, BillingResult billingResult) {
            boolean isAdsRemoved = true;
            // Persists only the horoscope flag, so the change outlives this activity; the general
            // ad-removal flag set by RemoveAdsActivity is left untouched.
            AdFreePrefs.getInstance(HoroAdFreeActivity.this).setHoroscopeAdsRemoved(isAdsRemoved);
            finish();
        }

        @Override
        public void onPurchaseFailed() {
            Toast.makeText(getApplicationContext(), "Purchase Failed", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * This is the only path from onPurchasesUpdated into BillingManager's purchase processing.
     */
    private void handlePurchase(Purchase purchase) {
        billingManager.processPurchase(purchase, purchaseResultListener);
    }


    /**
     * Both methods display only msg; the title passed to onError is not shown.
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



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the billing connection before the listener fields are cleared.
        billingManager.destroy();
        // Drops the listener objects, each of which holds a reference to this activity.
        messageListener=null;
        billingUpdateListener=null;
        purchaseResultListener=null;
    }
}
