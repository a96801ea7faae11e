/*
 * Shows a single message on the unlockactivity layout. onCreate hides the title bar and action
 * bar, sets the static context, then calls getView. getView fills the text and registers this
 * activity as the click listener for both buttons. onClick ignores which view was clicked.
 */
package com.zenviren.jiankong_e.alert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenviren.jiankong_e.R;
import com.gdog.GLibrary;

/**
 * Dialog on the unlockactivity layout showing formatted text. Button labels come from the layout;
 * both buttons close it.
 */
public class UnLockActivity extends Activity implements View.OnClickListener {
	private TextView AlertDialogText;
	private Button btn_ok;
	private Button btn_cancel;
	public static Context context;

	static {
		GLibrary.getLibrary().i1("MzQx");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && getActionBar() != null) {
			getActionBar().hide();
		}
		setContentView(R.layout.unlockactivity);
		context = this;
		// Listeners are attached inside getView here, so there is no separate setListener step as
		// in the other dialogs.
		getView();
	}

	@SuppressLint("NewApi")
	private void getView() {
		btn_ok = (Button) findViewById(R.id.AlertDialogPublic_ok_btn);
		btn_cancel = (Button) findViewById(R.id.AlertDialogPublic_cancel_btn);
		AlertDialogText = (TextView) findViewById(R.id.AlertDialogPublic_text);
		// String.format substitutes the current SystemPlayMusicSettings.msgActNullBack value into
		// the UnlockContent1st resource's format placeholder; the text is built once, when the
		// view is set up.
		String content = String.format(
				getResources().getString(R.string.UnlockContent1st),
				SystemPlayMusicSettings.msgActNullBack);
		AlertDialogText.setText(content);
		btn_ok.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}
	@Override
	public void onClick(android.view.View v) {
		// 确定、取消都关闭提示框
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
