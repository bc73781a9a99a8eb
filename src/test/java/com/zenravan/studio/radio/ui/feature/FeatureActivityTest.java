/*
 * Checks FeatureActivity, an intro pager whose pages come from the new_feature.json asset, parsed
 * with Gson into FeatureObj items. Each page shows a title and a description, one of three
 * indicator dots is selected, and the button reads Next until the last page, where it reads Done.
 * Done, Skip and back each start MainActivity and finish. After Done, a launch from the launcher
 * goes straight to MainActivity without a pager, while after Skip the pages show again.
 */
package com.zenravan.studio.radio.ui.feature;

import static com.zenravan.studio.radio.TestSupport.launchFromLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.crypto.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class FeatureActivityTest {

    private static FeatureActivity launch() {
        FeatureActivity activity = Robolectric.buildActivity(FeatureActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void assertOpensMainAndCloses(FeatureActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Which dots show the selected drawable, as a string of 0 and 1. */
    private static String dots(FeatureActivity activity) {
        LinearLayout indicator = activity.findViewById(R.id.pager_indicator);
        // Dots are compared by ConstantState identity, because each getDrawable call returns a new
        // Drawable object while drawables loaded from the same resource share their constant
        // state; "100" means the first of three dots is selected.
        Drawable.ConstantState selected = activity.getDrawable(R.drawable.indicator_selected).getConstantState();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            out.append(((ImageView) indicator.getChildAt(i)).getDrawable().getConstantState() == selected ? '1' : '0');
        }
        return out.toString();
    }

    /** The pager lays page n out at n widths from its start. */
    private static View pageView(ViewPager pager, int page) {
        assertTrue(pager.getWidth() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager keeps neighbouring pages as children in no fixed order, so the shown page
            // is found by its left edge: in a 480-pixel pager, page 2 starts at 960.
            if (pager.getChildAt(i).getLeft() == page * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("page " + page + " is not laid out");
    }

    @Test
    public void pagesComeFromTheAssetAndNextWalksThemToDone() {
        FeatureActivity activity = launch();
        // Parses the same asset the activity reads, so the expected titles follow the asset file
        // instead of being copied here.
        List<FeatureObj> features = new Gson().fromJson(AppUtils.readAssetText(activity, "new_feature.json"),
                new TypeToken<List<FeatureObj>>() {
                }.getType());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TextView next = activity.findViewById(R.id.btStart);
        assertEquals(3, features.size());
        assertEquals(features.size(), pager.getAdapter().getCount());

        for (int page = 0; page < features.size(); page++) {
            assertEquals(page, pager.getCurrentItem());
            View shown = pageView(pager, page);
            assertEquals(features.get(page).getTitle(), ((TextView) shown.findViewById(R.id.tv_feature_title)).getText().toString());
            assertEquals(features.get(page).getDescription(), ((TextView) shown.findViewById(R.id.tv_feature_description)).getText().toString());
            // Page n selects dot n only: page 0 gives "100" and page 2 gives "001".
            assertEquals(page == 0 ? "100" : page == 1 ? "010" : "001", dots(activity));
            assertEquals(page < features.size() - 1 ? "Next" : "Done", next.getText().toString());
            if (page < features.size() - 1) {
                // Next is not clicked on the last page, where it would finish the activity; on
                // earlier pages it only advances.
                next.performClick();
                ShadowLooper.idleMainLooper();
                assertTrue(!activity.isFinishing());
            }
        }

        // A swipe back moves the dot and the label too.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals("010", dots(activity));
        assertEquals("Next", next.getText().toString());
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();

        next.performClick();
        assertOpensMainAndCloses(activity);
    }

    @Test
    public void skipAndBackOpenMain() {
        FeatureActivity activity = launch();
        activity.findViewById(R.id.btSkip).performClick();
        assertOpensMainAndCloses(activity);

        // Skip saves nothing: the pages show again.
        activity = launch();
        assertNotNull(activity.findViewById(R.id.view_pager));
        activity.onBackPressed();
        assertOpensMainAndCloses(activity);
    }

    @Test
    public void afterDoneTheLauncherOpensMainWithoutAPage() throws Exception {
        // Both launches here are cast to FeatureActivity, so the launcher must resolve to this
        // activity even after Done.
        FeatureActivity activity = (FeatureActivity) launchFromLauncher();
        // Three clicks: two Next clicks reach the last page and the third is Done.
        for (int page = 0; page < 3; page++) {
            activity.findViewById(R.id.btStart).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertOpensMainAndCloses(activity);

        activity = (FeatureActivity) launchFromLauncher();
        assertOpensMainAndCloses(activity);
        // After Done the second launch hands straight over to MainActivity, so findViewById for
        // the pager gives null.
        assertNull(activity.findViewById(R.id.view_pager));
    }
}
