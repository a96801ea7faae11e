package com.zenviren.jiankong_e.view;

import android.app.Activity;
import android.os.Bundle;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;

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
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// extras: "urls" the big pictures of the order, "position" the one tapped
		urlArray = getIntent().getStringArrayExtra("urls");
		picId = getIntent().getIntExtra("position", 0);
		img_big = new ImageControl(this);
		img_big.setBackgroundColor(Color.BLACK);
		img_big.setScaleType(ImageView.ScaleType.FIT_CENTER);
		setContentView(img_big);
		if (urlArray != null && picId >= 0 && picId < urlArray.length) {
			showBigPic(urlArray[picId]);
		}
	}

	/**
	 * A swipe shows the next (left) or the previous (right) picture; a tap closes the page.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ACTION_DOWN_X = event.getX();
			isACTION_DOWN = true;
			isACTION_MOVE = false;
			break;
		case MotionEvent.ACTION_MOVE:
			isACTION_MOVE = isACTION_DOWN;
			break;
		case MotionEvent.ACTION_UP:
			ACTION_UP_X = event.getX();
			float dx = ACTION_UP_X - ACTION_DOWN_X;
			if (isACTION_DOWN && isACTION_MOVE && Math.abs(dx) > 50 && urlArray != null) {
				int next = dx < 0 ? picId + 1 : picId - 1;
				if (next >= 0 && next < urlArray.length) {
					picId = next;
					showBigPic(urlArray[picId]);
				}
			} else if (isACTION_DOWN) {
				finish();
			}
			isACTION_DOWN = false;
			isACTION_MOVE = false;
			break;
		}
		return true;
	}

	private void showBigPic(String urlString) {
		this.urlString = urlString;
		img_big.setImageBitmap(null);
		dialog = new ImageLoadingDialog(this);
		dialog.show();
		new Thread(new GongDanShowPicTask(this)).start();
	}

}
