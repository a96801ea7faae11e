/*
 * Full-screen viewer that pages through the picture URLs passed in the intent, starting at the
 * given position. Each showBigPic call clears the view, shows a loading dialog and starts a new
 * thread running GongDanShowPicTask, which reads the urlString, img_big and dialog fields set
 * here. A release counts as a swipe only after a down and a move with more than 50 px of
 * horizontal travel; any other release after a down closes the page, and a swipe past either end
 * does nothing.
 */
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

	private float downX;

	private float upX;

	private boolean isDown = false;

	private boolean hasMoved = false;

	private String[] urlArray;

	private int picIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// extras: "urls" the big pictures of the order, "position" the one tapped
		urlArray = getIntent().getStringArrayExtra("urls");
		picIndex = getIntent().getIntExtra("position", 0);
		img_big = new ImageControl(this);
		img_big.setBackgroundColor(Color.BLACK);
		img_big.setScaleType(ImageView.ScaleType.FIT_CENTER);
		setContentView(img_big);
		if (urlArray != null && picIndex >= 0 && picIndex < urlArray.length) {
			showBigPic(urlArray[picIndex]);
		}
	}

	/**
	 * A swipe shows the next (left) or the previous (right) picture; a tap closes the page.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			isDown = true;
			hasMoved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			hasMoved = isDown;
			break;
		case MotionEvent.ACTION_UP:
			upX = event.getX();
			float dx = upX - downX;
			if (isDown && hasMoved && Math.abs(dx) > 50 && urlArray != null) {
				// A leftward swipe goes forward: down at x=300 and up at x=120 give dx=-180, so
				// picIndex 2 becomes 3; at the first or last picture the index stays as it is.
				int next = dx < 0 ? picIndex + 1 : picIndex - 1;
				if (next >= 0 && next < urlArray.length) {
					picIndex = next;
					showBigPic(urlArray[picIndex]);
				}
			} else if (isDown) {
				finish();
			}
			isDown = false;
			hasMoved = false;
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
