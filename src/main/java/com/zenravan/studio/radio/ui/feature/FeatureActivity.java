/*
 * Shows a one-time paged introduction built from the new_feature.json asset, then hands off to
 * MainActivity. onCreate goes straight to MainActivity when AppUtils reports the flag as set.
 * Otherwise Gson parses the asset into FeatureObj pages for a FeatureAdapter, and one dot per page
 * is added to the indicator row. currentPosition is the shared state: the page listener moves the
 * selected dot and relabels the start button from it. onClick uses it to either advance a page or,
 * on the last page, optionally save the flag and leave.
 */
package com.zenravan.studio.radio.ui.feature;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.crypto.AppUtils;
import app.crypto.FeatureAdapter;

public class FeatureActivity extends AppCompatActivity implements View.OnClickListener {
    private FeatureAdapter adapter;
    private TextView skipButton;
    private TextView startButton;
    /**
     * Index of the page on screen; onPageSelected keeps it in step, and onClick and
     * updateButtonText read it.
     */
    private int currentPosition;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    private void updateIndicator(ImageView imageView, boolean isSelected) {
        // getChildAt returns null for an index with no dot, so a stale or out-of-range position is
        // ignored here.
        if (imageView == null) {
            return;
        }

        int drawable = isSelected ? R.drawable.indicator_selected : R.drawable.indicator_default;
        imageView.setImageDrawable(getResources().getDrawable(drawable, null));
    }

    /**
     * Indexes before adapter.getCount() - 1 show the next label and that index shows the done label; any
     * larger value leaves the text unchanged.
     */
    private void updateButtonText() {
        // With four pages, indexes 0 to 2 read next and index 3 reads done.
        if (currentPosition < adapter.getCount() - 1) {
            startButton.setText(getString(R.string.bt_next));
        } else if (currentPosition == adapter.getCount() - 1) {
            startButton.setText(getString(R.string.btn_done));
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen without saving the flag, and MainActivity is
        // then started so back leads on into the app.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;

        switch (v.getId()) {
            case R.id.btSkip:
                intent = new Intent(this, MainActivity.class);
                break;

            case R.id.btStart:
                // setCurrentItem fires onPageSelected, which stores the new index and relabels the
                // button for it.
                if (currentPosition < adapter.getCount() - 1) {
                    updateButtonText();
                    viewPager.setCurrentItem(currentPosition + 1);
                } else if (currentPosition == adapter.getCount() - 1) {
                    // The flag is stored only when the adapter asks for it; otherwise the intro
                    // shows again on the next launch through onCreate's check.
                    if (adapter.shouldSavePreference()) {
                        AppUtils.setShowNewFeature(this, true);
                    }
                    intent = new Intent(this, MainActivity.class);
                }
                break;
        }

        // Next on an earlier page leaves intent null, so this screen stays open.
        if (null != intent) {
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once Done has saved the preference, the onboarding is not shown again.
        if (AppUtils.isShowNewFeature(this)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.new_feature_activity);

        skipButton = findViewById(R.id.btSkip);
        startButton = findViewById(R.id.btStart);
        skipButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        viewPager = findViewById(R.id.view_pager);
        ArrayList<FeatureObj> features = new Gson().fromJson(AppUtils.readAssetText(FeatureActivity.this, "new_feature.json"), new TypeToken<List<FeatureObj>>() {
        }.getType());
        adapter = new FeatureAdapter(FeatureActivity.this, features);
        viewPager.setAdapter(adapter);
        // The listener reads indicatorLayout, which is assigned further down, so it depends on no
        // page being selected before the dots exist.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Deselect the old dot before currentPosition moves, then select the new one.
                updateIndicator((ImageView) indicatorLayout.getChildAt(currentPosition), false);
                currentPosition = position;
                updateIndicator((ImageView) indicatorLayout.getChildAt(currentPosition), true);
                updateButtonText();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        indicatorLayout = findViewById(R.id.pager_indicator);
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(FeatureActivity.this);
            updateIndicator(dot, false);
            int widthHeight = (int) getResources().getDimension(R.dimen.led_cover_indicator_width_height);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthHeight, widthHeight);
            // All dots but the first get a start margin; with three pages, dots 1 and 2 each carry
            // one gap.
            if (i != 0) {
                int gap = (int) getResources().getDimension(R.dimen.led_cover_main_indicator_gap);
                layoutParams.setMarginStart(gap);
            }
            indicatorLayout.addView(dot, layoutParams);
        }
        // Sync the label and dot with the pager's own start page once the dots exist.
        currentPosition = viewPager.getCurrentItem();
        updateButtonText();
        updateIndicator((ImageView) indicatorLayout.getChildAt(currentPosition), true);
    }
}
