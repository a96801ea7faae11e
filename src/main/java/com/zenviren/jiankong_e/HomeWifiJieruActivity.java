/*
 * Shows and edits one entry of HomeWifiListActivity.infoList, chosen by the "index" intent extra,
 * as a nickname plus a role picked from a popup list. Save writes the name and role into that
 * entry through the shared static infoData and then starts the edit/update receive and send
 * services. Delete opens a confirmation activity, and the find-phone text starts a receive/send
 * service pair whose result comes back through a handler installed first. The role is kept
 * zero-based in the field role (stored value minus one), and -1 turns delete into a plain cancel.
 */
package com.zenviren.jiankong_e;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.MyspinnerAdapter;
import com.zenviren.jiankong_e.alert.DelectPhoneActivity;
import com.zenviren.jiankong_e.service.msg.FoundPhoneSendService;
import com.zenviren.jiankong_e.service.term.FoundPhoneReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_EDIT_UPDATEReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_EDIT_UPDATESendService;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.tencent.android.tpush.XGPushManager;
import com.zenvelix.hex.bean.HJT_TERM_GET_FoundPhone;
import com.zenvelix.hex.commonbean.HJT_TERM_QUERY_RSP_INFO;
import com.zenvelix.hex.service.CommonMethods;

import java.util.ArrayList;
import java.util.Date;

import org.linphone.mediastream.Log;

