/*
 * Immutable holder pairing a tab fragment with its title and its indicator and divider colours;
 * every field is final and set once by the constructor, and the getters return them as given.
 */
package com.brimemex.smartvideointercom.widgets.slidingtabs;

import android.support.v4.app.Fragment;

import com.gdog.GLibrary;

public class SlidingPagerItem {

	static {
		GLibrary.getLibrary().i1("NjQ5");
	}
	
	private final CharSequence mTitle;
	private final int mIndicatorColor;
	private final int mDividerColor;
	private final Fragment fragment;

    /**
     * Colours are stored as given, with no checks.
     */
    public SlidingPagerItem(Fragment fragment, CharSequence title, int indicatorColor, int dividerColor) {
    	this.fragment = fragment;
        mTitle = title;
        mIndicatorColor = indicatorColor;
        mDividerColor = dividerColor;
    }
    
    /**
     * Returns the same fragment instance passed in, not a new one.
     */
    public Fragment getFragment() {
        return fragment;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public int getIndicatorColor() {
        return mIndicatorColor;
    }

    public int getDividerColor() {
        return mDividerColor;
    }
	
}
