package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

/**
 * Stand-in for the Facebook Audience Network's InterstitialAd: every load reports NO_FILL to the
 * listener, and there is never anything to show.
 */
public class InterstitialAd implements Ad {

    final String placementId;
    InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(EnumSet<CacheFlag> flags) {
        if (listener != null)
            listener.onError(this, AdError.NO_FILL);
    }

    public void show() {
    }

    @Override
    public void destroy() {
    }
}
