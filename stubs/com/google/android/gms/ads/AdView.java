// Stand-in for AdMob's com.google.android.gms.ads.AdView (not served by Maven): own code, a plain
// stand-in for the ad service. It stays an empty FrameLayout; a load reports
// onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main looper to the listener set at that time.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * No check that an ad size and ad unit ID are set, where the real AdView throws
     * IllegalStateException when loadAd runs without them.
     */
    public void loadAd(AdRequest request) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        }, InterstitialAd.ROUND_TRIP_MS);
    }
}
