/*
 * Generic prompt that shows the "content" extra under a title from the "TITLE" extra, falling back
 * to app_name. When ok is pressed it asks ScreenManager to pop the tracked activities, passing
 * DiaLogActivity.class as the exception, and then finishes itself. Cancel only closes the dialog.
 * onCreate publishes the static context before getView and setListener run, and getView must
 * precede setListener because it assigns the buttons.
 */
package com.zenviren.jiankong_e.alert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.util.ScreenManager;
import com.gdog.GLibrary;

public class DiaLogActivity extends Activity implements View.OnClickListener {
	private TextView AlertDialogText;
	private String message;// 私信内容
	private Button btn_ok;
	private Button btn_cancel;
	public static Context context;
	private String infonameString;
	private int activityType = -1;

	static {
		GLibrary.getLibrary().i1("MzM0");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && getActionBar() != null) {
			getActionBar().hide();
		}
		setContentView(R.layout.alertdialogactivity);
		context = this;
		getView();
		setListener();
	}

	@SuppressLint("NewApi")
	private void getView() {
		btn_ok = (Button) findViewById(R.id.AlertDialogPublic_ok_btn);
		btn_cancel = (Button) findViewById(R.id.AlertDialogPublic_cancel_btn);
		AlertDialogText = (TextView) findViewById(R.id.AlertDialogPublic_text);
		btn_ok.setText(getString(R.string.Dialog_OK));
		btn_cancel.setText(getString(R.string.Dialog_Cancel));
		Intent intent = getIntent();
		message = intent.getStringExtra("content");
		// Read with a default of -1; it is kept in a field but takes no part in the click handling
		// below.
		activityType = intent.getIntExtra("ActivityType", -1);

		String title = intent.getStringExtra("TITLE");
		// Example: a missing or zero-length TITLE gives the app_name string, while a TITLE such as
		// "Notice" is used unchanged.
		if (title == null || title.equals(""))
			infonameString = getString(R.string.app_name);
		else
			infonameString = title;

		AlertDialogText.setText(message);
	}

	private void setListener() {
		btn_ok.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(android.view.View v) {
		switch (v.getId()) {
		case R.id.AlertDialogPublic_ok_btn:
			// 退出程序：关闭所有界面
			ScreenManager.getScreenManager().popAllActivityExceptOne(DiaLogActivity.class);
			finish();
			break;
		case R.id.AlertDialogPublic_cancel_btn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
