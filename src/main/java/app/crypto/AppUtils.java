/*
 * Static helpers used across the app. They convert digits between Latin and Persian, scale pixel
 * sizes, create notification channels and a notification, launch the web player activity and read
 * asset text. They also persist flags, a click counter and cookie strings in two SharedPreferences
 * files, "share_pref" and "share_preference". Setters write with commit(), and getters fall back
 * to false, 0 or an empty string when a key is missing.
 */
package app.crypto;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.ui.WPlayerActivity;
import com.zenravan.studio.radio.ui.feature.FeatureObj;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * Index i here matches latinDigits[i]; both conversion methods rely on these two arrays
     * staying in parallel order.
     */
    public static final CharSequence[] persianDigits = {"\u06f0", "\u06f1", "\u06f2", "\u06f3", "\u06f4", "\u06f5", "\u06f6",
            "\u06f7", "\u06f8", "\u06f9"};

    private static final CharSequence[] latinDigits = new CharSequence[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    public static int scaleToDensity(Context ctx, int pixels) {
        // Scales by horizontal dpi over 160 rather than by the density bucket. For example, at
        // xdpi 320, 10 px becomes 20.
        return Math.round(pixels * (ctx.getResources().getDisplayMetrics().xdpi / 160f));
    }

    /**
     * Replaces one digit at a time, so "105" becomes the three Persian digits for one, zero and
     * five. A null text throws from replace.
     */
    public static String toPersianDigits(String text) {
        for (int i = 0; i < latinDigits.length; i++) {
            text = text.replace(latinDigits[i], persianDigits[i]);
        }
        return text;
    }

    public static void setCookieSs(Context context, String value) {
        // Cookie, review and click values live in "share_pref", while the admob, new-feature and
        // disclaimer flags live in "share_preference". Each getter must read the same file as its
        // setter.
        SharedPreferences.Editor editor = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE).edit();
        editor.putString("COOKIE_SS", value);
        // commit() writes synchronously and blocks the calling thread until the value is stored.
        editor.commit();
    }

    public static void createNotificationChannel(Context ctx, String id, String name, String description) {
        // Notification channels exist only from Android O, so on older versions this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            NotificationManager notificationManager = ctx.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

    }

    public static void openWebPlayer(Context context, String url, boolean isShowAdmob) {
        Intent intent = new Intent(context, WPlayerActivity.class);
        intent.putExtra("WEB_URL", url);
        intent.putExtra("IS_SHOW_ADMOB", isShowAdmob);
        context.startActivity(intent);
    }

    public static void setAppReviewed(Context context, boolean isReview) {
        SharedPreferences.Editor editor = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_APP_REVIEW", isReview);
        editor.commit();
    }

    public static boolean isAppReviewed(Context context) {
        return context.getSharedPreferences("share_pref", Context.MODE_PRIVATE).getBoolean("IS_APP_REVIEW", false);
    }

    public static int getUserClickCount(Context context) {
        return context.getSharedPreferences("share_pref", Context.MODE_PRIVATE).getInt("USER_CLICK_COUNT", 0);
    }

    public static int getDimensionPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static String toLatinDigits(String text) {
        for (int i = 0; i < persianDigits.length; i++) {
            text = text.replace(persianDigits[i], latinDigits[i]);
        }
        return text;
    }

    public static void setCookieName(Context context, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE).edit();
        editor.putString("COOKIE_NAME", value);
        editor.commit();
    }

    public static void setShowAdmob(Context context, boolean isShow) {
        SharedPreferences.Editor editor = context.getSharedPreferences("share_preference", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_SHOW_ADMOB", isShow);
        editor.commit();
    }

    public static Notification createNotification(Context context, String id) {

        // The channel is created with IMPORTANCE_NONE under the given id, and the builder below
        // targets that same id.
        NotificationChannel channel = new NotificationChannel(id, context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_NONE);

        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .createNotificationChannel(channel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);

        // The notification is ongoing and does not cancel itself when tapped; its text comes from
        // string resources.
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(context.getString(R.string.scheduling_alarm));
        return builder.build();
    }

    public static void incrementUserClickCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE);
        // Reads the current count, defaulting to 0, and stores one more, so a first call stores 1.
        int userClickCount = sharedPreferences.getInt("USER_CLICK_COUNT", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("USER_CLICK_COUNT", userClickCount + 1);
        editor.commit();
    }

    public static void setShowNewFeature(Context context, boolean isShow) {
        SharedPreferences.Editor editor = context.getSharedPreferences("share_preference", Context.MODE_PRIVATE).edit();
        editor.putBoolean("IS_SHOW_NEW_FEATURE", isShow);
        editor.commit();
    }

    public static String getCookieName(Context context) {
        return context.getSharedPreferences("share_pref", Context.MODE_PRIVATE).getString("COOKIE_NAME", "");
    }

    public static String readAssetText(Context context, String assetName) {
        // Returns null for a null context, a null or empty asset name, or when opening or reading
        // the asset throws IOException.
        if (context == null || assetName == null || TextUtils.isEmpty(assetName))
            return null;
        String text = null;
        try {
            InputStream is = context.getAssets().open(assetName);
            // The buffer size comes from available(), and the bytes are read in a single call and
            // then decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            text = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return text;
    }

    public static void setNeverShowDisclaimer(Context context, boolean isNeverShow) {
        SharedPreferences.Editor editor = context.getSharedPreferences("share_preference", Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_never_show_disclaimer", isNeverShow);
        editor.commit();
    }

    public static String getCookieSs(Context context) {
        return context.getSharedPreferences("share_pref", Context.MODE_PRIVATE).getString("COOKIE_SS", "");
    }

    public static boolean isShowAdmob(Context context) {
        return context.getSharedPreferences("share_preference", Context.MODE_PRIVATE).getBoolean("IS_SHOW_ADMOB", false);
    }

    public static boolean isRightToLeft(Context context) {
        return context.getResources().getBoolean(R.bool.is_right_to_left);
    }

    public static boolean isShowNewFeature(Context context) {
        return context.getSharedPreferences("share_preference", Context.MODE_PRIVATE).getBoolean("IS_SHOW_NEW_FEATURE", false);
    }

    /**
     * Parses new_feature.json as a list of FeatureObj. A missing asset yields null text, Gson then
     * returns null and the result is false. A non-empty list gives true only when the stored
     * INIT_APP time lies in the past. For example, a value stored 1000 ms ago gives a difference
     * of 1000, which is greater than 0, so the result is true.
     */
    public static boolean shouldShowNewFeatures(Context context) {
        boolean isShow = false;
        Gson gson = new Gson();
        ArrayList<FeatureObj> featureObjs = gson.fromJson(readAssetText(context, "new_feature.json"), new TypeToken<List<FeatureObj>>() {
        }.getType());
        if (featureObjs != null && featureObjs.size() > 0) {
            // A missing INIT_APP defaults to the current time, so the difference is zero unless
            // the clock advances between the two reads.
            long timeInit = context.getSharedPreferences("share_preference", Context.MODE_PRIVATE).getLong("INIT_APP", System.currentTimeMillis());
            long timeShowNewFeature = System.currentTimeMillis() - timeInit;
            if (timeShowNewFeature > 0) {
                isShow = true;
            }
        }
        return isShow;
    }

    public static boolean isNeverShowDisclaimer(Context context) {
        return context.getSharedPreferences("share_preference", Context.MODE_PRIVATE).getBoolean("is_never_show_disclaimer", false);
    }
}
