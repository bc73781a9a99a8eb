// Stand-in for AdMob's com.google.android.gms.ads.MobileAds (not served by Maven): own code, a plain
// stand-in for the ad service, with only the member this app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    /** Nothing to set up: this stand-in serves no ads. */
    public static void initialize(Context context, String applicationCode) {
    }
}
