/*
 * ListView that measures tall enough to show every row at once, for use inside a scrolling parent.
 */
package com.zenviren.jiankong_e.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 显示全部行的ListView（放在ScrollView中使用）
 */
public class MyListVew extends ListView {

	public MyListVew(Context context) {
		super(context);
	}

	public MyListVew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The top two bits of a measure spec hold the mode, so shifting right by 2 gives the
		// largest size that fits; AT_MOST with it lets the list take its full content height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
