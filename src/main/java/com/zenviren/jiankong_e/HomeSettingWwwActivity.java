/*
 * Loads and edits a host's WAN settings, either PPPoE with an account and password or DHCP client.
 * onCreate checks the network type. On mobile data, or on Wi-Fi that is not connected to the host,
 * it shows the placeholder panel and hides the save buttons; otherwise setData starts the fetch
 * services. onStart asks foundMyInfoServer for this phone's hosts, and `handler` fills the host
 * spinner with them. Picking a host sets isNativeUrl and fetches again. Results come back through
 * static handlers that setData puts on the receive services. Saving compares the form with the
 * last loaded or saved values and starts the set services only for the first host.
 */
package com.zenviren.jiankong_e;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_WAN_INFOReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_WAN_INFOSendService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_SET_WAN_INFOReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_SET_WAN_INFOSendService;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.ZProgressHUD;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;
import com.zenvelix.hex.bean.HJT_TERM_GET_WAN_INFO;
import com.zenvelix.hex.bean.HJT_TERM_SET_WAN_INFO_RSP;

import java.util.ArrayList;
import java.util.List;

/**
 * 上网配置
 */
public class HomeSettingWwwActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Filled from the last successful fetch.
	 */
	private TextView wan_status,ipaddr;
	private HJT_TERM_SET_WAN_INFO_RSP rsp;
	/**
	 * Index into wanTypes, which is also the WAN type sent on save. It is set both by the type
	 * spinner and by fetched info.
	 */
	private int wan_type_int = 0;
	/**
	 * Trimmed form values captured at the moment Save is pressed.
	 */
	private String wifename, pwdstr;
	private List<String> nameList;
	/**
	 * Shared WAN record. It is replaced on every onStart and overwritten by a successful fetch,
	 * and save copies the form's type, account and password into it before starting the set
	 * services.
	 */
	public static HJT_TERM_GET_WAN_INFO info = new HJT_TERM_GET_WAN_INFO();
	/**
	 * Static, so it outlives this screen. It is false when getNetworkTest fails for the chosen
	 * host, and pause and destroy reset it to true so the next visit starts as local.
	 */
	public static boolean isNativeUrl = true;
	private Spinner spinner, spinner_setting_www;
	/**
	 * Baseline for change detection on save. If no fetch ever succeeds, wan_type stays "" and
	 * never equals "0" or "1", so every save counts as a change.
	 */
	private String name = "", pass = "", wan_type = "";
	/**
	 * Stays -1 until the host spinner reports a selection. Save and the onCreate Wi-Fi check treat
	 * -1 and 0 alike as the local host.
	 */
	private int infoPosition = -1;
	/**
	 * Order matters: position 0 is sent as PPPoE and position 1 as DHCP.
	 */
	private static final String[] wanTypes = new String[] { "PPPoE",
			"DHCP client" };
	private ArrayAdapter<String> adapter;
	private ZProgressHUD dialog;
	/**
	 * Host list from foundMyInfoServer. It is also copied to Global.foundMyInfoServerInfoRsp,
	 * which the host spinner listener indexes by position.
	 */
	private ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> mInfo;
	private EditText pwd, wife_name;
	public boolean isSystemFirstSpinner = true;
	private Handler handler;
	private LinearLayout bottom_panel, btn_save, btn_clean, ll_isNull,
			ll_message;
	private TextView txt_isNull;
	private int networkType;

	@Override
	protected void onResume() {
		super.onResume();
		LogWriter.getInstance().print("HomeSettingWwwActivity -> onResume");
		XGPushManager.onActivityStarted(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogWriter.getInstance().print("HomeSettingWwwActivity -> onPause");
		XGPushManager.onActivityStoped(this);
		// Reset here because the flag is static and would otherwise carry a remote choice into the
		// next instance.
		isNativeUrl = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isNativeUrl = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeSettingWwwActivity -> onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_setting_www);
		sm.pushActivity(this);
		Utils.mActivity = this;

		/***************** 设置标题栏 *****************/
		Button titleBack = (Button) findViewById(R.id.title_back);
		Button titleEdit = (Button) findViewById(R.id.title_edit);
		TextView title_text = (TextView) findViewById(R.id.title_text);
		
		// 显示WAN口连接状态
		wan_status = (TextView) findViewById(R.id.wan_status);
        ipaddr = (TextView) findViewById(R.id.ipaddr);
		
		title_text.setText("上网配置");

		spinner = (Spinner) findViewById(R.id.spinner_jianshi);//上网方式
		spinner_setting_www = (Spinner) findViewById(R.id.spinner_setting_www);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, wanTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		// This listener also fires on the spinner's first layout and when the fetch handler calls
		// setSelection, so ll_message follows the loaded type.
		spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
		spinner.setVisibility(View.VISIBLE);

		bottom_panel = (LinearLayout) findViewById(R.id.bottom_panel);
		btn_save = (LinearLayout) findViewById(R.id.btn_save);
		btn_clean = (LinearLayout) findViewById(R.id.btn_clean);
		ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
		// Consumes taps on the placeholder panel while it covers the form; it only logs.
		ll_isNull.setOnClickListener(new View.OnClickListener() {
			static {
				GLibrary.getLibrary().i1("MjA3");
			}

			@Override
			public void onClick(View arg0) {
				LogWriter.getInstance().print("当前为不可点击状况...无任何效果");
			}
		});
		txt_isNull = (TextView) findViewById(R.id.txt_isNull);
		pwd = (EditText) findViewById(R.id.pwd);
		wife_name = (EditText) findViewById(R.id.wife_name);
		ll_message = (LinearLayout) findViewById(R.id.ll_message);
		btn_save.setOnClickListener(this);
		btn_clean.setOnClickListener(this);
		titleBack.setOnClickListener(this);
		titleEdit.setOnClickListener(this);

		handler = new Handler() {
			static {
				GLibrary.getLibrary().i1("MjA4");
			}

			@Override
			public void handleMessage(Message msg) {
				// foundMyInfoServer: what=1 the hosts of this phone, what=0 the error text
				if (msg.what == 1 && ((ArrayList<?>) msg.obj).size() > 0) {
					mInfo = (ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>) msg.obj;
					Global.foundMyInfoServerInfoRsp = mInfo;
					nameList = new ArrayList<String>();
					for (FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp info : mInfo) {
						nameList.add(info.getInfo());
					}
					ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(HomeSettingWwwActivity.this, android.R.layout.simple_spinner_item, nameList);
					spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner_setting_www.setAdapter(spinnerAdapter);
					// Once attached, the spinner's first layout selects position 0, which calls
					// setData for the first host.
					spinner_setting_www.setOnItemSelectedListener(new SpinnerSelectedHomeListener());
				} else {
					LogWriter.getInstance().printE("asp", "HomeSettingWwwActivity -> foundMyInfoServer -> " + msg.obj);
				}
			}
		};

		/******************* 网络状态的处理 *************************************/
		int num = Utils.getNetworkType(HomeSettingWwwActivity.this);
		// As the log lines show, -1 is no network, 1 is Wi-Fi and 2 is mobile data. Only -1 shows
		// the dialog.
		if (num == -1) {
			LogWriter.getInstance().printE("Lag", "网络不能连接");
			Utils.dialog(HomeSettingWwwActivity.this);
		} else if (num == 1) {
			// On a fresh instance infoPosition is still -1 here, so the check depends only on
			// getIsConnectMainframe.
			if (infoPosition == -1 || infoPosition == 0) {
				if (!Utils.getIsConnectMainframe(this)) {
					ll_isNull.setVisibility(View.VISIBLE);
					bottom_panel.setVisibility(View.GONE);
					txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
					// Returns before setData, so no progress dialog appears and no fetch starts
					// from onCreate.
					return;
				}
			}
			LogWriter.getInstance().printE("Lag", "wifi连接");
			setData();
		} else if (num == 2) {
			LogWriter.getInstance().printE("Lag", "数据连接");
			ll_isNull.setVisibility(View.VISIBLE);
			bottom_panel.setVisibility(View.GONE);
			txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogWriter.getInstance().print("HomeSettingWwwActivity -> onStart");
		info = new HJT_TERM_GET_WAN_INFO();

		// The host list is fetched only while no host has been picked. Later starts reselect the
		// stored position.
		if (infoPosition == -1) {
			foundMyInfoServer(handler);
		} else {
			spinner_setting_www.setSelection(infoPosition);
		}
		// Then position 0 is selected whichever branch ran.
		spinner_setting_www.setSelection(0);
	}

	/**
	 * Shows the progress dialog, starts the receive service and then the send service for the
	 * fetch, and installs both static result handlers. startService returns at once and the
	 * services' callbacks run later on the main thread, so the handlers assigned below are in
	 * place before those callbacks run.
	 */
	private void setData() {
		// 显示圆圈的刷新状态
		FragmentManager fragmentManager = this.getFragmentManager();
		// Avoids showing a dialog on an activity whose fragment manager is already destroyed.
		if (!fragmentManager.isDestroyed()) {
			dialog = new ZProgressHUD(HomeSettingWwwActivity.this);
			dialog.show();
		}

		// 网络连接
		Intent hJT_TERM_GET_WAN_INFOReceive = new Intent(
				HomeSettingWwwActivity.this,
				HJT_TERM_GET_WAN_INFOReceiveService.class);
		Intent hJT_TERM_GET_WAN_INFO = new Intent(
				HomeSettingWwwActivity.this,
				HJT_TERM_GET_WAN_INFOSendService.class);
		// For a local host the network type is read again. Wi-Fi fetches, and mobile blanks the
		// form and returns before any handler is installed. Any other value starts nothing but
		// still installs the handlers.
		if (isNativeUrl) {
			networkType = Utils.getNetworkType(HomeSettingWwwActivity.this);
			switch (networkType) {
			case 1:
				startService(hJT_TERM_GET_WAN_INFOReceive);
				startService(hJT_TERM_GET_WAN_INFO);
				break;
			case 2:
				LogWriter.getInstance().printE("asp", "当前网络为移动网络");
				wife_name.setText("");
				pwd.setText("");
				spinner.setEnabled(false);
				ll_isNull.setVisibility(View.VISIBLE);
				bottom_panel.setVisibility(View.GONE);
				txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
				return;
			}
		} else {
			// For a remote host the fetch starts whatever the phone's network type is.
			startService(hJT_TERM_GET_WAN_INFOReceive);
			startService(hJT_TERM_GET_WAN_INFO);
		}
		// 网络数据回调
		HJT_TERM_GET_WAN_INFOReceiveService.handler = new Handler(
				new Handler.Callback() {
					static {
						GLibrary.getLibrary().i1("MjA5");
					}

					@Override
					public boolean handleMessage(Message arg0) {
						// The dialog closes on every reply, success or failure.
						if (dialog != null) {
							dialog.cancel();
						}
						// 210 with a payload marks a good fetch. -1 is shown as a timeout, and
						// anything else as a generic failure.
						if (arg0.what == 210 && arg0.obj != null) {
							info = (HJT_TERM_GET_WAN_INFO) arg0.obj;
							wan_status.setText(info.getWan_status_int() == 1 ? "已连接" : "未连接");
							ipaddr.setText(info.getIpaddr_str());
							// 保存时比较这三项，判断是否作了修改
							name = info.getUser_name_str();
							pass = info.getPasswd_str();
							wan_type = "" + info.getWan_type_int();
							wife_name.setText(name);
							pwd.setText(pass);
							wan_type_int = info.getWan_type_int();
							// Fires SpinnerSelectedListener when the position changes, which also
							// updates ll_message.
							spinner.setSelection(wan_type_int);
						} else {
							Utils.makeText(HomeSettingWwwActivity.this, arg0.what == -1 ? "连接主机超时" : "获取上网配置失败");
						}
						return false;
					}
				});
		HJT_TERM_SET_WAN_INFOReceiveService.handler = new Handler(
				new Handler.Callback() {
					static {
						GLibrary.getLibrary().i1("MjEw");
					}

					@Override
					public boolean handleMessage(Message arg0) {
						// Success needs what 0xD3, a payload and code_int 0. The baseline then
						// takes the saved form values, so saving again without edits reports no
						// change.
						if (arg0.what == 0xD3 && arg0.obj != null
								&& ((HJT_TERM_SET_WAN_INFO_RSP) arg0.obj).getCode_int() == 0) {
							rsp = (HJT_TERM_SET_WAN_INFO_RSP) arg0.obj;
							name = wife_name.getText().toString().trim();
							pass = pwd.getText().toString().trim();
							wan_type = "" + wan_type_int;
							Utils.makeText(HomeSettingWwwActivity.this, "设置成功");
						} else {
							Utils.makeText(HomeSettingWwwActivity.this, arg0.what == -1 ? "连接主机超时" : "设置失败");
						}
						return false;
					}
				});
	}

	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
		static {
			GLibrary.getLibrary().i1("MjEy");
		}

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// 0 PPPoE 要填账号密码，1 DHCP 不需要
			wan_type_int = arg2;
			// With DHCP selected the account panel is hidden, but the fields keep their text.
			ll_message.setVisibility(arg2 == 0 ? View.VISIBLE : View.GONE);
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	/**
	 * Reacts to a host pick by deciding between local and remote access and then fetching that
	 * host's WAN info.
	 */
	class SpinnerSelectedHomeListener implements AdapterView.OnItemSelectedListener {
		static {
			GLibrary.getLibrary().i1("MjEx");
		}

		@Override
		public void onItemSelected(AdapterView<?> arg0, View v, int position,
				long id) {
				infoPosition = position;
				// When the test fails for this device's openid, the host is treated as remote and
				// its openid is stored in Global.conn_dev_id_str.
				if (!Utils
						.getNetworkTest(HomeSettingWwwActivity.this,
								Global.foundMyInfoServerInfoRsp.get(position)
										.getDevice_openid())) {
					isNativeUrl = false;
					Global.conn_dev_id_str=Global.foundMyInfoServerInfoRsp.get(position).getDevice_openid();
				} else {
					isNativeUrl = true;
				}
				// Refetches on every selection, including the automatic first one.
				setData();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {
		case R.id.title_back:// 后退
			// The keyboard is hidden before finishing so it does not linger over the next screen.
			Utils.getHideKeyBoard(HomeSettingWwwActivity.this, pwd);
			finish();
			break;
		case R.id.title_edit:
			finish();
			Intent intent = new Intent(HomeSettingWwwActivity.this,
					MainActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_save:// 保存
			// Only the first host, or none picked yet, may be saved. Any other position gets the
			// "not supported remotely" toast.
			if (infoPosition == -1
					|| infoPosition == 0) {
				wifename = wife_name.getText().toString().trim();
				pwdstr = pwd.getText().toString().trim();
				Log.e("asp", "name====" + name
						+ "wan_type=====" + wan_type);
				Log.e("asp",
						"wifename====" + wifename
								+ "wan_type_int=====" + wan_type_int);
				// For example, with "abc" / "123" / type 0 loaded and nothing edited, the screen
				// shows a toast and closes without starting any service.
				if (name.equals(wifename) && pass.equals(pwdstr)
						&& wan_type.equals("" + wan_type_int)) {// 数据没有改
					Utils.makeText(HomeSettingWwwActivity.this, "未作任何修改，请退出",
							2000);
					finish();
				} else {
					// Info is filled before validation, so rejected input still lands in the
					// shared record.
					if (wan_type_int == 0) {// PPPoE
						info.setWan_type_int(wan_type_int);
						info.setPasswd_str(pwdstr);
						info.setUser_name_str(wifename);
						// Checks run in order: empty account, then more than 20 characters, then
						// empty password. A 21-character account stops at the second check.
						if ("".equals(wifename)) {
							Utils.makeText(HomeSettingWwwActivity.this,
									"账号不能为空", 2000);
						} else if (wifename.length() > 20) {
							Utils.makeText(HomeSettingWwwActivity.this,
									"账号不能超过20个字符", 2000);
						} else {
							if ("".equals(pwdstr)) {
								Utils.makeText(HomeSettingWwwActivity.this,
										"密码不能为空", 2000);
							} else {
								Intent hJT_TERM_SET_WAN_INFOReceiveService = new Intent(
										HomeSettingWwwActivity.this,
										HJT_TERM_SET_WAN_INFOReceiveService.class);
								// Receive service first, then send, the same order as the fetch.
								startService(hJT_TERM_SET_WAN_INFOReceiveService);
								Intent hJT_TERM_SET_WAN_INFO = new Intent(
										HomeSettingWwwActivity.this,
										HJT_TERM_SET_WAN_INFOSendService.class);
								startService(hJT_TERM_SET_WAN_INFO);
								Log.e("asp",
										"HJT_TERM_SET_WAN_INFOReceiveService");
							}
						}
					}
					// A separate if, not else. For DHCP only the type is set, and the account and
					// password in info keep their fetched values.
					if (wan_type_int == 1) {// DHCP
						info.setWan_type_int(wan_type_int);
						Intent hJT_TERM_SET_WAN_INFOReceiveService = new Intent(
								HomeSettingWwwActivity.this,
								HJT_TERM_SET_WAN_INFOReceiveService.class);
						startService(hJT_TERM_SET_WAN_INFOReceiveService);
						Intent hJT_TERM_SET_WAN_INFO = new Intent(
								HomeSettingWwwActivity.this,
								HJT_TERM_SET_WAN_INFOSendService.class);
						startService(hJT_TERM_SET_WAN_INFO);
					}
				}
			} else {
				Utils.makeText(HomeSettingWwwActivity.this, "该功能不支持远程操作");
			}

			break;
		case R.id.btn_clean:// 取消
			Utils.getHideKeyBoard(HomeSettingWwwActivity.this, pwd);
			finish();
			break;
		}
	}
}
