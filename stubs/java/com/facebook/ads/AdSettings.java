package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network's AdSettings: registering a test device does nothing.
 */
public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
