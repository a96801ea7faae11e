/*
 * Shows a remote-related message from the "content" extra on the shared dialog layout under the
 * remote_Title string. It reads a sound setting from SystemPlayMusicSettings.getRemote through the
 * static context that onCreate sets before getView. The ok button stops and releases sp when it is
 * set, then finishes. A cancel click does not close the dialog.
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

public class RemoteActivity extends Activity implements View.OnClickListener {
	private TextView AlertDialogText;
	private String message;// 私信内容
	private Button btn_ok;
	private Button btn_cancel;
	public static Context context;
	private String infonameString;
	private SoundPool sp;
	private int music;

	static {
		GLibrary.getLibrary().i1("MzM4");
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
		// Relies on the onCreate order, where context = this precedes getView, so this instance is
		// what gets passed.
		music = SystemPlayMusicSettings.getRemote(context);
		infonameString = getString(R.string.remote_Title);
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

			// stop(1) targets stream ID 1, and release() frees the pool, after which sp must not
			// be used; finish() comes right after.
			if (sp != null) {
				sp.stop(1);
				sp.release();
			}
			RemoteActivity.this.finish();
			break;
		case R.id.AlertDialogPublic_cancel_btn:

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
