/*
 * Holds the offer's active flag, texts, date strings and image list, exposed through getters only.
 */
package com.bravalia.hindicalender.offer;

import java.util.List;

/** The current festival offer from the server. */
public class CurrentCalendarItem {
    /**
     * False unless set.
     */
    private boolean active;
    private String title;
    private String description;
    private String startDate;
    private String endDate;
    /**
     * Each OfferImage carries a single image URL.
     */
    private List<OfferImage> images;

    public boolean isActive() {
        return active;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List getImages() {
        return images;
    }
}
