// Stand-in for the Facebook Audience Network SDK: no ad network is reached here, so loadAd always
// reports no fill, no ad is ever loaded or shown, and destroy invalidates the ad.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;
    private boolean invalidated;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No fill"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public void show() {
    }

    public void destroy() {
        invalidated = true;
    }
}
