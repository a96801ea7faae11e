/*
 * Changes the alarm password. The old and repeated entries are checked by two focus listener
 * classes, and all entries are checked again on the confirm tap. On success, the values go into
 * static fields of the send service before the receive and send services start. The reply arrives
 * through a Handler built on HomeSettingChongzhiHandlerCallback, which reports the result in
 * condtion or closes the screen.
 */
package com.zenviren.jiankong_e;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviren.jiankong_e.service.alrm.HJT_SET_ALARM_PWReceiveService;
import com.zenviren.jiankong_e.service.alrm.HJT_SET_ALARM_PWSendService;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

public class HomeSettingChongzhiActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout cancel;
	private TextView condtion;
	private TextView old_pw;
	private TextView new_pw;
	private TextView new_pwd;
	private LinearLayout bottom_01;
	/**
	 * Static reference to the most recently created instance, set in onCreate.
	 */
	public static	Context context ;

	static {
		GLibrary.getLibrary().i1("MTI3NA==");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_setting_chongzhi);
		LogWriter.getInstance().print("HomeSettingChongzhiActivity -> onCreate");
		sm.pushActivity(this);
		context = this;
		cancel = (LinearLayout) findViewById(R.id.cancel);
		condtion = (TextView) findViewById(R.id.condtion);
		old_pw = (TextView) findViewById(R.id.old_pw);
		new_pw = (TextView) findViewById(R.id.new_pw);
		new_pwd = (TextView) findViewById(R.id.new_pwd);
		bottom_01 = (LinearLayout) findViewById(R.id.bottom_01);
		// 失去焦点时检查原密码和两次输入的新密码
		old_pw.setOnFocusChangeListener(new HomeSettingChongzhiOldPwFocusListener(this));
		// Compares the repeat box with the new password box when the repeat box loses focus.
		new_pwd.setOnFocusChangeListener(new HomeSettingChongzhiRepeatPwFocusListener(this));
		cancel.setOnClickListener(this);
		bottom_01.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		XGPushManager.onActivityStarted(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		XGPushManager.onActivityStoped(this);
	}
	
	private void setDate() {
		// 先启动接收服务再发送修改密码
		HJT_SET_ALARM_PWSendService.old_pw = old_pw.getText().toString();
		HJT_SET_ALARM_PWSendService.new_pw = new_pw.getText().toString();
		// The handler is installed before the services start, so the reply reaches this instance's
		// callback. A later call replaces it.
		HJT_SET_ALARM_PWReceiveService.handler = new Handler(new HomeSettingChongzhiHandlerCallback(this));
		startService(new Intent(this, HJT_SET_ALARM_PWReceiveService.class));
		startService(new Intent(this, HJT_SET_ALARM_PWSendService.class));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			finish();
			break;
		case R.id.bottom_01:
			// Checks run in order: old password empty, then new password empty, then mismatch.
			// Example: new "456" with repeat "465" reaches the third branch. An empty repeat with
			// a non-empty new password also counts as a mismatch.
			if (old_pw.getText().toString().equals("")) {
				condtion.setText("请输入原密码");
			} else if (new_pw.getText().toString().equals("")) {
				condtion.setText("请输入新密码");
			} else if (!new_pw.getText().toString().equals(new_pwd.getText().toString())) {
				condtion.setText("两次输入的新密码不一致");
			} else {
				// Clears any earlier message before sending, so only the reply's outcome is shown.
				condtion.setText("");
				setDate();
			}
			break;
		default:
			break;
		}
	}
}
