/*
 * Delivers a fetched festival offer, or a failure message.
 */
package com.bravalia.hindicalender.api;

public interface CurrentCalendarCallback {
    void onSuccess(CurrentCalendarItem item);

    void onFailure(String message);
}
