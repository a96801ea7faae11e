/*
 * Modal loading dialog built in code: a translucent dark vertical panel holding a spinner above
 * white loading text, on a transparent window, which outside touches cannot dismiss. getInstance
 * keeps one shared dialog and builds a new one whenever a different Context is passed in.
 */
package com.zenviren.jiankong_e.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载进度框：转圈加文字
 */
public class ZProgressHUD extends Dialog {
	private static ZProgressHUD instance;
	private Context context;

	public ZProgressHUD(Context context) {
		super(context);
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// 16 dp of padding in pixels, e.g. 48 px at a density of 3.0.
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, pad);
		layout.setBackgroundColor(0xCC000000);
		layout.addView(new ProgressBar(context));
		TextView text = new TextView(context);
		text.setText("加载中...");
		text.setTextColor(Color.WHITE);
		layout.addView(text);
		setContentView(layout);
		setCanceledOnTouchOutside(false);
		if (getWindow() != null) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
	}

	public static ZProgressHUD getInstance(Context context) {
		// Compares contexts by reference; a different context builds a new dialog, and the old one
		// is no longer tracked.
		if (instance == null || instance.context != context) {
			instance = new ZProgressHUD(context);
		}
		return instance;
	}
}
