// Stand-in for the ads service's AdListener (ads are not rebuilt here): the callbacks that
// InterstitialAd of this folder calls, each doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
