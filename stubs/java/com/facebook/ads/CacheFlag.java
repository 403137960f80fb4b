package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network's CacheFlag: what an interstitial preloads.
 */
public enum CacheFlag {
    VIDEO
}
