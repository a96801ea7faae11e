/*
 * Shows a no-network style notice from the "content" extra on the shared layout, with the ok
 * button labelled from ToolbarOK. The title comes from the "TITLE" extra, falling back to app_name
 * when it is null or empty. Both buttons share one branch that finishes the activity. The
 * "ActivityType" extra is read and logged, but no code path here branches on it. onDestroy resets
 * the static lastContext field, while context keeps pointing at the last created instance.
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
import com.gdog.GLibrary;

public class NotNetHintActivity extends Activity implements View.OnClickListener {
	private TextView AlertDialogText;
	private String message;// 私信内容
	private Button btn_ok;
	private Button btn_cancel;
	public static Context context;
	/**
	 * Static reference that onDestroy resets to null; nothing in this class assigns it.
	 */
	public static Context lastContext;
	private String infonameString;
	private int activityType = -1;

	static {
		GLibrary.getLibrary().i1("MzM3");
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
		btn_ok.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}

	@SuppressLint("NewApi")
	private void getView() {
		btn_ok = (Button) findViewById(R.id.AlertDialogPublic_ok_btn);
		btn_cancel = (Button) findViewById(R.id.AlertDialogPublic_cancel_btn);
		AlertDialogText = (TextView) findViewById(R.id.AlertDialogPublic_text);
		btn_ok.setText(getString(R.string.ToolbarOK));
		btn_cancel.setText(getString(R.string.Dialog_Cancel));
		Intent intent = getIntent();
		message = intent.getStringExtra("content");
		activityType = intent.getIntExtra("ActivityType", -1);

		Logs.d("devtag", "===ActivityType:" + activityType);
		String title = intent.getStringExtra("TITLE");
		// Example: a missing or zero-length TITLE shows app_name, while any other string is shown
		// as given.
		if (title == null || title.equals(""))
			infonameString = getString(R.string.app_name);
		else
			infonameString = title;
		AlertDialogText.setText(message);
	}

	@Override
	public void onClick(android.view.View v) {
		switch (v.getId()) {
		// The ok case has no break, so it falls through to the cancel case and both buttons reach
		// the same finish().
		case R.id.AlertDialogPublic_ok_btn:
		case R.id.AlertDialogPublic_cancel_btn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cleared whenever any instance is destroyed, without checking which activity lastContext
		// referred to.
		if (lastContext != null) {
			lastContext = null;
		}
		super.onDestroy();
	}

}
