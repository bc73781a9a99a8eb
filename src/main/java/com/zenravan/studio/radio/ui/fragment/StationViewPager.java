/*
 * A ViewPager subclass that adds no behavior; both constructors pass straight through to
 * ViewPager.
 */
package com.zenravan.studio.radio.ui.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the station lists on the main screen.
 */
public class StationViewPager extends ViewPager {

    public StationViewPager(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument form when the pager is declared in XML.
     */
    public StationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
