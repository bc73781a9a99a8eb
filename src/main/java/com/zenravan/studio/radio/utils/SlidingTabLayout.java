/*
 * Scrolls a DotTabIndicator strip of tabs kept in step with a StationViewPager. setViewPager
 * clears the strip, hooks an internal PageChangeListener on the pager and builds one tab per
 * adapter page from its titles. While the pager is dragged, the listener moves the strip's
 * indicator and scroll position by the drag fraction; on selection it bolds the chosen title, and
 * every event is passed on to the listener given to setOnPageChangeListener. Tab width is the
 * display width minus this view's side margins, split over tabCount, which is set separately and
 * also bounds the enable and text-style loops.
 */
package com.zenravan.studio.radio.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenravan.studio.malaysiatv.R;
import com.zenravan.studio.radio.ui.fragment.StationViewPager;

import app.crypto.DotTabIndicator;

public class SlidingTabLayout extends HorizontalScrollView {
    public static final String TAG = "[[SAM_DEBUG]]" + SlidingTabLayout.class.getSimpleName();
    private final DotTabIndicator tabStrip;
    private int tabViewResId;
    private int tabViewTextId;
    private StationViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Distance in pixels kept between the left edge and a selected tab when scrolling; 24dp, so 48
     * px at density 2.
     */
    private int scrollOffset;
    private int tabWidth;
    /**
     * Set through setTabCount, independently of the adapter; it divides the width and bounds the
     * tab loops, so it must be non-zero before setViewPager.
     */
    private int tabCount;
    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        scrollOffset = (int) (24 * getResources().getDisplayMetrics().density);

        tabStrip = new DotTabIndicator(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Last state reported by onPageScrollStateChanged; it starts at 0, which is
         * SCROLL_STATE_IDLE.
         */
        private int scrollState;

        private PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabCount = tabStrip.getChildCount();
            if ((tabCount == 0) || (position < 0) || (position >= tabCount)) {
                // If we don't have tabs, just return
                return;
            }

            tabStrip.setScrollState(position, positionOffset);
            View selectedTitle = tabStrip.getChildAt(position);
            // Adds the dragged fraction of the current tab's width, e.g. offset 0.5 on a 360 px
            // tab scrolls 180 px further, so the strip tracks the finger.
            int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);

