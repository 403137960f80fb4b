package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener; onAdClosed() is the "ad closed" callback. Since no ad
 * is ever shown, it is never called by the stand-ins.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
