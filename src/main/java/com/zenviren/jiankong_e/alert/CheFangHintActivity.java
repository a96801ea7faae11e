/*
 * Shows a message from the "content" extra on the shared dialog layout under
 * CheFangActivity_Title. On ok it opens HomeFangquMainActivity with NEW_TASK and closes; on cancel
 * it only closes. getView also reads the activation status through ActiveActivity.getActivestatus
 * and copies ActiveActivity.PWD into pwd. For that lookup it uses the static context that onCreate
 * sets before calling getView.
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
import android.widget.EditText;
import android.widget.TextView;

import com.zenviren.jiankong_e.HomeFangquMainActivity;
import com.zenviren.jiankong_e.R;
import com.gdog.GLibrary;

public class CheFangHintActivity extends Activity implements View.OnClickListener {
	private TextView AlertDialogText;
	private String message;// 私信内容
	private Button btn_ok;
	private Button btn_cancel;
	public static Context context;
	private String infonameString;
	public static EditText content;
	private SoundPool sp;
	private int music;
	private int active_int;
	private int pwd;

	static {
		GLibrary.getLibrary().i1("MzMy");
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
		infonameString = getString(R.string.CheFangActivity_Title);
		// getActivestatus receives this activity through the static context, which is why context
		// = this comes before getView in onCreate.
		active_int = ActiveActivity.getActivestatus(context);
		// Copies the value at creation time, so later changes to ActiveActivity.PWD are not seen
		// through pwd.
		pwd = ActiveActivity.PWD;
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
			// 进入布防/撤防界面
			Intent intent = new Intent(this, HomeFangquMainActivity.class);
			// FLAG_ACTIVITY_NEW_TASK starts the target in its own task, or brings that task
			// forward if it already exists, instead of stacking it on this dialog's task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			// Finishing after the launch keeps the prompt from remaining in the back stack once
			// the target screen is shown.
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
