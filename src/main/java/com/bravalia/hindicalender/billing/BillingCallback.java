package com.bravalia.hindicalender.billing;

/** Messages of a billing request, shown to the user by the caller. */
public interface BillingCallback {
    void onError(String productId, String message);

    void onMessage(String message);
}
