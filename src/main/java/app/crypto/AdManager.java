package app.crypto;

import android.content.Context;

import com.zenravan.studio.malaysiatv.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Holds a single shared instance, created through initialize; getInstance returns it after that.
 */
public class AdManager {
    private static AdManager instance;
    private InterstitialAd interstitialAd;
    private AdListener listener;

    /**
     * Throws IllegalStateException until initialize has run at least once.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(AdManager.class.getSimpleName() + " is not initialized, call initialize(..) method first.");
        }

        return instance;
    }

    /**
     * Starts the first load right away, so a request is already pending before any listener is
     * set.
     */
    public AdManager(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.INTERSTITIAL));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The listener may be null or replaced at any time; it is read when the callback
                // fires.
                if (listener != null) {
                    listener.onAdFailedToLoad(i);
                }
                // A new load follows every onAdFailedToLoad and onAdClosed callback, so the next request starts
                // without waiting for setListener.
                loadInterstitial();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (listener != null) {
                    listener.onAdClosed();
                }

                loadInterstitial();
            }
        });

        loadInterstitial();
    }

    public static void initialize(Context context) {
        // MobileAds.initialize runs on every call, but only the first call creates the instance; contexts from
        // later calls are ignored.
        MobileAds.initialize(context, context.getString(R.string.app_id));
        if (instance == null) {
            instance = new AdManager(context);
        }
    }

    /**
     * Builds a new request on every call; loadInterstitial uses one per load.
     */
    public static AdRequest createAdRequest() {
        return new AdRequest.Builder()
                .addTestDevice( "3A0EE480FF0F66BEE38AF401F74E563E")
                .addTestDevice( "5D5883D99A81A3BC1AEE3DF3A0A2C597")
                .addTestDevice( "3BED8B3FA53C76EE8A188F9D85FAD8A5")
                .addTestDevice( "30BFB497963BB997F5053ED569083117")
                .addTestDevice( "5414B254D843F53E1074F4B2120B2910")
                .addTestDevice( "7BC07F9967B14233F21DD70039588351")
                .addTestDevice( "9836B264F25CB51D658377B308496C28")
                .addTestDevice( "F9A2347B5DCCC9FBAEF73A37F6C126E9")
                .addTestDevice( "B7E910E8E947A49EAFE7F29207BABCDD")
                .addTestDevice( "FC2BDDFF9CA4FD4DEA8206BF545DCFCA")
                .addTestDevice( "69D46F046AC7BCC6A5D8FB578789AAF9")
                .addTestDevice( "DE539C9A92E68E2CEADB12DC508FFF13")
                .addTestDevice( "C5F864617D2BBEE2A1E2CF701313B45B")
                .addTestDevice( "A28EA7A75661626BEC0E31010867D5BE")
                .addTestDevice( "16293F1796F053F99CAC15853B38C022")
                .build();
    }

    private void loadInterstitial() {
        interstitialAd.loadAd(createAdRequest());
    }

    /**
     * Replaces any earlier listener. If interstitialAd.isLoaded() is true, show() is called at once;
     * otherwise another load starts.
     */
    public void setListener(AdListener listener) {
        this.listener = listener;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }
}
