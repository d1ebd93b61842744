/*
 * Receives product details first, then purchase results, from BillingManager. The setup and
 * failure methods have empty defaults, so implementers may skip them. BillingManager calls
 * onFailure only when opening the purchase screen fails.
 */
package com.bravalia.hindicalender.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Steps of a purchase: product details, then the bought purchases. */
public interface BillingFlowCallback {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

    void onSkuDetailsLoaded(BillingResult billingResult, List<SkuDetails> skuDetailsList);

    default void onBillingSetupFinished(BillingResult billingResult) {
    }

    default void onFailure(BillingResult billingResult) {
    }
}
