package com.android.billingclient.api;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Test code only. The billing stand-in never sells anything, so a test of the paid path makes the
 * purchase here and hands it to the app's own billing listener, as the store would.
 */
public final class TestPurchases {
    private TestPurchases() {
    }

    /** A bought, not yet acknowledged purchase of one product. */
    public static List<Purchase> bought(String sku) {
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(new Purchase(sku, false));
        return purchases;
    }

    /** Hands a purchase flow's answer to the BillingManager held in owner's billingManager field. */
    public static void answer(Object owner, int code, List<Purchase> purchases) throws Exception {
        Field field = owner.getClass().getDeclaredField("billingManager");
        field.setAccessible(true);
        ((PurchasesUpdatedListener) field.get(owner)).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(code).build(), purchases);
    }
}
