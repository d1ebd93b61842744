/*
 * Holds one festival offer from the backend's JSON. Gson sets the private fields by reflection,
 * and code here only reads them. The start and end dates stay as raw strings.
 */
package com.bravalia.hindicalender.api;

/** A festival offer as the backend sends it. */
public class CurrentCalendarItem {
    private boolean active;
    private String title;
    private String description;
    private String startDate;
    private String endDate;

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
}
