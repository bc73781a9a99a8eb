// Stand-in for AdMob's com.google.android.gms.ads.InterstitialAd (not served by Maven): own code, a
// plain stand-in for the ad service. A load never fills: after a simulated round trip it reports
// onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main looper, isLoaded() stays false, show() does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    /** Simulated network round trip; callers that reload on failure then retry at this pace. */
    static final long ROUND_TRIP_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** A load while another is pending is dropped, as one ad unit loads one ad at a time. */
    public void loadAd(AdRequest request) {
        // No check that an ad unit ID is set, though the real InterstitialAd throws
        // IllegalStateException when loadAd runs without one.
        if (loading) return;
        loading = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (adListener != null) adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        }, ROUND_TRIP_MS);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
