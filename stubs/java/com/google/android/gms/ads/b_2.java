package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener under the shrunk name the app uses; a() is the
 * "ad closed" callback. Since no ad is ever shown, it is never called by the stand-ins.
 */
public abstract class b_2 {

    public void a() {
    }
}
