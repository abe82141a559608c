// Stand-in for the ads service's full-screen ad (ads are not rebuilt here): loading succeeds at
// once and tells the listener, or fails with a network error when the device is offline, and
// showing closes the ad at once and tells the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InterstitialAd {

    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Answers synchronously; the real class loads in the background.
     */
    public void loadAd(AdRequest adRequest) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            adListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
            return;
        }
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once; the real ad waits for the user.
     */
    public void show() {
        loaded = false;
        adListener.onAdClosed();
    }
}
