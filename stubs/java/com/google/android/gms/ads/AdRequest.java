package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest: an empty request; no ad is ever served for it.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
