/*
 * Wraps one Play Billing client that reports purchase updates back to this object. Detail and
 * owned-purchase queries go through whenReady, while launching the purchase flow calls the client
 * directly. The latest flow callback, billing callback and product id are kept in fields, so
 * onPurchasesUpdated reaches whoever started the most recent request. destroy clears those fields
 * and ends the connection.
 */
package com.bravalia.hindicalender.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.chennai.tamilcalender.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Play Billing for the in-app products: product details, the purchase flow, acknowledgement and
 * the owned purchases. Every request waits for the billing connection.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private final Context context;
    private final BillingClient billingClient;
    /**
     * This field is replaced by each querySkuDetails and launchBillingFlow call. After destroy it
     * is null, which makes onPurchasesUpdated do nothing.
     */
    private BillingFlowCallback flowCallback;
    private BillingCallback billingCallback;
    /**
     * Holds the id that purchase errors are reported under: the first requested sku, or the sku
     * being bought.
     */
    private String productId;

    public BillingManager(Context context) {
        this.context = context;
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    /**
     * If the connection is not ready, this starts it and runs the request only when setup returns
     * OK; otherwise report handles the failure. A later disconnect is not handled, but the next
     * call finds isReady false and connects again.
     */
    private void whenReady(String id, BillingCallback callback, Runnable request) {
        if (billingClient.isReady()) {
            request.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (flowCallback != null) flowCallback.onBillingSetupFinished(billingResult);
                if (billingResult.getResponseCode() == BillingResponseCode.OK) request.run();
                else report(id, callback, billingResult);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void report(String id, BillingCallback callback, BillingResult billingResult) {
        // A user cancel becomes a plain message, and any other code becomes an error tied to the
        // id. With no callback, nothing is reported.
        if (callback == null) return;
        if (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED)
            callback.onMessage(context.getString(R.string.purchase_cancelled));
        else callback.onError(id, context.getString(R.string.purchase_error));
    }

    public void querySkuDetails(String type, BillingFlowCallback flowCallback, BillingCallback billingCallback, ArrayList<String> skus) {
        this.flowCallback = flowCallback;
        this.billingCallback = billingCallback;
        // Reads the first sku, so an empty list throws IndexOutOfBoundsException before any
        // connection starts.
        productId = skus.get(0);
        whenReady(productId, billingCallback, () -> billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build(), (result, list) -> {
                    // An OK answer with a null or empty list is treated as a failure and reported.
                    if (result.getResponseCode() == BillingResponseCode.OK && list != null && !list.isEmpty())
                        flowCallback.onSkuDetailsLoaded(result, list);
                    else report(productId, billingCallback, result);
                }));
    }

    public void launchBillingFlow(Activity activity, SkuDetails skuDetails, BillingFlowCallback flowCallback) {
        this.flowCallback = flowCallback;
        productId = skuDetails.getSku();
        BillingResult result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
        // Only a failure to open the purchase screen is reported here. The purchase outcome
        // arrives later in onPurchasesUpdated.
        if (result.getResponseCode() != BillingResponseCode.OK) flowCallback.onFailure(result);
    }

    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails, BillingFlowCallback flowCallback) {
        launchBillingFlow(activity, skuDetails, flowCallback);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // When no flow callback is set, as after destroy, all updates are dropped, errors
        // included.
        if (flowCallback == null) return;
        // Errors, a user cancel included, go to the billingCallback of the latest querySkuDetails
        // call, because launchBillingFlow does not set one.
        if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null && !purchases.isEmpty())
            flowCallback.onPurchasesUpdated(billingResult, purchases);
        else report(productId, billingCallback, billingResult);
    }

    /** Acknowledges a bought purchase; a pending one fails. */
    public void acknowledgePurchase(Purchase purchase, PurchaseResultCallback callback) {
        // States other than PURCHASED fail without a call. An already acknowledged purchase
        // reports success with an OK result built locally.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            callback.onPurchaseFailed();
        } else if (purchase.isAcknowledged()) {
            callback.onPurchaseAcknowledged(purchase, BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build());
        } else {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                if (result.getResponseCode() == BillingResponseCode.OK) callback.onPurchaseAcknowledged(purchase, result);
                else callback.onPurchaseFailed();
            });
        }
    }

    public void processPurchase(Purchase purchase, PurchaseResultCallback callback) {
        acknowledgePurchase(purchase, callback);
    }

    /**
     * The type doubles as the id given to report on failure. On success the owned list is passed
     * on, even when it is empty.
     */
    public void queryPurchases(String type, PurchaseListener listener, BillingCallback callback) {
        whenReady(type, callback, () -> billingClient.queryPurchasesAsync(type, (result, purchases) -> {
            if (result.getResponseCode() == BillingResponseCode.OK) listener.onPurchasesFetched(type, purchases);
            else report(type, callback, result);
        }));
    }

    public void destroy() {
        flowCallback = null;
        billingCallback = null;
        billingClient.endConnection();
    }
}
