/*
 * Reads and saves a host's internet access mode, which is either regular or enhanced. onCreate
 * passes a Handler to foundMyInfoServer, and that Handler fills a spinner with the hosts. Then,
 * depending on the network type, it either calls setData or hides the form behind a remote-access
 * notice. setData starts the get-mode services and puts the reply handler in the static
 * HJT_TERM_GET_WIFI_MODEReceiveService.handler, and that handler checks one of the two radio
 * buttons. onCheckedChanged records the choice in the static radioid, and the save button starts
 * the set-mode services. Picking another host updates ConstantUtil.sn and ip and runs setData
 * again.
 */
package com.zenviren.jiankong_e;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_WIFI_MODEReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_WIFI_MODESendService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_SET_WIFI_MODEReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_SET_WIFI_MODESendService;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.ZProgressHUD;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;
import com.zenvelix.hex.bean.HJT_TERM_GET_WIFI_MODE;

import java.util.ArrayList;
import java.util.List;

public class HomeSettingModelActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private RadioGroup radioGroup;
	private LinearLayout bottom_panel;
	private LinearLayout btn_save, btn_clean, linear_home1, ll_isNull;
	private List<String> nameList;
	private RadioButton common;
	private TextView txt_isNull;
	private RadioButton heighten;
	private int mode_int;
	private HJT_TERM_GET_WIFI_MODE mode;
	/**
	 * 0 for the regular button and 1 for the enhanced one. The field is public and static, so its
	 * value outlives this activity.
	 */
	public static int radioid;
	private Handler handler;
	private ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> mInfo;
	/**
	 * Index of the chosen host in both mInfo and the spinner; -1 means no host has been chosen
	 * yet, and onCreate then fetches the host list.
	 */
	private int infoPosition = -1;
	private Spinner spinner;
	/**
	 * Stays true until the first onItemSelected call, which the spinner makes on its own after the
	 * adapter is set; that call must not start a second setData.
	 */
	public boolean isSystemFirstSpinner = true;
	/**
	 * Static flag: when true, setData checks the network type before starting the services. The
	 * spinner sets it for each host, and onDestroy resets it to true.
	 */
	public static boolean isNativeUrl = true;
	private ZProgressHUD dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeSettingModelActivity -> onCreate");
		// requestWindowFeature has to come before setContentView, otherwise Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.home_setting_model);
		sm.pushActivity(this);
		Utils.mActivity = this;
		Utils.getNet(this);
		Button title_back = (Button) findViewById(R.id.title_back);// 返回
		Button title_edit = (Button) findViewById(R.id.title_edit);
		title_back.setOnClickListener(this);
		title_edit.setOnClickListener(this);
		TextView title_text = (TextView) findViewById(R.id.title_text);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		common = (RadioButton) findViewById(R.id.common);// 常规界面
		bottom_panel = (LinearLayout) findViewById(R.id.bottom_panel);
		heighten = (RadioButton) findViewById(R.id.heighten);// 提高界面
		btn_save = (LinearLayout) findViewById(R.id.btn_save);// 保存设置
		btn_clean = (LinearLayout) findViewById(R.id.btn_clean);
		spinner = (Spinner) findViewById(R.id.spinner_home_setting_model);
		linear_home1 = (LinearLayout) findViewById(R.id.linear_home1);
		ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
		ll_isNull.setOnClickListener(this);
		txt_isNull = (TextView) findViewById(R.id.txt_isNull);
		radioGroup.setOnCheckedChangeListener(this);
		btn_save.setOnClickListener(this);
		btn_clean.setOnClickListener(this);

		title_text.setText("上网模式设置");
		/* 初始刷新数据界面 */

		handler = new Handler() {

			static {
				GLibrary.getLibrary().i1("MTkz");
			}

			// The && short-circuits, so msg.obj is cast to a list only when what is 1. A what of 1
			// with an empty list goes to the else branch and logs that empty list.
			@Override
			public void handleMessage(Message msg) {
				// foundMyInfoServer: what=1 the hosts of this phone, what=0 the error text
				if (msg.what == 1 && ((ArrayList<?>) msg.obj).size() > 0) {
					mInfo = (ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>) msg.obj;
					nameList = new ArrayList<String>();
					for (FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp info : mInfo) {
						nameList.add(info.getInfo());
					}
					// The spinner lists each host's info text in mInfo order, so a spinner
					// position can be used directly as an index into mInfo in
					// SpinnerSelectedHomeListener.
					ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(HomeSettingModelActivity.this, android.R.layout.simple_spinner_item, nameList);
					spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner.setAdapter(spinnerAdapter);
					// Setting the adapter makes the spinner select position 0 by itself; the
					// listener treats that call as the first one and does not reload.
					spinner.setOnItemSelectedListener(new SpinnerSelectedHomeListener());
				} else {
					LogWriter.getInstance().printE("asp", "HomeSettingModelActivity -> foundMyInfoServer -> " + msg.obj);
				}
			}
		};
		if (infoPosition == -1) {
			foundMyInfoServer(handler);

		} else {
			try {
				spinner.setSelection(infoPosition);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// As the log texts show, -1 means no connection and opens Utils.dialog, 1 means wifi and 2
		// means mobile data. Any other value leaves the form as it is and loads nothing.
		int num = Utils.getNetworkType(this);
		if (num == -1) {
			LogWriter.getInstance().printE("Lag", "网络不能连接");
			Utils.dialog(this);
		} else if (num == 1) {
			// On wifi, when no host or the first host is selected, Utils.getIsConnectMainframe
			// must return true before loading; otherwise the remote-access notice replaces the
			// form.
			if (infoPosition == -1 || infoPosition == 0) {
				if (Utils.getIsConnectMainframe(this)) {
					LogWriter.getInstance().printE("Lag", "wifi连接");
					setData();
				} else {
					ll_isNull.setVisibility(View.VISIBLE);
					linear_home1.setVisibility(View.GONE);
					txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
				}
			} else {
				LogWriter.getInstance().printE("Lag", "wifi连接");
				setData();
			}
		} else if (num == 2) {
			LogWriter.getInstance().printE("Lag", "数据连接");
			ll_isNull.setVisibility(View.VISIBLE);
			linear_home1.setVisibility(View.GONE);
			txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
		}
	}

	/**
	 * 初始化数据请求
	 */
	private void setData() {
		// The progress dialog is created only when the fragment manager is not destroyed. dialog
		// can therefore be null or still hold an earlier instance, so both cancel sites check it
		// for null.
		FragmentManager fm = getFragmentManager();
		if (!fm.isDestroyed()) {
			dialog = new ZProgressHUD(this);
			dialog.show();
		}
		Intent service = new Intent(this, HJT_TERM_GET_WIFI_MODEReceiveService.class);
		Intent service2 = new Intent(this, HJT_TERM_GET_WIFI_MODESendService.class);
		// With isNativeUrl true, only wifi starts the services. Mobile data closes the dialog, shows
		// the notice and returns before the reply handler is installed.
		if (isNativeUrl) {
			int num1 = Utils.getNetworkType(this);
			// A network type other than 1 or 2 starts no service here, but the reply handler below
			// is still installed.
			switch (num1) {
			case 1:
				// 开启请求服务
				startService(service);
				// 请求上网模式状态
				startService(service2);
				break;
			case 2:
				LogWriter.getInstance().printE("asp", "当前网络为移动网络");
				if (dialog != null) {
					dialog.cancel();
				}
				ll_isNull.setVisibility(View.VISIBLE);
				linear_home1.setVisibility(View.GONE);
				txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
				return;
			}
		} else {
			// 开启请求服务
			startService(service);
			// 请求上网模式状态
			startService(service2);
		}
		// The Handler is built on the calling main thread, so replies run on the UI thread, where
		// the radio buttons may be changed.
		Handler handlerInitial = new Handler(new Handler.Callback() {

			static {
				GLibrary.getLibrary().i1("MTk0");
			}

			@Override
			public boolean handleMessage(Message msg) {
				if (dialog != null) {
					dialog.cancel();
				}
				// Only code 206 with a payload counts as a reply. Any other message, including 206
				// with a null obj, shows a toast: -1 as a host timeout and every other code as a
				// failed read.
				if (msg.what == 206 && msg.obj != null) {
					mode = (HJT_TERM_GET_WIFI_MODE) msg.obj;
					// Every mode_int other than 1, not only 0, checks the regular button.
					mode_int = mode.getMode_int();
					// 0 常规，1 增强；选中时 onCheckedChanged 记下 radioid
					if (mode_int == 1) {
						heighten.setChecked(true);
					} else {
						common.setChecked(true);
					}
				} else {
					Utils.makeText(HomeSettingModelActivity.this, msg.what == -1 ? "连接主机超时" : "获取上网模式失败");
				}
				// Returning false lets the Handler also run its own handleMessage, which a plain
				// Handler leaves empty.
				return false;
			}
		});
		// This is a static field, so the service's replies go to the handler of the latest setData
		// call, and each later call replaces it.
		HJT_TERM_GET_WIFI_MODEReceiveService.handler = handlerInitial;

	}

	public void onClick(View view) {
		Intent service;
		Intent service1;
		switch (view.getId()) {
		case R.id.ll_isNull:
			LogWriter.getInstance().print("当前为不可点击状况...无任何效果");
			break;
		case R.id.title_back:
			finish();
			break;
		case R.id.title_edit:
			// finish() only marks the screen to close, so startActivity still runs from it next.
			finish();
			Intent i = new Intent(this, MainActivity.class);
			startActivity(i);

			break;
		case R.id.btn_save:

			// The set-mode receive service starts before the send service, the same order as the
			// get-mode pair in setData. Unlike setData, no network or host check is made here.
			service1 = new Intent(this, HJT_TERM_SET_WIFI_MODEReceiveService.class);
			startService(service1);
			/* 设置上网模式状态 */
			service = new Intent(this, HJT_TERM_SET_WIFI_MODESendService.class);
			startService(service);
			break;
		case R.id.btn_clean:
			finish();
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		LogWriter.getInstance().print("HomeSettingModelActivity -> onCheckedChanged");
		// The group's checked id is read instead of checkedId. A cleared group returns -1, which
		// falls to default and leaves radioid unchanged.
		int checkedRadioButtonId = group.getCheckedRadioButtonId();
		switch (checkedRadioButtonId) {
		case R.id.common:
			LogWriter.getInstance().printE("asp", "common");
			radioid = 0;
			break;
		case R.id.heighten:
			LogWriter.getInstance().printE("asp", "heighten");
			radioid = 1;
			break;
		default:
			break;

		}

	}

	/**
	 * 选择主机时触发的事件
	 */
	class SpinnerSelectedHomeListener implements AdapterView.OnItemSelectedListener {

		static {
			GLibrary.getLibrary().i1("MTk1");
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// 第一次是spinner自己选中，再次设置列表时也会选中同一项：数据已在打开时请求
			boolean reload = !isSystemFirstSpinner && position != infoPosition;
			// Example: the spinner's own first call at position 0 gives reload false and only
			// stores host 0. The user then picking position 2 gives true, and picking 2 again
			// gives false.
			infoPosition = position;
			// sn and ip are written on every selection, including the first, before any reload
			// happens.
			ConstantUtil.sn = mInfo.get(position).getSn();
			ConstantUtil.ip = mInfo.get(position).getIp();
			if (reload) {
				// Utils.getNetworkTest, given this host's device_openid, sets isNativeUrl, which
				// setData then reads.
				isNativeUrl = Utils.getNetworkTest(HomeSettingModelActivity.this, mInfo.get(position).getDevice_openid());
				// The form is shown again before setData runs, and setData hides it again if it
				// finds mobile data.
				ll_isNull.setVisibility(View.GONE);
				linear_home1.setVisibility(View.VISIBLE);
				setData();
			}
			isSystemFirstSpinner = false;
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		LogWriter.getInstance().print("HomeSettingModelActivity -> onResume");
		XGPushManager.onActivityStarted(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogWriter.getInstance().print("HomeSettingModelActivity -> onPause");
		XGPushManager.onActivityStoped(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resetting the static flag keeps a host choice made here from affecting the next time
		// this screen opens.
		isNativeUrl = true;
	}
}
