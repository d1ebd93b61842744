/*
 * One offer image, reduced to its URL string.
 */
package com.bravalia.hindicalender.offer;

public class OfferImage {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
