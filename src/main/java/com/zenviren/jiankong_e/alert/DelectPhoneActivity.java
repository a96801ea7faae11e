/*
 * Confirmation dialog on the shared layout. Its ok button starts the two HJT_TERM_EDIT_REMOVE
 * services, the receive service before the send service, and closes; cancel only closes. getView
 * reads the "role", "isNativeUrl", "content", "ActivityType" and "sn" extras and picks a title
 * string from activityType and role. onCreate attaches both button listeners directly after
 * getView. getView must run first because it is what assigns btn_ok and btn_cancel.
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
import com.zenviren.jiankong_e.service.term.HJT_TERM_EDIT_REMOVEReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_EDIT_REMOVESendService;
import com.gdog.GLibrary;

public class DelectPhoneActivity extends Activity implements View.OnClickListener {
	private TextView AlertDialogText;
	private String message;// 私信内容
	private Button btn_ok;
	private Button btn_cancel;
	public static Context context;
	private String infonameString;
	private String SN;
	private boolean isNativeUrl;
	/**
	 * Starts at -1 but is always overwritten in getView, where a missing "ActivityType" extra
	 * again gives -1.
	 */
	private int activityType = -1;
	/**
	 * The initial -2 is always replaced in getView, where a missing "role" extra gives 0.
	 */
	private int role = -2;

	static {
		GLibrary.getLibrary().i1("MzMz");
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
		btn_ok.setText(getString(R.string.Dialog_OK));
		btn_cancel.setText(getString(R.string.Dialog_Cancel));
		Intent intent = getIntent();
		role = intent.getIntExtra("role", 0);
		isNativeUrl = intent.getBooleanExtra("isNativeUrl", false);
		message = intent.getStringExtra("content");
		activityType = intent.getIntExtra("ActivityType", -1);
		// Title traced: type 0 with role 1 gives Shared_Prompt; type 0 with another role gives
		// Delete_Prompt; type 1 with role 1 gives Shared_Prompt; type 1 with another role gives
		// Prompt; any other type, including the default -1, leaves infonameString null.
		if (activityType == 0) {

			if (role == 1) {
				infonameString = getString(R.string.DialogTitle_Shared_Prompt);
			} else {
				infonameString = getString(R.string.DialogTitle_Delete_Prompt);
			}

		} else if (activityType == 1) {

			if (role == 1) {
				infonameString = getString(R.string.DialogTitle_Shared_Prompt);
			} else {
				infonameString = getString(R.string.DialogTitle_Prompt);
			}
		}
		AlertDialogText.setText(message);
		// The key is lowercase "sn", so an intent carrying only "SN" leaves this field null.
		SN = intent.getStringExtra("sn");
	}

	@Override
	public void onClick(android.view.View v) {
		switch (v.getId()) {
		case R.id.AlertDialogPublic_ok_btn:
			// 删除 HomeWifiJieruActivity.infoData，回复后回到设备列表
			startService(new Intent(this, HJT_TERM_EDIT_REMOVEReceiveService.class));
			// Neither service intent carries the SN, role or any other value read in getView; both
			// are bare intents naming only the service class.
			startService(new Intent(this, HJT_TERM_EDIT_REMOVESendService.class));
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
