/*
 * Shows a network-related notice from the "content" extra on the shared dialog layout. It reads a
 * sound setting from SystemPlayMusicSettings.getNetWorkJudge through the static context that
 * onCreate sets before getView. The title string is chosen by comparing the "nameString" extra
 * with the ListView_Smart_Other resource text. Ok and cancel both just finish the activity, so the
 * outcome is the same whichever button is tapped.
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

public class JudgeNetworkActivity extends Activity implements View.OnClickListener {
	private TextView AlertDialogText;
	private String message;// 私信内容
	private Button btn_ok;
	private Button btn_cancel;
	public static Context context;
	private String infonameString;
	private SoundPool sp;
	private int music;
	private String nameString;// 模块名 --智能提醒或者其他提醒

	static {
		GLibrary.getLibrary().i1("MzM2");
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
		// Depends on context already pointing at this instance, which onCreate guarantees by
		// assigning it before getView runs.
		music = SystemPlayMusicSettings.getNetWorkJudge(context);
		nameString = intent.getStringExtra("nameString");

		// A missing "nameString" extra makes equals throw on null. Example: the
		// ListView_Smart_Other text maps to SmartNotice_Title, and any other text maps to
		// other_Reminder.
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
		switch (v.getId()) {
		// Both branches only call finish(); no result is set and no other screen is opened.
		case R.id.AlertDialogPublic_ok_btn:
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