public class HomeWifiJieruActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView tv_comment;
	private TextView tv_delete;
	private LinearLayout ll_save, ll_delete;
	private TextView spinner_jianshi;
	private TextView name;
	private TextView limit;
	EditText nickName;
	TextView title_text;
	private TextView view;
	public static Context context;
	private MyspinnerAdapter regionadapter;
	private ArrayList<String> regionlist;

	private ArrayAdapter<String> adapter;
	private TextView tv_foundphone_zanwei;
	private PopupWindow popupWindow;
	private LinearLayout layout;
	private ListView listView;
	private static final String[] roleNames = {  "", "管理员", "家人",
			"客人", "智能设备" };
	private String SN;
	public Boolean isNativeUrl;
	private byte[] itemMac;
	private boolean isClickFoundPhone;
	private String szImei;
	private Context mContext;
	private int index;
	private int id;
	private boolean isDeleteOrCancel = true;
	/**
	 * Cleared in onDestroy.
	 */
	public static boolean isshow = false;
	/**
	 * info and infoData both hold the same list entry, so the setters in getSave change the object
	 * inside HomeWifiListActivity.infoList itself.
	 */
	public static HJT_TERM_QUERY_RSP_INFO info;
	public static HJT_TERM_QUERY_RSP_INFO infoData;
	/**
	 * Zero-based index into regionlist: stored role_int 2 gives role 1, shown as "家人". The value
	 * -1 comes from a stored role of 0.
	 */
	private int role;
	@Override
	protected void onResume() {
		super.onResume();
		LogWriter.getInstance().print("HomeWifiJieruActivity -> onResume");
		// Paired with onActivityStoped in onPause so the push SDK sees when this screen is
		// visible.
		XGPushManager.onActivityStarted(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogWriter.getInstance().print("HomeWifiJieruActivity -> onPause");
		XGPushManager.onActivityStoped(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeWifiJieruActivity -> onCreate");
		setContentView(R.layout.home_wifi_jieru);
		Utils.getNet(this);
		context = HomeWifiJieruActivity.this;
		// Exceptions from setView, such as a bad list index or MAC string, are caught here and
		// only printed, leaving the screen partly set up.
		try {
			sm.pushActivity(HomeWifiJieruActivity.this);

			Utils.mActivity = HomeWifiJieruActivity.this;
			szImei = android.os.Build.MODEL;
			mContext = this;
			setView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	public void setView() {
		SN = getIntent().getStringExtra("SN");
		isNativeUrl = getIntent().getBooleanExtra("isNativeUrl", false);
		LogWriter.getInstance().print("HomeWifiJieruActivity -> setView");
		Button title_back = (Button) findViewById(R.id.title_back);
		Button title_edit = (Button) findViewById(R.id.title_edit);
		title_text = (TextView) findViewById(R.id.title_text);
		nickName = (EditText) findViewById(R.id.nickName);
		ll_save = (LinearLayout) findViewById(R.id.ll_save);
		ll_delete = (LinearLayout) findViewById(R.id.ll_delete);
		tv_comment = (TextView) findViewById(R.id.tv_foundphone);
		tv_comment.setOnClickListener(this);
		tv_foundphone_zanwei = (TextView) findViewById(R.id.tv_foundphone_zanwei);
		tv_delete = (TextView) findViewById(R.id.activity_home_wifi_jieru_delete);
		name = (TextView) findViewById(R.id.home_wifi_jieru_name);
		limit = (TextView) findViewById(R.id.limit);
		id = getIntent().getIntExtra("id", -1);
		isClickFoundPhone = getIntent().getBooleanExtra("isNative", true);
		index = getIntent().getIntExtra("index", -1);
		itemMac = getIntent().getByteArrayExtra("itemMac");

		spinner_jianshi = (TextView) findViewById(R.id.spinner_limits);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, roleNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		regionlist = new ArrayList<String>();
		regionlist.add("管理员");
		regionlist.add("家人");
		regionlist.add("客人");
		regionlist.add("智能设备");
		
		title_text.setText("权限设置");
		regionadapter = new MyspinnerAdapter(getApplicationContext(),
				regionlist);
		// The saved MAC like "aa:bb:cc:dd:ee:ff" is joined to "aabbccddeeff" and compared with the
		// hex form of itemMac; when they match, the find-phone text is hidden.
		String nativeMac = getSharedPreferences("lock", MODE_WORLD_READABLE)
				.getString("macString", "");
		if (!"".equals(nativeMac)) {
			String[] macArray = nativeMac.split(":");
			nativeMac = macArray[0] + macArray[1] + macArray[2] + macArray[3]
					+ macArray[4] + macArray[5];
			if (nativeMac.equals(CommonMethods.byte2strhex(itemMac))) {
				tv_comment.setVisibility(View.INVISIBLE);
			} else {
				tv_comment.setOnClickListener(this);
			}

		}
		title_back.setOnClickListener(this);
		title_edit.setOnClickListener(this);
		ll_save.setOnClickListener(this);
		spinner_jianshi.setOnClickListener(this);
		ll_delete.setOnClickListener(this);
		// Must run after index is read from the intent; index defaults to -1 if the extra is
		// missing.
		info=HomeWifiListActivity.infoList.get(index);
		infoData=info;
		nickName.setText(info.getHost_name_str().trim());
		role=info.getRole_int();
		role=role-1;
		// A stored role of 0 means no role yet: labels change, the delete button reads "cancel"
		// and only closes the screen.
		if (role==-1) {
			tv_delete.setText("取消");
			name.setText("接入设备");
			limit.setText("角　　色");
			isDeleteOrCancel = false;
		}else {
			name.setText("备注名");
			limit.setText("角　色");
		}
		spinner_jianshi.setText((CharSequence) regionadapter.getItem(role));
	}

	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// onDestroy also resets isshow and clears the static context only if it still points to
		// this instance, so a newer instance's reference is kept.
		finish();
		isshow=false;
		if (context == this) {
			context = null;
		}
	}

	@Override
	public void onClick(View view) {
		InputMethodManager imm;
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		switch (view.getId()) {
		case R.id.title_back:
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			finish();
			break;
		case R.id.title_edit:
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			finish();
			Intent intent = new Intent(HomeWifiJieruActivity.this,
					MainActivity.class);
			startActivity(intent);
			break;
		case R.id.spinner_limits:
			showWindowpattern(spinner_jianshi, spinner_jianshi);
			break;
		case R.id.ll_save:
			// Debounce: the first click runs at once, and later clicks run only if more than 2000
			// ms passed since the last accepted one. Clicks at 10000, 11500 and 12100 ms save at
			// 10000 and 12100 only, because t2 moves only on accepted clicks.
			if (t2 == 0) {
				t2 = new Date().getTime();
				System.out.println("diyi次单击间隔时间：" + t2);
				getSave();
			} else {
				long t = new Date().getTime();
				System.out.println("两次单击间隔时间：" + (t - t2));
				if (t - t2 > 2000) {
					t2 = t;
					getSave();
				}
			}
			break;

		case R.id.tv_foundphone:
			if (isClickFoundPhone) {
				// The handler is set on the receive service before either service starts, so a
				// reply can reach this screen. what 213 with error code 0 means the phone was told
				// to ring, and what -1 means the host timed out.
				FoundPhoneReceiveService.handler = new Handler(new Handler.Callback() {
					@Override
					public boolean handleMessage(Message arg0) {
						if (arg0.what == 213 && arg0.obj != null
								&& ((HJT_TERM_GET_FoundPhone) arg0.obj).getInt_error_code() == 0) {
							Utils.makeText(HomeWifiJieruActivity.this, "已通知该手机响铃");
						} else {
							Utils.makeText(HomeWifiJieruActivity.this, arg0.what == -1 ? "连接主机超时" : "找手机失败");
						}
						return false;
					}
				});
				startService(new Intent(HomeWifiJieruActivity.this,
						FoundPhoneReceiveService.class));
				Intent foundPhone = new Intent(HomeWifiJieruActivity.this,
						FoundPhoneSendService.class);
				Bundle mBundle = new Bundle();
				mBundle.putByteArray("itemMac", itemMac);
				foundPhone.putExtras(mBundle);
				startService(foundPhone);
			} else {
				Utils.makeText(this, "该功能不支持远程操作");
			}
			break;
		case R.id.ll_delete:
			// Uses the same 2000 ms debounce as save, with its own timestamp t1.
			if (isDeleteOrCancel) {
				if (t1 == 0) {
					t1 = new Date().getTime();
					System.out.println("diyi次单击间隔时间：" + t1);
					getDelete(imm, view);
				} else {
					long t = new Date().getTime();
					System.out.println("两次单击间隔时间：" + (t - t1));
					if (t - t1 > 2000) {
						t1 = t;
						getDelete(imm, view);
					}
				}
			}else {
				finish();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Hides the keyboard and opens the confirmation screen with the serial number, message,
	 * isNativeUrl flag and the zero-based role.
	 */
	private void getDelete(InputMethodManager imm, View view) {
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		Intent intent = new Intent();
		intent.setClass(this, DelectPhoneActivity.class);
		intent.putExtra("sn", SN);
		intent.putExtra("content", "确定删除该设备吗？");
		intent.putExtra("isNativeUrl", isNativeUrl);
		intent.putExtra("role",role);
		startActivity(intent);
	}

	/**
	 * Saving needs a role other than -1 and a non-empty trimmed name that passes Utils.isValidName
	 * and fits in 31 bytes. Length is counted in bytes of the default charset, so on Android's
	 * UTF-8 eleven Chinese characters (33 bytes) are rejected.
	 */
	private void getSave() {
		String name = nickName.getText().toString().trim();
		boolean isValid = Utils.isValidName(name);
		if (role!=-1) {
			if (!name.equals("")) {
				if (!isValid) {
					Utils.makeText(
							this,
							"名称只能为中英文、英文符号@#*._ - /及数字。",
							2000);
				} else if (name.getBytes().length > 31) {
					Utils.makeText(this, "设备名称过长", 2000);
				} else {
					Log.e("asp", "role====="+role);
					LogWriter.getInstance().printE("asp", "dddd"+name);
					infoData.setHost_name_str(name);
					// Converts back to the stored one-based value: list position 0 is saved as 1.
					infoData.setRole_int(role+1);
					// Both services start only after infoData holds the new name and role.
					Intent intent = new Intent(HomeWifiJieruActivity.this,
							HJT_TERM_EDIT_UPDATEReceiveService.class);
					startService(intent);
					Intent intentEDIT_UPDATE = new Intent(
							HomeWifiJieruActivity.this,
							HJT_TERM_EDIT_UPDATESendService.class);
					startService(intentEDIT_UPDATE);
				}
				} else {
				Utils.makeText(this, "请输入名称", 2000);
			}
		}else {
			Utils.makeText(this, "请配置角色", 2000);
		}
	}

	/**
	 * Times of the last accepted delete (t1) and save (t2) clicks; 0 means none yet.
	 */
	private long t1 = 0;
	private long t2 = 0;

	/**
	 * Builds a new popup on each call, as wide as the anchor, listing regionlist below the role
	 * text.
	 */
	public void showWindowpattern(View parent, TextView anchor) {
		layout = (LinearLayout) LayoutInflater.from(getApplicationContext())
				.inflate(R.layout.mypinner_dropdown, null);
		listView = (ListView) layout.findViewById(R.id.listView);
		listView.setAdapter(regionadapter);
		popupWindow = new PopupWindow(parent);
		popupWindow.setWidth(anchor.getWidth());
		popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		// The background drawable, along with outside-touchable, lets a touch outside the popup
		// close it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(layout);
		popupWindow.showAsDropDown(parent, 0, 0);
		popupWindow
				.setOnDismissListener(new PopupWindow.OnDismissListener() {
					public void onDismiss() {
					}
				});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The clicked position becomes the zero-based role at once, so a later save sends
				// position plus one.
				role=arg2;
				spinner_jianshi.setText((CharSequence) regionadapter.getItem(arg2));
				popupWindow.dismiss();
				popupWindow = null;
			}
		});

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogWriter.getInstance().print("HomeWifiListActivity -> onNewIntent");
		// Only replaces the stored intent; fields read in setView keep their old values unless
		// setView runs again.
		setIntent(intent);
	}
}
