/*
 * Outcome of acknowledging a purchase; a failure carries no result.
 */
package com.bravalia.hindicalender.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

public interface PurchaseResultCallback {
    void onPurchaseAcknowledged(Purchase purchase, BillingResult billingResult);

    void onPurchaseFailed();
}
