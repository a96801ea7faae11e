/*
 * Shows the WiFi access devices of the chosen host, grouped and ordered, and lets the user switch
 * hosts with a spinner. onCreate builds the views and calls getNetData, which checks the network
 * type and, when allowed, calls setData. setData installs a reply callback in
 * HJT_TERM_GET_ALLReceiveService.handler and then starts the receive and send services. The
 * callback splits the reply into three static lists and binds them to the list view. onStart asks
 * foundMyInfoServer for the user's hosts, and the spinner listener stores the chosen host's sn and
 * ip in ConstantUtil before it fetches again.
 */
package com.zenviren.jiankong_e;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.HJT_TERM_GET_ALLAdapter;
import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_ALLReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_ALLSendService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_NOTIFY_NEWReceiveService;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Session;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.ZProgressHUD;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;
import com.zenvelix.hex.bean.HJT_TERM_GET_ALL;
import com.zenvelix.hex.commonbean.HJT_TERM_QUERY_RSP_INFO;

import java.util.ArrayList;
import java.util.List;

public class HomeWifiListActivity extends BaseActivity implements
		View.OnClickListener {
	private HJT_TERM_GET_ALL mode;
	/**
	 * Static and reset to true in onDestroy; a user host change sets it from Utils.getNetworkTest.
	 * setData reads it: while it is true, a mobile data connection blocks the device request.
	 */
	public static boolean isNativeUrl = true;
	private Spinner spinner;
	private LinearLayout ll_isNull;// 没设备显示的布局
	private ListView lv_access1;
	/**
	 * Set to true in onStart and back to false in onDestroy; it is static so other classes can
	 * read it.
	 */
	public static boolean isActivity = false;
	private LinearLayout bottom_panel;
	private Handler handler;
	private ZProgressHUD dialog;
	/**
	 * The display order is all group 1 entries, then group 2, then group 3; onItemClick uses the
	 * clicked position as an index into this list, so it must stay in the same order as the
	 * adapter.
	 */
	public static List<HJT_TERM_QUERY_RSP_INFO> infoList = new ArrayList<HJT_TERM_QUERY_RSP_INFO>();
	public static List<HJT_TERM_QUERY_RSP_INFO> infoList1 = new ArrayList<HJT_TERM_QUERY_RSP_INFO>();
	public static List<HJT_TERM_QUERY_RSP_INFO> infoList2 = new ArrayList<HJT_TERM_QUERY_RSP_INFO>();
	public static List<HJT_TERM_QUERY_RSP_INFO> infoList3 = new ArrayList<HJT_TERM_QUERY_RSP_INFO>();
	/**
	 * -1 means no host has been chosen yet. onStart then queries the hosts instead of restoring a
	 * selection, and getNetData treats it like position 0.
	 */
	private int infoPosition = -1;
	public static int count = 0;
	private TextView txt_isNull;
	/**
	 * True until the first onItemSelected call, which the spinner makes on its own once the
	 * adapter is set; onDestroy sets it back to true.
	 */
	public boolean isSystemFirstSpinner = true;// 自动弹出的spinner
	public static Context context = null;
	private ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> mInfo;
	private List<String> nameList;
	private boolean isselect = false;
	/**
	 * Set to false when the remote-access message is shown; bottom_panel clicks then show a toast
	 * instead of opening the add screen.
	 */
	private boolean isAddClick=true;
	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeWifiListActivity -> onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_wifi_list);
		sm.pushActivity(this);
		Utils.mActivity = this;
		// Loads the saved host sn before any request, so the first fetch goes to the last used
		// host.
		ConstantUtil.sn = Session.getSn(this);
		Log.e("asp", "ConstantUtil.sn====" + ConstantUtil.sn);
		context = this;
		count = 0;
		// setView must run before getNetData, because the else branches there and in setData write
		// to ll_isNull, txt_isNull and bottom_panel.
		setView();
		getNetData();
	}

	/**
	 * Network type -1 shows the no-network dialog, and 1 (WiFi) fetches only under the condition
	 * below. 2 (mobile) always calls setData, which can still refuse when isNativeUrl is true. Any
	 * other value does nothing.
	 */
	private void getNetData() {
		int num = Utils.getNetworkType(context);
		if (num == -1) {
			LogWriter.getInstance().printE("Lag","网络不能连接");
			Utils.dialog(context);
		} else if (num == 1){//wifi连接
			// 已选其他小区，或物理ip获取成功时才请求网络
			if ((infoPosition != -1 && infoPosition != 0) || Utils.getIsConnectMainframe(HomeWifiListActivity.this)){
				// Example: infoPosition is -1 and Utils.getIsConnectMainframe returns false, so
				// the else branch shows the remote-access message and no request is made.
				LogWriter.getInstance().printE("Lag","wifi连接");
				FragmentManager fm =getFragmentManager();
				// The progress HUD is skipped once the activity's fragment manager is destroyed;
				// setData's callback cancels it only when it is not null.
				if (!fm.isDestroyed()){
					dialog = new ZProgressHUD(this);
					dialog.show();
				}
				count = 0;
				isselect = true;
				setData();
			}else{
				// 0 is View.VISIBLE.
				ll_isNull.setVisibility(0);
				bottom_panel.setVisibility(View.GONE);
				isAddClick = false;
				lv_access1.setVisibility(View.GONE);
				txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
			}
		} else if(num==2) {//数据连接
			LogWriter.getInstance().printE("Lag","数据连接");
			FragmentManager fm =getFragmentManager();
			if (!fm.isDestroyed()){
				dialog = new ZProgressHUD(this);
				dialog.show();
			}
			count = 0;
			isselect = true;
			setData();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogWriter.getInstance().print("HomeWifiListActivity -> onNewIntent");
		// Restarts both services without installing a new callback, so the reply goes to whatever
		// setData last stored in HJT_TERM_GET_ALLReceiveService.handler.
		setIntent(intent);
		Intent intent2 = new Intent(this, HJT_TERM_GET_ALLReceiveService.class);
		Intent intent3 = new Intent(this, HJT_TERM_GET_ALLSendService.class);
		startService(intent2);
		startService(intent3);
	}

	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onStart() {
		super.onStart();
		isActivity = true;
		// On later starts the saved position is reapplied. The listener reloads only when the
		// position differs from infoPosition, so this restores the view without fetching again.
		if (infoPosition == -1) {
			foundMyInfoServer(handler);// 获取用户ID及所属小区相关信息
		} else {
			spinner.setSelection(infoPosition);
		}
	}

	private void setView() {
		// 设置标题
		Button title_back = (Button) findViewById(R.id.title_back);
		Button title_edit = (Button) findViewById(R.id.title_edit);
		TextView title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("WIFI设备");
		title_back.setOnClickListener(this);
		title_edit.setOnClickListener(this);
		lv_access1 = (ListView) findViewById(R.id.lv_access1);
		bottom_panel = (LinearLayout) findViewById(R.id.bottom_panel);
		bottom_panel.setOnClickListener(this);
		txt_isNull = (TextView) findViewById(R.id.txt_isNull);
		ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
		lv_access1.setVerticalScrollBarEnabled(false);
		spinner = (Spinner) findViewById(R.id.spinner_home_wifi_list);
		// Clears notification 555 from the notify service's manager when the list is opened.
		if (HJT_TERM_NOTIFY_NEWReceiveService.mNotificationManager != null)
			HJT_TERM_NOTIFY_NEWReceiveService.mNotificationManager.cancel(555);
		lv_access1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			static {
				GLibrary.getLibrary().i1("MjI1");
			}

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The clicked position is sent under both "id" and "index", and isNativeUrl under
				// both "isNativeUrl" and "isNative". The MAC comes from infoList at that same
				// position.
				Intent intent = new Intent(HomeWifiListActivity.this, HomeWifiJieruActivity.class);
				intent.putExtra("SN", ConstantUtil.sn);
				intent.putExtra("isNativeUrl", isNativeUrl);
				intent.putExtra("id", arg2);
				intent.putExtra("isNative", isNativeUrl);
				intent.putExtra("index", arg2);
				intent.putExtra("itemMac", infoList.get(arg2).getMac());
				startActivity(intent);
			}
		});

		handler = new Handler() {
			static {
				GLibrary.getLibrary().i1("MjI2");
			}

			@Override
			public void handleMessage(Message msg) {
				// foundMyInfoServer: what=1 the hosts of this phone, what=0 the error text
				if (msg.what == 1 && ((ArrayList<?>) msg.obj).size() > 0) {
					mInfo = (ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>) msg.obj;
					nameList = new ArrayList<String>();
					for (FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp info : mInfo) {
						nameList.add(info.getInfo());
					}
					ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(HomeWifiListActivity.this, android.R.layout.simple_spinner_item, nameList);
					spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner.setAdapter(spinnerAdapter);
					// The listener is attached after the adapter, and the spinner then fires a
					// first selection by itself; isSystemFirstSpinner keeps that call from
					// reloading.
					spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
				} else {
					LogWriter.getInstance().printE("asp", "HomeWifiListActivity -> foundMyInfoServer -> " + msg.obj);
				}
			}
		};
	}

	private void setData() {
		Log.e("asp", "setData()setData()setData()setData()setData()");
		/** 先判断当前操网 */
		HJT_TERM_GET_ALLReceiveService.handler = new Handler(new Handler.Callback() {
			static {
				GLibrary.getLibrary().i1("MjI3");
			}

			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public boolean handleMessage(Message msg) {
				// The HUD is cancelled on every reply, including errors and timeouts.
				if (dialog != null) {
					dialog.cancel();
				}
				if (msg.what == 204 && msg.obj != null) {
					mode = (HJT_TERM_GET_ALL) msg.obj;
					// 未授权的、在线的、离线的设备各自按角色排序
					infoList1 = new ArrayList<HJT_TERM_QUERY_RSP_INFO>();
					infoList2 = new ArrayList<HJT_TERM_QUERY_RSP_INFO>();
					infoList3 = new ArrayList<HJT_TERM_QUERY_RSP_INFO>();
					// Example: is_allowed 0 goes to group 1 whatever its connection state; allowed
					// with is_connected 1 goes to group 2; allowed and not connected goes to group
					// 3.
					for (HJT_TERM_QUERY_RSP_INFO info : mode.getList()) {
						if (info.getIs_allowed_int() == 0) {
							infoList1.add(info);
						} else if (info.getIs_connected_int() == 1) {
							infoList2.add(info);
						} else {
							infoList3.add(info);
						}
					}
					// getsort also drops any entry whose role is not 1 to 4, so the total can be
					// smaller than the reply list.
					infoList1 = getsort(infoList1);
					infoList2 = getsort(infoList2);
					infoList3 = getsort(infoList3);
					infoList = new ArrayList<HJT_TERM_QUERY_RSP_INFO>(infoList1);
					infoList.addAll(infoList2);
					infoList.addAll(infoList3);
				}
				// When what is not 204, infoList keeps its old contents but this branch is still
				// skipped. A timeout (-1) shows the timeout text, and any other failure or an
				// empty list shows the no-devices text.
				if (msg.what == 204 && msg.obj != null && infoList.size() > 0) {
					ll_isNull.setVisibility(View.GONE);
					lv_access1.setVisibility(View.VISIBLE);
					// The adapter gets the combined list along with the three group sizes and the
					// total.
					lv_access1.setAdapter(new HJT_TERM_GET_ALLAdapter(HomeWifiListActivity.this, infoList,
							infoList1.size(), infoList2.size(), infoList3.size(), infoList.size()));
				} else {
					ll_isNull.setVisibility(View.VISIBLE);
					lv_access1.setVisibility(View.GONE);
					txt_isNull.setText(msg.what == -1 ? "连接主机超时" : "暂无接入设备");
				}
				// Returning false lets the Handler's own handleMessage run too; for this plain
				// Handler that does nothing.
				return false;
			}
		});
		// The services start only after the callback is installed, so their reply finds the new
		// handler.
		Intent intent2 = new Intent(this, HJT_TERM_GET_ALLReceiveService.class);
		Intent intent3 = new Intent(this, HJT_TERM_GET_ALLSendService.class);

		// With isNativeUrl true, WiFi starts both services and mobile data shows the remote-access
		// message, while other types start nothing. With it false, both services always start.
		if (isNativeUrl) {
			int num = Utils.getNetworkType(this);
			switch (num) {
			case 1:
				startService(intent2);
				startService(intent3);
				break;
			case 2:
				LogWriter.getInstance().printE("asp", "当前网络为移动网络");
				if (dialog != null) {
					dialog.cancel();
				}
				ll_isNull.setVisibility(View.VISIBLE);
				bottom_panel.setVisibility(View.GONE);
				isAddClick = false;
				lv_access1.setVisibility(View.GONE);
				txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
				break;
			}
		} else {
			startService(intent2);
			startService(intent3);
		}

	}

	/**
	 * Builds a new list in four passes, one for each role 1 to 4, and keeps the input order within
	 * a role. Example: roles [3,1,5,1] give [1,1,3], and the role 5 entry is dropped.
	 */
	private List<HJT_TERM_QUERY_RSP_INFO> getsort(
			List<HJT_TERM_QUERY_RSP_INFO> infoList) {
		List<HJT_TERM_QUERY_RSP_INFO> tempList = new ArrayList<HJT_TERM_QUERY_RSP_INFO>();
		for (int i = 0; i < infoList.size(); i++) {
			if (infoList.get(i).getRole_int() == 1) {
				tempList.add(infoList.get(i));
			}
		}
		for (int i = 0; i < infoList.size(); i++) {
			if (infoList.get(i).getRole_int() == 2) {
				tempList.add(infoList.get(i));
			}
		}
		for (int i = 0; i < infoList.size(); i++) {
			if (infoList.get(i).getRole_int() == 3) {
				tempList.add(infoList.get(i));
			}
		}
		for (int i = 0; i < infoList.size(); i++) {
			if (infoList.get(i).getRole_int() == 4) {
				tempList.add(infoList.get(i));
			}
		}
		return tempList;
	}

	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
		static {
			GLibrary.getLibrary().i1("MjI4");
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View v, int position,
									   long id) {
			// 第一次是spinner自己选中，再次设置列表时也会选中同一项：列表已在 getNetData 中请求
			boolean reload = !isSystemFirstSpinner && position != infoPosition;
			infoPosition = position;
			// sn and ip are updated even without a reload, so later requests and item clicks use
			// the selected host.
			ConstantUtil.sn = mInfo.get(position).getSn();
			ConstantUtil.ip = mInfo.get(position).getIp();
			if (reload) {
				// isNativeUrl must be set before getNetData, because setData branches on it.
				isNativeUrl = Utils.getNetworkTest(HomeWifiListActivity.this, mInfo.get(position).getDevice_openid());
				getNetData();
			}
			isSystemFirstSpinner = false;
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
			case R.id.bottom_panel:
				if(isAddClick==true){
					intent = new Intent(HomeWifiListActivity.this,
							HomeWifiAddActivity.class);
					startActivity(intent);
				}else{
					Utils.makeText(this,"操作不能继续,原因:IP获取失败");
				}

				break;
			case R.id.title_back:
				finish();
				break;
			// Closes this screen and opens MainActivity.
			case R.id.title_edit:
				finish();
				intent = new Intent(HomeWifiListActivity.this, MainActivity.class);
				startActivity(intent);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on back press but still passes the key to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onResume() {
		super.onResume();
		LogWriter.getInstance().print("HomeWifiListActivity -> onResume");
		// Pairs with onActivityStoped in onPause.
		XGPushManager.onActivityStarted(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogWriter.getInstance().print("HomeWifiListActivity -> onPause");
		XGPushManager.onActivityStoped(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Static state is reset so a new instance starts with no saved host mode. Pending handler
		// messages are removed and the HUD is dismissed, so nothing touches the views after
		// destruction.
		isSystemFirstSpinner = true;
		context = null;
		if (nameList != null) {
			nameList.clear();
		}
		if (mInfo != null) {
			mInfo.clear();
		}
		isActivity = false;
		isNativeUrl = true;
		handler.removeCallbacksAndMessages(null);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

}
