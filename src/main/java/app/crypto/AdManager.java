package app.crypto;

import android.content.Context;

import com.zenravan.studio.malaysiatv.R;

import app.crypto.avf;
import app.crypto.avh;
import app.crypto.avl;
import app.crypto.avm;

/**
 * Holds a single shared instance, created through initialize2; getInstance returns it after that.
 */
public class AdManager {
    private static AdManager instance;
    private avl interstitialAd;
    private avf listener;

    /**
     * Throws IllegalStateException until initialize2 has run at least once.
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
        interstitialAd = new avl(context);
        interstitialAd.a(context.getString(R.string.INTERSTITIAL));
        interstitialAd.a(new avf() {
            @Override
            public void a() {
                super.a();
            }

            @Override
            public void a(int i) {
                super.a(i);
                // The listener may be null or replaced at any time; it is read when the callback
                // fires.
                if (listener != null) {
                    listener.a(i);
                }
                // A new load follows every a(int) and c() callback, so the next request starts
                // without waiting for setListener.
                loadInterstitial();
            }

            @Override
            public void c() {
                super.c();
                if (listener != null) {
                    listener.c();
                }

                loadInterstitial();
            }
        });

        loadInterstitial();
    }

    public static void initialize2(Context context) {
        // avm.a runs on every call, but only the first call creates the instance; contexts from
        // later calls are ignored.
        avm.a(context, context.getString(R.string.app_id));
        if (instance == null) {
            instance = new AdManager(context);
        }
    }

    /**
     * Builds a new request on every call; loadInterstitial uses one per load.
     */
    public static avh createAdRequest() {
        return new avh.a()
                .b( "3A0EE480FF0F66BEE38AF401F74E563E")
                .b( "5D5883D99A81A3BC1AEE3DF3A0A2C597")
                .b( "3BED8B3FA53C76EE8A188F9D85FAD8A5")
                .b( "30BFB497963BB997F5053ED569083117")
                .b( "5414B254D843F53E1074F4B2120B2910")
                .b( "7BC07F9967B14233F21DD70039588351")
                .b( "9836B264F25CB51D658377B308496C28")
                .b( "F9A2347B5DCCC9FBAEF73A37F6C126E9")
                .b( "B7E910E8E947A49EAFE7F29207BABCDD")
                .b( "FC2BDDFF9CA4FD4DEA8206BF545DCFCA")
                .b( "69D46F046AC7BCC6A5D8FB578789AAF9")
                .b( "DE539C9A92E68E2CEADB12DC508FFF13")
                .b( "C5F864617D2BBEE2A1E2CF701313B45B")
                .b( "A28EA7A75661626BEC0E31010867D5BE")
                .b( "16293F1796F053F99CAC15853B38C022")
                .a();
    }

    private void loadInterstitial() {
        interstitialAd.a(createAdRequest());
    }

    /**
     * Replaces any earlier listener. If interstitialAd.a() is true, b() is called at once;
     * otherwise another load starts.
     */
    public void setListener(avf listener) {
        this.listener = listener;
        if (interstitialAd.a()) {
            interstitialAd.b();
        } else {
            loadInterstitial();
        }
    }
}
