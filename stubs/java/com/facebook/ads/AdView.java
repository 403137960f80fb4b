package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network's banner AdView: a load never fills, so the view
 * stays hidden.
 */
public class AdView extends View implements Ad {

    final String placementId;
    final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        setVisibility(GONE);
    }

    @Override
    public void destroy() {
    }
}
