/*
 * Shows an alarm message from the "infonameString" extra on the shared two-button dialog layout.
 * When the activity is launched with isFromReceiver set, setStart starts the public static
 * MediaPlayer mp if it exists and is not already playing. This class never assigns mp; it only
 * starts the player in setStart and stops it in onDestroy. Both buttons finish with the same pair
 * of transition animations. The sound therefore stops whenever the activity is destroyed, whether
 * through a button or any other path.
 */
package com.zenviren.jiankong_e.alert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenviren.jiankong_e.R;
import com.gdog.GLibrary;

public class BAOJINGActivity extends Activity implements View.OnClickListener {
	private TextView AlertDialogText;
	private String message;// 私信内容
	private Button btn_ok;
	private Button btn_cancel;
	public static Context context;
	private String infonameString;
	private boolean isFromReceiver;
	/**
	 * Shared player that may be null; setStart and onDestroy both check for that before touching
	 * it.
	 */
	public static MediaPlayer mp;

	static {
		GLibrary.getLibrary().i1("MzI5");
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
		message = intent.getStringExtra("infonameString");
		// Defaults to false, so an intent without this flag shows the dialog without starting any
		// sound.
		isFromReceiver = intent.getBooleanExtra("isFromReceiver", false);
		infonameString = getString(R.string.BAOJINGActivity_Title);
		AlertDialogText.setText(message);
		// Called at the end of getView, after isFromReceiver has been read, because setStart
		// branches on that flag.
		setStart();
	}

	private void setListener() {
		btn_ok.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(android.view.View v) {
		switch (v.getId()) {
		case R.id.AlertDialogPublic_ok_btn:
			finish();
			// Must come right after finish() to replace the default exit animation:
			// activity_normal applies to the screen being revealed and applock_slide_out_top to
			// this one.
			overridePendingTransition(R.anim.activity_normal,
					R.anim.applock_slide_out_top);
			break;
		case R.id.AlertDialogPublic_cancel_btn:
			finish();
			overridePendingTransition(R.anim.activity_normal,
					R.anim.applock_slide_out_top);
			break;

		default:
			break;
		}

	}

	private void setStart() {
		if (isFromReceiver) {
			// Only a player that exists and is idle gets started; a null mp is skipped silently.
			if ((mp != null) && (!mp.isPlaying())) {
				mp.start();
				Logs.d("aaa", "mp.start()()()()");
			}
		}

	}

	@Override
	protected void onDestroy() {
		Logs.d("devtag", "RRRQQQQ");
		// Stopping here rather than in the button handlers also covers a back press or a
		// system-initiated destroy.
		if ((mp != null) && (mp.isPlaying())) {
			mp.stop();
		}
		super.onDestroy();
	}

}
