// Stand-in for the rate-me library's callback (com.androidsx.rateme): told when the user chose to rate.
package com.androidsx.rateme;

public interface OnRatingListener {
    void onRating();
}
