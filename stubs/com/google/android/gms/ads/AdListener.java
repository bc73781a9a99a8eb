// Stand-in for AdMob's com.google.android.gms.ads.AdListener (not served by Maven): own code with
// the callbacks this app overrides, each empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