            // The outer listener sees each event after the strip has been updated.
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Realigns only when the last state passed to onPageScrollStateChanged was
            // SCROLL_STATE_IDLE. During a drag or settle onPageScrolled already moves the strip,
            // and jumping here would snap it.
            if (this.scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.setScrollState(position, 0f);
                scrollToTab(position, 0);
            }


            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }

            // Text styles update on every selection, even mid-drag when the realignment above is
            // skipped.
            updateTabTextStyles(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            this.scrollState = state;

            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // Realigns the strip to the pager's current page, with no drag offset, whenever the
            // view is attached.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setColorProvider(tabColorizer);
    }

    /**
     * Set the {@link ViewPager.OnPageChangeListener} listener.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Sets the colors used for the selected tab indicator.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedColors(colors);
    }

    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
    }

    public void setTabEnable(boolean enable) {
        // Loops over tabCount rather than the strip's child count; missing children are skipped by
        // the null check.
        for (int i = 0; i < tabCount; i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setEnabled(enable);
                tabView.setFocusable(enable);
                tabView.setActivated(enable);

                TextView titleTextView = tabView.findViewById(R.id.tab_text);
                if (titleTextView != null) {
                    titleTextView.setEnabled(enable);
                }

                // Disabled tabs are hidden from accessibility services as well as made
                // unfocusable.
                if (enable) {
                    tabView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                } else {
                    tabView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                }
            }
            // Runs inside the loop, so with a tabCount of 0 the indicator colours stay unchanged;
            // otherwise enabling picks the selected text colour and disabling the unselected one.
            setSelectedIndicatorColors(enable ? getResources().getColor(R.color.tab_select_text_color) : getResources().getColor(R.color.tab_unselect_text_color));
        }
    }

    /**
     * Set the {@link ViewPager} for titles which will work in conjunction with it.
     */
    public void setViewPager(StationViewPager viewPager) {
        // Clearing first keeps repeated calls from stacking tabs; a null pager leaves the strip
        // empty and unhooked.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(new PageChangeListener());
            populateTabStrip();
        }
    }

    class TabClickListener implements OnClickListener {
        private TabClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Finds the clicked tab's index by identity; a view not in the strip does nothing.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                if (v == tabStrip.getChildAt(i)) {
                    viewPager.setCurrentItem(i);
                    // Bolds the title at once, without waiting for the page listener.
                    updateTabTextStyles(i);
                    return;
                }
            }
        }
    }

    /**
     * Creates the default view used for a tab when no custom tab layout is set.
     */
    protected TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // If we're running on Honeycomb or newer, then we can use the Theme's
            // selectableItemBackground to ensure that the View has a pressed state
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            textView.setBackgroundResource(outValue.resourceId);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // If we're running on ICS or newer, enable all-caps
            textView.setAllCaps(true);
        }

        // 16dp of padding on every side, e.g. 32 px at density 2.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }

    public void updateTabTextStyles(int position) {
        for (int i = 0; i < tabCount; i++) {
            View tab = tabStrip.getChildAt(i);
            if (tab != null) {
                TextView tabTextView = tab.findViewById(R.id.tab_text);
                // Every tab must contain an R.id.tab_text TextView. Only the tab at index position
                // gets the bold style.
                tabTextView.setTextAppearance(i == position ? R.style.TabTextStyleBold : R.style.TabTextStyle);
            }
        }

    }

    private void populateTabStrip() {
        // The pager must already have an adapter; its page count and titles decide the tabs.
        final PagerAdapter adapter = viewPager.getAdapter();
        final TabClickListener tabClickListener = new TabClickListener();

        // tabWidth must be computed before any title is sized below.
        updateTabWidth();

        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;

            if (tabViewResId != 0) {
                // If there is a custom tab view layout id set, try and inflate it
                tabView = LayoutInflater.from(getContext()).inflate(tabViewResId, tabStrip, false);
                tabTitleView = tabView.findViewById(tabViewTextId);
            }

            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }

            // Without a title view from the custom layout, the tab itself is used when it is a
            // TextView, so a custom layout needs a view with tabViewTextId or must itself be a
            // TextView.
            if ((tabTitleView == null) && (TextView.class.isInstance(tabView))) {
                tabTitleView = (TextView) tabView;
            }

            // Equal min and max widths fix every title at tabWidth.
            tabTitleView.setMinWidth(tabWidth);
            tabTitleView.setMaxWidth(tabWidth);
            // Tab 0 starts bold, matching the strip position set after the loop.
            tabTitleView.setTextAppearance(i == 0 ? R.style.TabTextStyleBold : R.style.TabTextStyle);
            tabTitleView.setText(adapter.getPageTitle(i));
            tabView.setBackground(getResources().getDrawable(R.drawable.tab_widget_ripple));
            tabView.setOnClickListener(tabClickListener);

            tabStrip.addView(tabView);
        }
        tabStrip.setScrollState(0, 0f);
    }

    private void scrollToTab(int tabIndex, int extraOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        // Out-of-range indexes and an empty strip are ignored.
        if ((tabStripChildCount == 0) || (tabIndex < 0) || (tabIndex >= tabStripChildCount)) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + extraOffset;
            // Every tab but the first at rest is scrolled to sit scrollOffset px in from the left:
            // tab 2 with left 720 and scrollOffset 48 gives scrollTo(672), while tab 0 with no
            // offset scrolls to its own left edge.
            scrollTo((tabIndex > 0 || extraOffset > 0) ? targetScrollX - scrollOffset : targetScrollX, 0);
        }
    }

    public void updateTabWidth() {
        final DisplayMetrics dm = new DisplayMetrics();
        // The context must be an Activity and this view's layout params must be
        // LinearLayout.LayoutParams, or these casts throw.
        WindowManager windowManager = ((Activity) getContext()).getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(dm);

        int displayWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();

        int marginWidth = lp.leftMargin + lp.rightMargin;
        int tabsWidth = displayWidth - marginWidth;

        // Integer division drops the remainder: a 1080 px display with 20 px margins each side and
        // 3 tabs gives 1040 / 3 = 346 px per tab.
        tabWidth = tabsWidth / tabCount;
    }

    /**
     * Both ids are read only in populateTabStrip, so they must be set before setViewPager; a
     * layout id of 0 selects the default text tab.
     */
    public void setTabViewResources(int tabViewResId, int tabViewTextId) {
        this.tabViewResId = tabViewResId;
        this.tabViewTextId = tabViewTextId;
    }

    /**
     * Supplies per-position indicator and divider colours to the strip through
     * setCustomTabColorizer.
     */
    public interface TabColorizer {

        int getIndicatorColor(int position);

        int getDividerColor(int position);

    }

    public void setDividerColors(int... colors) {
        tabStrip.setDividerColors(colors);
    }
}
