/*
 * Edits arming scenes fetched from the alarm host. On each start, onStart binds the views,
 * installs a Handler on the fetch receive service and starts the fetch services; the reply fills a
 * spinner with scene names. Picking a scene copies its name, per-input alarm types and buzzer flag
 * into the form, the static alarm_type array and suzz_switch. Saving validates the name, writes
 * those values back into the static prof and starts the set receive and send services. prof and
 * postion are static, so they outlive a single screen until onDestroy resets them.
 */
package com.zenviren.jiankong_e;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.Gpio_NameAdapter;
import com.zenviren.jiankong_e.service.alrm.HJT_GET_ALRM_PROFReceiveService;
import com.zenviren.jiankong_e.service.alrm.HJT_GET_ALRM_PROFSendService;
import com.zenviren.jiankong_e.service.alrm.HJT_SET_ALRM_PROFReceiveService;
import com.zenviren.jiankong_e.service.alrm.HJT_SET_ALRM_PROFSendService;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.MyListVew;
import com.zenviren.jiankong_e.view.SwitchButton;
import com.zenviren.jiankong_e.view.ZProgressHUD;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROF;
import com.zenvelix.hex.commonbean.PRO_NODE;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeSettingBufangActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener{
	private LinearLayout btn_save;
	private LinearLayout btn_clean;
	private ZProgressHUD dialog;
	
	/**
	 * The scene list from the last fetch reply. onItemSelected indexes into it, and the reply
	 * handler assigns it before it gives the spinner an adapter, so it is set by the time a
	 * selection arrives.
	 */
	List<PRO_NODE> nodeList;
	/**
	 * Rebuilt on every accepted save as the new node list handed back to prof.
	 */
	private List<PRO_NODE> pro_NODEs = new ArrayList<PRO_NODE>(); 
	private MyListVew lv_gpio_name;
	/**
	 * The last fetched profile, shared across instances and cleared in onDestroy. When it is null
	 * because no reply has arrived, a save only shows the network message.
	 */
	public static HJT_SET_ALRM_PROF prof;
	/**
	 * Index of the selected scene. Because it is static, it survives stop and restart and is
	 * reapplied in onStart and after each fetch. onDestroy resets it to 0.
	 */
	private static int postion=0;
	/**
	 * Working copy of the selected scene's per-input alarm types, filled in onItemSelected and
	 * copied back on save. It holds 8 entries, so both copy loops assume a node has at most 8
	 * types.
	 */
	public static int[] alarm_type = new int[8];
	private EditText prof_name;
	public static int count=0;
	private TextView txt_isNull;
	private LinearLayout ll_isNull;
	private Spinner sp_prof_list;
	protected void onResume() {
		super.onResume();
		LogWriter.getInstance().print("HomeSettingBufangActivity -> onResume");
		XGPushManager.onActivityStarted(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		LogWriter.getInstance().print("HomeSettingBufangActivity -> onPause");
		XGPushManager.onActivityStoped(this);
	}
	/**
	 * Buzzer switch. Its listener keeps suzz_switch at 1 when checked and 0 when unchecked.
	 */
	private SwitchButton wiperSwitch1;
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeSettingBufangActivity -> onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_setting_bufang);
		sm.pushActivity(this);
		Utils.getNet(this);
			count=0;
			FragmentManager manag = this.getFragmentManager();
			// The progress dialog is created only while the fragment manager is not destroyed. It
			// stays up until the fetch reply handler dismisses it.
			if (!manag.isDestroyed()) {
				dialog = new ZProgressHUD(this);
				dialog.show();
			}
				Utils.mActivity=this;
				Button title_back = (Button) findViewById(R.id. title_back);
				Button title_edit = (Button) findViewById(R. id.title_edit);
				TextView title_text = (TextView) findViewById(R.id. title_text);
				btn_save = (LinearLayout) findViewById(R.id. btn_save);
				btn_clean = (LinearLayout) findViewById(R. id.btn_clean);
				wiperSwitch1 =(SwitchButton) findViewById(R.id.wiperSwitch1);

				title_text.setText("布防场景设置");
				txt_isNull = (TextView) findViewById(R. id.txt_isNull);
				ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
				// Hidden until a fetch reply fails, at which point the handler shows it with an
				// error text.
				ll_isNull.setVisibility(View.GONE);
				ll_isNull.setOnClickListener(this);
				title_back.setOnClickListener(this);
				title_edit.setOnClickListener(this);
				btn_save.setOnClickListener(this);
				btn_clean.setOnClickListener(this);
				wiperSwitch1
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					static {
						GLibrary.getLibrary().i1("MTc5");
					}

					@Override
					public void onCheckedChanged(
							CompoundButton arg0, boolean isChecked) {
						// 蜂鸣器开关：开为1，关为0
						suzz_switch = isChecked ? 1 : 0;
					}
				});

	}
	@Override
	protected void onStart() {
		super.onStart();
		LogWriter.getInstance().print("HomeSettingBufangActivity -> onStart");
		// onStart runs on every start, so returning from another screen rebinds the views,
		// replaces the handler and fetches again. setSelection reapplies the remembered postion,
		// and the reply handler applies it again once the adapter exists.
		setView();
		getData();
		sp_prof_list.setSelection(postion);
	}

	private void setView() {
		LogWriter.getInstance().print("HomeSettingBufangActivity -> setView");
		prof_name = (EditText) findViewById(R.id.prof_name);
		lv_gpio_name = (MyListVew) findViewById(R.id.lv_gpio_name);
		sp_prof_list = (Spinner) findViewById(R.id.sp_prof_list);
		sp_prof_list.setOnItemSelectedListener(this);
		// The handler is placed in the fetch receive service's static field before getData starts
		// the services, so the reply message is handled here. A later instance replaces it.
		HJT_GET_ALRM_PROFReceiveService.handler = new Handler(new Handler.Callback() {
			static {
				GLibrary.getLibrary().i1("MTgw");
			}
			
			@SuppressLint("NewApi")
			@Override
			public boolean handleMessage(Message msg) {
				// The dialog is dismissed on any message, whether it reports success or failure.
				if (dialog != null) {
					dialog.dismiss();
				}
				// Message 182 with a non-null object counts as a successful fetch. Any other what
				// value, or a null obj, shows the error banner instead.
				if (msg.what == 182 && msg.obj != null) {
					prof = (HJT_SET_ALRM_PROF) msg.obj;
					nodeList = prof.getNodeList();
					List<String> names = new ArrayList<String>();
					// Names are added in nodeList order, so a spinner position equals the index of
					// its node.
					for (PRO_NODE node : nodeList) {
						names.add(node.getProf_name_str().trim());
					}
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(HomeSettingBufangActivity.this,
							android.R.layout.simple_spinner_item, names);
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					// Setting the adapter and selection makes the spinner report a selection,
					// which runs onItemSelected and fills the form from nodeList.
					sp_prof_list.setAdapter(adapter);
					sp_prof_list.setSelection(postion);
				} else {
					ll_isNull.setVisibility(View.VISIBLE);
					txt_isNull.setText("获取布防场景失败，请检查主机连接");
				}
				return false;
			}
		});
		
		prof_name.addTextChangedListener(new TextWatcher() {
			static {
				GLibrary.getLibrary().i1("MTgx");
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {}		
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
	}
	/**
	 * The receive service is started before the send service, matching the order the other
	 * request/reply screens here use.
	 */
	private void getData() {
		Intent it = new Intent(this, HJT_GET_ALRM_PROFReceiveService.class);
		startService(it);
		Intent it_send = new Intent(this, HJT_GET_ALRM_PROFSendService.class);
		startService(it_send);
		
	}
	/**
	 * Time in milliseconds of the last accepted save tap, used to ignore save taps that come
	 * within one second of it.
	 */
	long t1 =0;
	long t2 =0;
	@SuppressLint("Show")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:// 关闭
			// Hides the soft keyboard before closing so that it does not stay over the screen
			// underneath.
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			finish();
			break;
		case R.id.title_edit://编辑
				finish();
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
			break;
			
		case R.id.btn_clean:
			InputMethodManager inputMethodManager2 = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
			inputMethodManager2.hideSoftInputFromWindow(v.getWindowToken(), 0);
			finish();
			break;
			
		case R.id.btn_save://确定保存
			long tt = new Date().getTime();
			System.out.println("两次单击间隔时间："+(tt-t1));
			// Example: after an accepted tap at 10000 ms, a tap at 10600 gives 600, which is not
			// over 1000, so it is ignored. A tap at 11200 gives 1200, which is accepted and
			// becomes the new t1. t1 is updated before validation, so even a rejected name starts
			// the one-second window.
			if(tt-t1 > 1000){
				t1=tt;
				Utils.getHideKeyBoard(this, btn_save);
//				非空判断
				pro_NODEs = new ArrayList<PRO_NODE>();
				// This is normally equal to postion, because onItemSelected updates postion
				// whenever the spinner selection changes.
				int num = sp_prof_list.getSelectedItemPosition();	
				if(prof != null){
					List<PRO_NODE> lists = prof.getNodeList();
					String nameString=prof_name.getText().toString().trim();
					boolean b =Utils.isValidName(nameString);
					// Checks run in order: empty, then allowed characters, then longer than 20.
					// Each break leaves the switch without starting any service.
					if(nameString.equals("")){
						Utils.makeText(this, "请输入场景名称！",2000);
						break;
					}else if(!b){
						Utils.makeText(this, "名称只能为中英文、英文符号@#*._ - /及数字。",2000);
						break;
					}else if(nameString.length() > 20){
						Utils.makeText(this, "场景名称不能超过20个字符。",2000);
						break;
					}
					// Writes the buzzer flag and alarm types into the selected node first.
					// suzz_switch is still -1 if no scene was selected and the switch was never
					// changed.
					prof.getNodeList().get(postion).setBuzz_switch_int(suzz_switch);
					for (int i = 0; i < prof.getNodeList().get(postion).getGpio_alarm_type_str().length; i++) {
						prof.getNodeList().get(postion).getGpio_alarm_type_str()[i]=alarm_type[i];
					}
					// Copies every node in the same order and renames only the node at num. The
					// list holds the same node objects, with one of them renamed.
					for(int i=0;i<lists.size();i++){
						PRO_NODE node = lists.get(i);
						if(i == num){
							node.setProf_name_str(nameString);
						}
						pro_NODEs.add(node);
					}
					
					prof.setNodeList(pro_NODEs);
					
					// The set receive service is started before the set send service, so the
					// profile in prof is complete before either starts.
					Intent it = new Intent(this, HJT_SET_ALRM_PROFReceiveService.class);
					startService(it);
					
					Intent it_send = new Intent(this, HJT_SET_ALRM_PROFSendService.class);
					startService(it_send);
				}
				else{
					Utils.makeText(this, "网络无法连接！",2000);
				}
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	/**
	 * Starts at -1. onItemSelected sets it to the node's own buzzer value, and the switch listener
	 * sets it to 0 or 1.
	 */
	private int suzz_switch=-1;
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1,int position, long id) {
		LogWriter.getInstance().print("HomeSettingBufangActivity -> onItemSelected");
		postion = position;
		
		PRO_NODE node = nodeList.get(postion);
			prof_name.setText(node.getProf_name_str().trim());
			node.getGpio_name_str();
			for (int i = 0; i < node.getGpio_alarm_type_str().length; i++) {
				alarm_type[i]=node.getGpio_alarm_type_str()[i];
			}
	
			// The adapter is built from the same node and position that filled alarm_type.
			Gpio_NameAdapter adapter = new Gpio_NameAdapter(this, node, postion);
			lv_gpio_name.setAdapter(adapter);
			//音频开关   -1 
			int buzz_switch = node.getBuzz_switch_int();
			// Example: for a node whose buzzer value is -1 while the switch is already unchecked,
			// setChecked(false) changes nothing, so the listener does not fire and suzz_switch
			// stays -1. If the switch was checked, the change fires the listener and suzz_switch
			// becomes 0.
			suzz_switch=buzz_switch;
			if(buzz_switch == 1){
				wiperSwitch1.setChecked(true);
			}else{
				wiperSwitch1.setChecked(false);
				wiperSwitch1.dispatchWindowFocusChanged(false);
			}
		
	}

	@Override
	protected void onDestroy() {
		// Resetting the statics means the next instance starts at scene 0 with no stale profile.
		// alarm_type and count are not reset here.
		super.onDestroy();
		postion = 0;
		prof = null;
	}
	
}
