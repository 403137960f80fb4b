package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network's AdError; the stand-ins only ever report NO_FILL.
 */
public class AdError {

    public static final AdError NO_FILL = new AdError(1001, "No fill");

    final int code;
    final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
