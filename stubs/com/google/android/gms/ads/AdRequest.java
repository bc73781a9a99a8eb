// Stand-in for AdMob's com.google.android.gms.ads.AdRequest (not served by Maven): own code with
// only the members this app calls. The stand-in ad service never fills a request.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        /** Test devices matter only to a real ad service; the stand-in ignores them. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
