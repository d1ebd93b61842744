// Stand-in for the maker's promotion library (com.promotion_lib, not served): the server's answer.
package com.promotion_lib.model;

public class PromotionResponseData {
    private AppPromotionData appToPromote;

    public AppPromotionData getAppToPromoteObject() {
        return appToPromote;
    }
}
