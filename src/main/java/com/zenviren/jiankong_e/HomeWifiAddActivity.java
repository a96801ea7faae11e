/*
 * Collects a device's MAC address, name and role, checks them, and hands the record to two
 * services that send it to the host and report back. getSave fills the static info, then installs
 * a UI-thread Handler on the receive service before starting both services. That Handler's
 * callback turns the reply into a toast and, on success, returns to the device list. The back
 * button finishes the screen; the other title button goes to MainActivity.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenviren.jiankong_e.service.term.HJT_TERM_EDIT_ADDReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_EDIT_ADDSendService;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenvelix.hex.commonbean.HJT_TERM_QUERY_RSP_INFO;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG;
import com.zenvelix.hex.service.CommonMethods;

/**
 * 添加接入设备 (started from HomeWifiListActivity): MAC, name and role, sent by the add services (201).
 */
public class HomeWifiAddActivity extends BaseActivity implements View.OnClickListener {
	private static final String[] roleNames = { "管理员", "家人", "客人", "智能设备" };
	/** 要添加的设备，HJT_TERM_EDIT_ADDSendService 发送它 */
	public static HJT_TERM_QUERY_RSP_INFO info;
	private EditText mac, nickName;
	private Spinner spinner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeWifiAddActivity -> onCreate");
		// Must come before setContentView, or the platform rejects the window feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_wifi_add);
		sm.pushActivity(this);
		Utils.mActivity = this;
		Button title_back = (Button) findViewById(R.id.title_back);
		Button title_edit = (Button) findViewById(R.id.title_edit);
		TextView title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("添加设备");
		title_back.setOnClickListener(this);
		title_edit.setOnClickListener(this);
		mac = (EditText) findViewById(R.id.mac);
		nickName = (EditText) findViewById(R.id.nickName);
		spinner = (Spinner) findViewById(R.id.spinner_limits);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, roleNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		findViewById(R.id.bottom_panel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_edit:
			finish();
			startActivity(new Intent(this, MainActivity.class));
			break;
		case R.id.bottom_panel:
			getSave();
			break;
		}
	}

	private void getSave() {
		// Separators are stripped, so both AA:BB:CC:DD:EE:FF and aa-bb-cc-dd-ee-ff become a bare
		// 12-digit hex string for the check below.
		String macStr = mac.getText().toString().trim().replace(":", "").replace("-", "");
		String name = nickName.getText().toString().trim();
		if (!macStr.matches("[0-9a-fA-F]{12}")) {
			Utils.makeText(this, "请输入正确的MAC地址", 2000);
		} else if (name.equals("")) {
			Utils.makeText(this, "请输入名称", 2000);
		} else if (!Utils.isValidName(name)) {
			Utils.makeText(this, "名称只能为中英文、英文符号@#*._ - /及数字。", 2000);
		} else if (name.getBytes().length > 31) {
			Utils.makeText(this, "设备名称过长", 2000);
		} else {
			info = new HJT_TERM_QUERY_RSP_INFO();
			info.setMac(CommonMethods.hexStringToBytes(macStr, 6));
			info.setHost_name_str(name);
			// 角色从1开始：1管理员 2家人 3客人 4智能设备
			info.setRole_int(spinner.getSelectedItemPosition() + 1);
			info.setIs_allowed_int(1);
			// Set before either service starts. It is created here on the UI thread, so its
			// callback runs there and may show toasts and start activities.
			HJT_TERM_EDIT_ADDReceiveService.handler = new Handler(new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					// Because && short-circuits, msg.obj is cast only when what is 201. An error
					// code other than 0, a what of -1 or any other value goes to the failure
					// branch.
					if (msg.what == 201 && ((HJT_TERM_RSP_MSG) msg.obj).getErr_code_int() == 0) {
						Utils.makeText(HomeWifiAddActivity.this, "添加成功");
						// 回到设备列表，列表在 onNewIntent 里重新查询
						Intent intent = new Intent(HomeWifiAddActivity.this, HomeWifiListActivity.class);
						// CLEAR_TOP with SINGLE_TOP finishes everything above an existing list
						// screen, this one included, and hands the intent to that instance instead
						// of creating a new one.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
					} else {
						Utils.makeText(HomeWifiAddActivity.this, msg.what == -1 ? "连接主机超时" : "添加失败");
					}
					return false;
				}
			});
			startService(new Intent(this, HJT_TERM_EDIT_ADDReceiveService.class));
			startService(new Intent(this, HJT_TERM_EDIT_ADDSendService.class));
		}
	}
}
