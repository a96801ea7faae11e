package com.zenviren.jiankong_e.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.gdog.GLibrary;

/**
 *	工单上的图片进行缩放浏览页面
 */
public class GongDanImageShower extends Activity {
	static {
		GLibrary.getLibrary().i1("NTY3");
	}

	ImageLoadingDialog dialog = null;

	ImageControl img_big;

	String urlString;

	private float ACTION_DOWN_X;

	private float ACTION_UP_X;

	private boolean isACTION_DOWN = false;

	private boolean isACTION_MOVE = false;

	private String[] urlArray;

	/**
	 * Starts at -1, which is never a valid index into urlArray.
	 */
	private int picId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false tells the framework that the touch event was not consumed.
		return false;
	}

	private void showBigPic(String urlString) {

	}

}
