// Stand-in for the maker's promotion library (com.promotion_lib, not served): an app to promote.
package com.promotion_lib.model;

public class AppPromotionData {
    private String title;
    private String description;
    private String iconURL;
    private String appURL;
    private String bundleId;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getAppURL() {
        return appURL;
    }

    public String getBundleId() {
        return bundleId;
    }
}
