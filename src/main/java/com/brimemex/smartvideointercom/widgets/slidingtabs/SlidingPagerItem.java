package com.brimemex.smartvideointercom.widgets.slidingtabs;

import android.support.v4.app.Fragment;

import com.gdog.GLibrary;

/**
 * All fields are final and are set only in the constructor.
 */
public class SlidingPagerItem {

	static {
		GLibrary.getLibrary().i1("NjQ5");
	}
	
	private final CharSequence mTitle;
	private final int mIndicatorColor;
	private final int mDividerColor;
	private final Fragment fragment;

    /**
     * Colours are stored as given, with no checks. The getters are native.
     */
    public SlidingPagerItem(Fragment fragment, CharSequence title, int indicatorColor, int dividerColor) {
    	this.fragment = fragment;
        mTitle = title;
        mIndicatorColor = indicatorColor;
        mDividerColor = dividerColor;
    }
    
    public native Fragment getFragment();

    public native CharSequence getTitle();

    public native int getIndicatorColor();

    public native int getDividerColor();
	
}
