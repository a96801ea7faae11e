/*
 * ViewPager subclass that only forwards both constructors, so it behaves exactly like ViewPager
 * under its own name.
 */
package com.zenviren.jiankong_e.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 工单图片的ViewPager
 */
public class GongDanViewPager extends ViewPager {

	public GongDanViewPager(Context context) {
		super(context);
	}

	public GongDanViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
