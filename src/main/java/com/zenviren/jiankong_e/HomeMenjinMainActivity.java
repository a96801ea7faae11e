/*
 * Shows the door stations of the chosen residential compound and lets the user monitor one, call
 * the management center or open the call log. On create it posts the stored MAC to fetch the
 * compound list, which reaches setInfo through the two runnables and fills the spinner. setDate
 * puts Handlers into the static handler1 fields of the receive services, then starts receive/send
 * service pairs. Each reply arrives as a Message whose obj is a response bean. Monitor and center
 * replies make Linphone invite the returned address, and a one-second timer watches the call count
 * to send a close-monitor or call-drop request after hang-up. Public static flags (isNativeUrl,
 * isWuYe, isJianShi, isNot, nameString) carry the session state between these steps.
 */
package com.zenviren.jiankong_e;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.HomeMenJinMainAdapter;
import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.hjtinterface.HJTInterface;
import com.zenviren.jiankong_e.service.msg.MobileCallDropReceiveService;
import com.zenviren.jiankong_e.service.msg.MobileCallDropSendService;
import com.zenviren.jiankong_e.service.msg.MobileCloseMonitorReceiveService;
import com.zenviren.jiankong_e.service.msg.MobileCloseMonitorSendService;
import com.zenviren.jiankong_e.service.msg.MobileGetCenterInfoReceiveService;
import com.zenviren.jiankong_e.service.msg.MobileGetCenterInfoSendService;
import com.zenviren.jiankong_e.service.msg.MobileGetDoorReceiveService;
import com.zenviren.jiankong_e.service.msg.MobileGetDoorSendService;
import com.zenviren.jiankong_e.service.msg.MobileMonitorReceiveService;
import com.zenviren.jiankong_e.service.msg.MobileMonitorSendService;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.ScreenManager;
import com.zenviren.jiankong_e.util.Session;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.ZProgressHUD;
import com.gdog.GLibrary;
import com.google.gson.Gson;
import com.tencent.android.tpush.XGPushManager;
import com.zenvelix.hex.bean.call.MobileGetCenterInfo_RSP;
import com.zenvelix.hex.bean.call.MobileGetDoorInfo_RSP;
import com.zenvelix.hex.bean.call.MobileMonitor_RSP;
import com.zenvelix.hex.commonbean.DEVICS_HOST_LIST;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.linphone.LinphoneManager;
import org.linphone.LinphonePreferences;
import org.linphone.core.LinphoneCore;

public class HomeMenjinMainActivity extends Activity implements View.OnClickListener {
	private HomeMenJinMainAdapter adapter;
	private Spinner spinner;
	private List<String> nameList;
	private ListView lv_menjin;
	private LinearLayout bottom_panel;
	/**
	 * Door stations from the last successful door reply; the list adapter is built on it.
	 */
	private List<DEVICS_HOST_LIST> info_list;
	/**
	 * True while the current session is a management-center call, so the timer sends call-drop
	 * instead of close-monitor.
	 */
	public static boolean isWuYe = false;
	public static boolean isHUJIAO = false;
	public static boolean isQUXIAO = false;
	/**
	 * Compound list whose indexes match the spinner and nameList; index 0 is the local compound.
	 */
	private ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> mInfo;

	/**
	 * Spinner position, or -1 before any selection; both -1 and 0 count as the local compound for
	 * the call and log buttons.
	 */
	private int infoPosition = -1;

	public ScreenManager sm = ScreenManager.getScreenManager();
	/**
	 * Time in ms of the last accepted click, shared by call, log and getMonitor, so a click on any
	 * of them within 2000 ms of an accepted one is ignored. Example: accepted at 10000, a click at
	 * 11500 gives 1500 and is dropped; one at 12100 is accepted and t1 becomes 12100.
	 */
	long t1 = 0L;
	/**
	 * Cleared by the first spinner callback, so only the automatic selection made when the adapter
	 * is set is skipped.
	 */
	public boolean isSystemFirstSpinner = true;
	/**
	 * Latest instance; the runnables cast it back to reach setInfo, so it has to be set before
	 * foundMyInfoServer runs.
	 */
	public static Context context;
	private ZProgressHUD dialog;

