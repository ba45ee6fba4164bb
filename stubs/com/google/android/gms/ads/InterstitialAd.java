// Stand-in for Google Mobile Ads: no ad network is reached here, so no ad is ever loaded or shown.
package com.google.android.gms.ads;

public class InterstitialAd {

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
