/*
 * An Activity holding an ImageControl view and a picture URL in package-visible fields; its
 * onTouchEvent returns false, leaving touches unhandled.
 */
package com.zenviren.jiankong_e.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.gdog.GLibrary;

/**
 * 显示源图片
 */
public class ImageShower extends Activity {
	static {
		GLibrary.getLibrary().i1("NTcx");
	}
	

	ImageControl img_big;

	String urlString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

}