	/**
	 * True while the session is a monitor, so the timer sends close-monitor after hang-up.
	 */
	public static boolean isJianShi = false;
	/**
	 * True while a monitor or center call is expected; the timer acts only while it is set and
	 * clears it after sending once.
	 */
	public static boolean isNot = false;
	/**
	 * Monitor target name; getMonitor refuses to start while it is null or empty.
	 */
	public static String nameString;

	private LinphonePreferences mPrefs;

	private String urlString;
	/**
	 * Becomes false when a remote compound is chosen, and goes back to true only in onDestroy;
	 * being static, it carries over between instances.
	 */
	public static boolean isNativeUrl = true;// 判断是否是内网环境

	private TextView txt_isNull;
	private LinearLayout ll_isNull;
	/** setTimer 的定时器，onDestroy 时取消 */
	private Timer timer;

	@Override
	protected void onResume() {
		super.onResume();
		LogWriter.getInstance().print("HomeMenjinMainActivity -> onResume");
		// Paired with onActivityStoped in onPause for the push SDK.
		XGPushManager.onActivityStarted(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogWriter.getInstance().print("HomeMenjinMainActivity -> onPause");
		XGPushManager.onActivityStoped(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		LogWriter.getInstance().print("HomeMenjinMainActivity -> onCreate");
		setContentView(R.layout.home_menjin_main);

		// Default sn from the session; a spinner selection later overwrites it with the chosen
		// compound's sn.
		ConstantUtil.sn = Session.getSn(this);
		sm.pushActivity(HomeMenjinMainActivity.this);

		LinphoneManager.getLc().enableSpeaker(true);

		// Static, so a target left by an earlier instance is cleared here.
		nameString = null;
		Utils.mActivity = this;
		Button titleBack = (Button) findViewById(R.id.title_back);
		Button titleEdit = (Button) findViewById(R.id.title_edit);
		LinearLayout bottom_02 = (LinearLayout) findViewById(R.id.bottom_02);
		LinearLayout bottom_03 = (LinearLayout) findViewById(R.id.bottom_03);
		TextView title_text = (TextView) findViewById(R.id.title_text);
		spinner = (Spinner) findViewById(R.id.spinner_home_menjin); // 控制列表(当前小区)
		lv_menjin = (ListView) findViewById(R.id.lv_menjin);
		lv_menjin.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		bottom_panel = (LinearLayout) findViewById(R.id.bottom_panel);
		txt_isNull = (TextView) findViewById(R.id.txt_isNull);
		ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
		title_text.setText("监视开锁");

		// The timer's first check runs 3 s later, then once a second.
		setTimer();

		titleBack.setOnClickListener(this);
		titleEdit.setOnClickListener(this);
		bottom_02.setOnClickListener(this);
		bottom_03.setOnClickListener(this);

		try {
			isHUJIAO = false;
			isQUXIAO = false;
			// On a new instance infoPosition is -1, so the compound list is queried here.
			if (infoPosition == -1) {
				foundMyInfoServer(); // 查询所有小区
			} else {
				spinner.setSelection(infoPosition);
			}

			// 判断连接状态
			int num = Utils.getNetworkType(this);
			if (num == -1) {
				// 网络不能连接
				FragmentManager fm3 = this.getFragmentManager();// 判断Activity是否挂了
				if (!fm3.isDestroyed()) {// activity没挂了
					if (dialog != null)
						dialog.cancel();
				}
				LogWriter.getInstance().printE("Lag", "网络不能连接");
				Utils.dialog(this);
			} else if (num == 1) {
				// WIFI
				if (infoPosition == 0 || infoPosition == -1) {
					if (Utils.getIsConnectMainframe(this)) { // 网络可以连接
						LogWriter.getInstance().printE("Lag", "wifi连接");
						setDate();
					} else { // 无法连接主机
						ll_isNull.setVisibility(View.VISIBLE);
						lv_menjin.setVisibility(View.GONE);
						bottom_panel.setVisibility(View.GONE);
						txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
					}
				} else {
					LogWriter.getInstance().printE("Lag", "wifi连接");
					setDate();
				}

			} else if (num == 2) {
				// 移动网络
				FragmentManager fm3 = this.getFragmentManager();// 判断Activity是否挂了
				if (!fm3.isDestroyed()) {// activity没挂了
					if (dialog != null)
						dialog.cancel();
				}
				LogWriter.getInstance().printE("Lag", "数据连接");
				ll_isNull.setVisibility(View.VISIBLE);
				lv_menjin.setVisibility(View.GONE);
				bottom_panel.setVisibility(View.GONE);
				txt_isNull.setText("当前正在远程网络访问,请切换小区访问");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		LogWriter.getInstance().print("HomeMenjinMainActivity -> onDestroy");
		// The task also cancels itself once isFinishing is true.
		timer.cancel();
		// Resets the static flag so the next instance starts out local.
		isNativeUrl = true;
		if (nameList != null) {
			nameList.clear();
		}

		if (mInfo != null) {
			mInfo.clear();
		}

	}

	@Override
	protected void onStart() {
		LogWriter.getInstance().print("HomeMenjinMainActivity -> onStart");
		super.onStart();
	}

	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
		static {
			GLibrary.getLibrary().i1("MTY2");
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View v, int position,
				long id) {
			// The global sn and ip switch to the chosen compound before any branch below,
			// including on the skipped first callback.
			infoPosition = position;
			ConstantUtil.sn = mInfo.get(position).getSn();
			ConstantUtil.ip = mInfo.get(position).getIp();
			// 设置列表时系统自动选中的第0项不算切换
			if (isSystemFirstSpinner) {
				isSystemFirstSpinner = false;
				return;
			}
			// 第0项为本小区（内网），其他小区为远程
			dataCallBack.getMonitorListener(position == 0 ? "00" : "01");
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

	}

	// 远程和内网的监听接口
	HJTInterface dataCallBack = new HJTInterface() {
		static {
			GLibrary.getLibrary().i1("MTI2OA==");
		}

		@Override
		public void getMonitorListener(String monitorCode) {
			switch (monitorCode) {
			case "00":
				if (!isNativeUrl) {
					// 外网
					LogWriter.getInstance().printE("netState", "当前网络为外网00");
					ll_isNull.setVisibility(View.VISIBLE);
					lv_menjin.setVisibility(View.GONE);
					bottom_panel.setVisibility(View.GONE);
					txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
				} else {
					// 内网
					LogWriter.getInstance().printE("netState", "当前网络为内网00");
					setDate();
				}

				break;
			case "01":
				// 远程
				LogWriter.getInstance().printE("netState", "当前网络为外网01");
				// Also makes getMonitor refuse and makes setDate start the door services without
				// checking the network type.
				isNativeUrl = false;

				// 外网
				LogWriter.getInstance().printE("netState", "当前网络为外网01");
				ll_isNull.setVisibility(View.VISIBLE);
				lv_menjin.setVisibility(View.GONE);
				bottom_panel.setVisibility(View.GONE);
				txt_isNull.setText("当前正在远程网络访问,请切换小区访问");

				break;
			default:
				break;
			}
		}

		@Override
		public void getDefenceListener(int getDefence) {
		}

		@Override
		public void getWithdrawListener(int getDefence) {
		}

	};

	/**
	 * Installs three reply handlers before starting any service, each replacing whatever handler
	 * an earlier call left in the same static field. Each Handler uses the calling thread's
	 * looper, which is the main thread when called from onCreate or the spinner listener.
	 */
	private void setDate() {
		LogWriter.getInstance().print("HomeMenjinMainActivity -> setDate");

		MobileGetDoorReceiveService.handler1 = new Handler(new Handler.Callback() {
			static {
				GLibrary.getLibrary().i1("MTYw");
			}

			@Override
			public boolean handleMessage(Message msg) {
				if (dialog != null) {
					dialog.cancel();
				}
				// 门口机列表；超时（-1）时没有结果
				MobileGetDoorInfo_RSP rsp = (MobileGetDoorInfo_RSP) msg.obj;
				// Success needs a reply, error_code[0] == 0 and a non-empty list; a null reply, a
				// failing code or an empty list all go to the empty panel.
				if (rsp != null && rsp.getError_code()[0] == 0 && rsp.getInfoList().size() > 0) {
					info_list = rsp.getInfoList();
					adapter = new HomeMenJinMainAdapter(HomeMenjinMainActivity.this, info_list, dataCallBack);
					lv_menjin.setAdapter(adapter);
					ll_isNull.setVisibility(View.GONE);
					lv_menjin.setVisibility(View.VISIBLE);
				} else {
					ll_isNull.setVisibility(View.VISIBLE);
					lv_menjin.setVisibility(View.GONE);
					// A zero code with an empty list shows "no door station"; a null reply or
					// nonzero code shows the failure text.
					txt_isNull.setText(rsp != null && rsp.getError_code()[0] == 0 ? "没有门口机" : "获取门口机失败，请稍后重试");
				}
				return false;
			}
		});

		MobileMonitorReceiveService.handler1 = new Handler(new Handler.Callback() {
			static {
				GLibrary.getLibrary().i1("MTYx");
			}

			@Override
			public boolean handleMessage(Message msg) {
				// 主机允许监视时，通过Linphone连接门口机
				MobileMonitor_RSP rsp = (MobileMonitor_RSP) msg.obj;
				// Monitoring proceeds only when the host reports a connection limit above 0; the
				// address is trimmed before the invite. On failure isNot is cleared so the timer
				// does not send close-monitor.
				if (rsp != null && rsp.getError_code()[0] == 0 && rsp.getDevice_connection_limit_int() > 0) {
					LinphoneManager.getLc().invite(rsp.getDevice_ip_address_str().trim());
				} else {
					isNot = false;
					Utils.makeText(HomeMenjinMainActivity.this, "监视失败", 2000);
				}
				return false;
			}
		});

		MobileGetCenterInfoReceiveService.handler1 = new Handler(new Handler.Callback() {
			static {
				GLibrary.getLibrary().i1("MTYy");
			}

			@Override
			public boolean handleMessage(Message msg) {
				// 通过Linphone呼叫管理中心
				MobileGetCenterInfo_RSP rsp = (MobileGetCenterInfo_RSP) msg.obj;
				if (rsp != null && rsp.getError_code()[0] == 0) {
					// isNot is set before the invite so that, once the timer has seen the call and
					// then zero calls, it sends call-drop.
					isNot = true;
					LinphoneManager.getLc().invite(rsp.getDevice_ip_address_str().trim());
				} else {
					Utils.makeText(HomeMenjinMainActivity.this, "呼叫管理中心失败", 2000);
				}
				return false;
			}
		});

		// The progress dialog is shown only while the fragment manager is not destroyed; the door
		// handler cancels it when a reply arrives.
		FragmentManager fm3 = this.getFragmentManager();// 判断Activity是否挂了
		if (!fm3.isDestroyed()) {// activity没挂了
			dialog = new ZProgressHUD(this);
			dialog.show();
		}

		Intent getDoor = new Intent(HomeMenjinMainActivity.this,
				MobileGetDoorReceiveService.class);
		Intent getDoorGet = new Intent(HomeMenjinMainActivity.this,
				MobileGetDoorSendService.class);

		// On the local compound the door services start only on Wi-Fi (1); mobile data (2) cancels
		// the dialog and shows the remote-access message, and other types start nothing.
		if (isNativeUrl) {

			int netWorkType = Utils.getNetworkType(this);
			switch (netWorkType) {
			case 1:
				startService(getDoor);
				startService(getDoorGet);
				break;
			case 2:
				if (!fm3.isDestroyed()) {// activity没挂了
					if (dialog != null)
						dialog.cancel();
				}
				LogWriter.getInstance().printE("asp", "当前网络为移动网络");
				ll_isNull.setVisibility(View.VISIBLE);
				lv_menjin.setVisibility(View.GONE);
				bottom_panel.setVisibility(View.GONE);
				txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
				break;
			}
		} else {
			// On a remote compound both services start whatever the network type; as in every pair
			// here, the receive service is started before the send service.
			startService(getDoor);
			startService(getDoorGet);
		}

	}

	private void setTimer() {
		timer = new Timer();
		timer.schedule(new TimerTask() {
			static {
				GLibrary.getLibrary().i1("MTYz");
			}

			// Call count seen on the previous tick, so a hang-up is found as a change from above
			// zero to zero.
			private int calls;

			@Override
			public void run() {
				// 页面关闭后不再检查
				if (isFinishing()) {
					cancel();
					return;
				}
				// 监视或呼叫的通话挂断后，通知主机关闭监视或挂断
				int now = LinphoneManager.getLc().getCallsNb();
				// Example: with isNot true, ticks reading 1, 1, 0 fire on the third tick (calls 1,
				// now 0); isNot is cleared there, so later zero readings send nothing.
				if (isNot && calls > 0 && now == 0) {
					isNot = false;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// isWuYe wins when both flags are set; with neither set nothing is
							// sent.
							if (isWuYe) {
								startService(new Intent(HomeMenjinMainActivity.this, MobileCallDropReceiveService.class));
								startService(new Intent(HomeMenjinMainActivity.this, MobileCallDropSendService.class));
							} else if (isJianShi) {
								startService(new Intent(HomeMenjinMainActivity.this, MobileCloseMonitorReceiveService.class));
								startService(new Intent(HomeMenjinMainActivity.this, MobileCloseMonitorSendService.class));
							}
						}
					});
				}
				calls = now;
			}
		}, 3000, 1000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back: // 返回
			HomeMenjinMainActivity.this.finish();
			break;
		case R.id.title_edit: // 切换小区
			// Closes this screen and opens MainActivity so a compound can be chosen again.
			HomeMenjinMainActivity.this.finish();
			Intent intent = new Intent(HomeMenjinMainActivity.this,
					MainActivity.class);
			startActivity(intent);
			break;
		case R.id.bottom_02: // 呼叫
			// Calls are allowed only on the local compound; any other position shows the
			// not-supported toast.
			if (infoPosition == 0 || infoPosition == -1) {
				// Zero means no click has been accepted yet on this instance.
				if (t1 == 0) {
					t1 = new Date().getTime();
					System.out.println("diyi次单击间隔时间：" + t1);

					// isJianShi is cleared so the timer sends call-drop after this call; isNot is
					// set only when the center reply succeeds.
					isWuYe = true;
					isHUJIAO = true;
					isJianShi = false;
					isQUXIAO = true;

					Intent getCenter = new Intent(HomeMenjinMainActivity.this,
							MobileGetCenterInfoReceiveService.class);
					startService(getCenter);

					Intent getCenterGet = new Intent(
							HomeMenjinMainActivity.this,
							MobileGetCenterInfoSendService.class);
					startService(getCenterGet);

				} else {
					// 第二次加载时判断之间的间隔
					long tt = new Date().getTime();
					System.out.println("两次单击间隔时间：" + (tt - t1));

					// Only clicks more than 2000 ms after the last accepted one are acted on; t1
					// is updated only when one is accepted.
					if (tt - t1 > 2000) {
						t1 = tt;

						isWuYe = true;
						isHUJIAO = true;
						isJianShi = false;
						isQUXIAO = true;

						Intent getCenter = new Intent(
								HomeMenjinMainActivity.this,
								MobileGetCenterInfoReceiveService.class);
						startService(getCenter);

						Intent getCenterGet = new Intent(
								HomeMenjinMainActivity.this,
								MobileGetCenterInfoSendService.class);
						startService(getCenterGet);

					}
				}
			} else {
				Utils.makeText(context, "该功能不支持远程操作");
			}
			break;
		case R.id.bottom_03: // 召记录
			// Same local-only rule and shared t1 debounce as the call button; it only opens the
			// call log screen.
			if (infoPosition == 0 || infoPosition == -1) {
				if (t1 == 0) {
					t1 = new Date().getTime();
					System.out.println("diyi次单击间隔时间：" + t1);

					Intent intent_04 = new Intent(HomeMenjinMainActivity.this,
							HomeMenjinRizhiActivity.class);
					startActivity(intent_04);
				} else {
					// 第二次加载时判断之间的间隔
					long tt = new Date().getTime();
					System.out.println("两次单击间隔时间：" + (tt - t1));

					if (tt - t1 > 2000) {
						t1 = tt;

						Intent intent_04 = new Intent(
								HomeMenjinMainActivity.this,
								HomeMenjinRizhiActivity.class);
						startActivity(intent_04);
					}
				}
			} else {
				Utils.makeText(context, "该功能不支持远程操作");
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Starts monitoring the station named by nameString, local only and debounced with the shared
	 * t1. isNot is set before the services start so the timer can send close-monitor after
	 * hang-up, and the monitor handler clears it on failure. t1 is updated even when no target is
	 * chosen, so a retry within 2000 ms is ignored.
	 */
	public void getMonitor() {
		if (!isNativeUrl) {
			Utils.makeText(HomeMenjinMainActivity.this, "该功能不支持远程操作", 2000);
		} else {
			if (t1 == 0) {
				t1 = new Date().getTime();
				System.out.println("diyi次单击间隔时间：" + t1);

				isWuYe = false;
				isJianShi = true;

				if (nameString != null && !nameString.equals("")) {
					isNot = true;
					// The adapter's static name is set from the chosen target before the services
					// start.
					HomeMenJinMainAdapter.name = nameString;
					Intent getDoor = new Intent(HomeMenjinMainActivity.this,
							MobileMonitorReceiveService.class);
					startService(getDoor);
					Intent getDoorGet = new Intent(HomeMenjinMainActivity.this,
							MobileMonitorSendService.class);
					startService(getDoorGet);
				} else {
					Utils.makeText(HomeMenjinMainActivity.this, "请选择监视目标。", 2000);
				}

			} else {
				// 第二次加载时判断之间的间隔
				long tt = new Date().getTime();
				System.out.println("两次单击间隔时间：" + (tt - t1));

				if (tt - t1 > 2000) {
					t1 = tt;

					isWuYe = false;
					isJianShi = true;
					if (nameString != null && !nameString.equals("")) {
						isNot = true;
						HomeMenJinMainAdapter.name = nameString;
						Intent getDoor = new Intent(
								HomeMenjinMainActivity.this,
								MobileMonitorReceiveService.class);
						startService(getDoor);
						Intent getDoorGet = new Intent(
								HomeMenjinMainActivity.this,
								MobileMonitorSendService.class);
						startService(getDoorGet);
					} else {
						Utils.makeText(HomeMenjinMainActivity.this, "请选择监视目标。",
								2000);
					}

				}
			}
		}
	}

	private void foundMyInfoServer() {
		// The MAC saved under "macString" in the "lock" preferences is the only request parameter.
		SharedPreferences share = getSharedPreferences("lock",
				MODE_PRIVATE);
		String macString = share.getString("macString", null); // 得到mac
		FinalHttp fh = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("mac", macString);
		LogWriter.getInstance().print("上送的数据报文：" + params.toString());
		fh.post(HTTPUrl.getMyInfoServer(), params, new AjaxCallBack<Object>() {
			static {
				GLibrary.getLibrary().i1("MTI2Nw==");
			}

			@Override
			public void onSuccess(Object t) {
				LogWriter.getInstance().print("HomeMenjinMainActivity -> foundMyInfoServer -> " + t);
				String errorString;
				try {
					// A reply with no error object or a non-string body throws here and ends up as
					// the parse-failure toast.
					FoundMyInfoServerRsp.FoundMyInfoServerErrorRsp error = new Gson().fromJson((String) t, FoundMyInfoServerRsp.class).getError();
					if ("0".equals(error.getCode())) {
						// A null info list becomes an empty one, so setInfo always gets a list.
						ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> info = error.getInfo() != null ? error.getInfo() : new ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>();
						// Returns so that success does not fall through to the clearing runnable
						// below.
						runOnUiThread(new HomeMenjinMainInfoRunnable(this, info));
						return;
					}
					errorString = error.getName();
				} catch (Exception e) {
					errorString = "数据解析失败";
				}
				LogWriter.getInstance().printE("asp", "HomeMenjinMainActivity -> foundMyInfoServer -> " + errorString);
				Utils.makeText(HomeMenjinMainActivity.this, errorString, 2000);
				// Any failure empties the compound list through the refresh runnable.
				runOnUiThread(new HomeMenjinMainRefreshRunnable(this));
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				LogWriter.getInstance().printE("asp", "HomeMenjinMainActivity -> foundMyInfoServer -> onFailure " + errorNo + " " + strMsg);
				Utils.makeText(HomeMenjinMainActivity.this, "网络异常，请稍后重试", 2000);
				runOnUiThread(new HomeMenjinMainRefreshRunnable(this));
			}

		});
	}

	/**
	 * 小区列表（为空时清空）放入spinner，第0项为本小区
	 */
	void setInfo(ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> info) {
		// An empty list gives an empty spinner with no selection, so no sn or ip is set from it.
		mInfo = info;
		nameList = new ArrayList<String>();
		for (FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp i : info) {
			nameList.add(i.getInfo());
		}
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, nameList);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(spinnerAdapter);
		// isSystemFirstSpinner is not reset here, so only the first automatic selection of an
		// instance is skipped.
		spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
	}

	private native void setMcastInfo(long lc, String ip, int port, int id);

	private native void setThiz(LinphoneCore lc);

}
