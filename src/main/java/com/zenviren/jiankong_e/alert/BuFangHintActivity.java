/*
 * Shows a reminder on the shared dialog layout. On confirmation it opens BuFangSettingActivity for
 * a result, with request code 8, passing a sound setting and the index it was launched with.
 * getView reads the "content", "enable_int", "nameString" and "arg2" extras. It loads the sound
 * value from SystemPlayMusicSettings.getBuFang through the static context that onCreate set just
 * before. The title string is chosen by comparing nameString with the ListView_Smart_Other
 * resource text. Cancel only finishes; ok leaves this dialog in place beneath the settings screen.
 */
package com.zenviren.jiankong_e.alert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenviren.jiankong_e.R;
import com.gdog.GLibrary;

public class BuFangHintActivity extends Activity implements View.OnClickListener {
	private TextView AlertDialogText;
	private String message;// 私信内容
	private Button btn_ok;
	private Button btn_cancel;
	public static Context context;
	private String infonameString;
	private SoundPool sp;
	private int music;
	private int enable_int;
	private String nameString;// 模块名 --智能提醒或者其他提醒
	/**
	 * List position received as the "arg2" extra, 0 when absent, and forwarded as "BuFangIndex".
	 */
	private int bufangIndex;

	static {
		GLibrary.getLibrary().i1("MzMw");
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
		enable_int = intent.getIntExtra("enable_int", 0);
		// Relies on onCreate having run context = this before getView; reversing those steps would
		// pass null or an older instance here.
		music = SystemPlayMusicSettings.getBuFang(context);
		nameString = intent.getStringExtra("nameString");
		bufangIndex = intent.getIntExtra("arg2", 0);
		// The intent must carry "nameString", because a null value makes equals throw. Example: a
		// value equal to the ListView_Smart_Other text selects SmartNotice_Title, and any other
		// text selects other_Reminder.
		if (nameString.equals(getString(R.string.ListView_Smart_Other))) {
			infonameString = getString(R.string.SmartNotice_Title);
		} else {
			infonameString = getString(R.string.other_Reminder);
		}
		AlertDialogText.setText(message);
	}


	private void setListener() {
		btn_ok.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(android.view.View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.AlertDialogPublic_ok_btn:
			intent = new Intent(BuFangHintActivity.this,
					BuFangSettingActivity.class);
			// The settings screen receives the getBuFang value under the key GPSBroadcastEnable,
			// so both sides must keep that key in step.
			intent.putExtra("GPSBroadcastEnable", music);
			intent.putExtra("BuFangIndex", bufangIndex);
			// Request code 8 is what identifies this launch when a result comes back through
			// onActivityResult.
			startActivityForResult(intent, 8);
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
