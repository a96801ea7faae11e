/*
 * Shows a two-button prompt on the shared alertdialogactivity layout, with its text taken from the
 * "content" extra of the launching intent. onCreate hides the title bar and action bar, inflates
 * the layout and publishes this instance in the static context field. It then reads views and
 * extras in getView before setListener wires the clicks, so the views exist before any listener is
 * attached. The cancel button opens MainActivity and closes this screen. The ok button and the
 * layout background are registered as click targets too. onDestroy clears the static handle only
 * while it still refers to this instance.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenviren.jiankong_e.MainActivity;
import com.zenviren.jiankong_e.R;
import com.gdog.GLibrary;

public class AddGongDanActivity extends Activity implements View.OnClickListener {
	private TextView AlertDialogText;
	private String message;//私信内容
	private Button btn_ok;
	private Button btn_cancel;
	public static Context context;
	private String infonameString;
	/**
	 * Serial number from the "SN" extra; null when the intent has no such extra.
	 */
	private String SN;
	private String Url;
	private RelativeLayout AlertDialogEnd_Layout;

	static {
		GLibrary.getLibrary().i1("MzI4");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the platform throws an
		// AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// getActionBar returns null for themes that have no action bar, so the null check keeps
		// hide() from throwing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && getActionBar() != null) {
			getActionBar().hide();
		}
		setContentView(R.layout.alertdialogactivity);
		// Static handle to the newest instance. Each onCreate replaces it, and onDestroy clears it
		// while it still points here.
		context = this;
		getView();
		setListener();
	}

	@SuppressLint("NewApi") 
	private void getView() {
		btn_ok = (Button) findViewById(R.id.AlertDialogPublic_ok_btn);
		btn_cancel = (Button) findViewById(R.id.AlertDialogPublic_cancel_btn);
		AlertDialogText = (TextView) findViewById(R.id.AlertDialogPublic_text);
		AlertDialogEnd_Layout = (RelativeLayout)findViewById(R.id.AlertDialogPublic_Layout);
		btn_ok.setText(getString(R.string.Dialog_OK));
		btn_cancel.setText(getString(R.string.Dialog_Cancel));
		Intent intent = getIntent();
		// A missing "content" extra yields null, and TextView.setText(null) then shows empty text.
		message = intent.getStringExtra("content");
		SN = intent.getStringExtra("SN");
		infonameString = getString(R.string.other_Reminder);
		AlertDialogText.setText(message);
		Url  = intent.getStringExtra("Url");
	}

	private void setListener() {
		btn_ok.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		AlertDialogEnd_Layout.setOnClickListener(this);
	}

	@Override
	public void onClick(android.view.View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.AlertDialogPublic_ok_btn:

			break;
		case R.id.AlertDialogPublic_cancel_btn:
			// MainActivity is started first and this dialog finished after it, so the main screen
			// opens as the prompt closes.
			intent = new Intent(AddGongDanActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.AlertDialogPublic_Layout:

			break;
		default:
			break;
		}

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Worked case: instance A is created, then instance B sets context = B. When A is
		// destroyed this test fails, so B stays published.
		if (context == this) {
			context = null;
		}
	}
}
