/*
 * Unlike the real class, this exposes no getCode.
 */
package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdError. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
