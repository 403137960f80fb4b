package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network's banner sizes (full width, 50 or 90 dp high).
 */
public enum AdSize {
    BANNER_HEIGHT_50, BANNER_HEIGHT_90
}
