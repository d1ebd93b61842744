package com.bravalia.hindicalender.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** The purchases the user owns, of one product type. */
public interface PurchaseListener {
    void onPurchasesFetched(String type, List<Purchase> purchases);
}
