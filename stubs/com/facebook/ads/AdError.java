package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AdError. */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");
    /**
     * Nothing in this stub reads these back, while Audience Network's AdError returns them through
     * getErrorCode and getErrorMessage.
     */
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
