/*
 * Shows one editable row for each alarm port reported by the host and lets the user rename the
 * ports and save. onCreate shows a progress dialog and stores this instance in the static context,
 * onStart starts the two acquire services, and onResume installs AlarmDataCallback as the acquire
 * receiver's handler. The callback closes the dialog and either builds the rows or shows the
 * failure panel. Saving reads each row back by its view id, checks it, fills the static list and
 * starts ReceiveService and SendService; onDestroy stops all four services.
 */
package com.zenviren.jiankong_e;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenviren.jiankong_e.service.alrm.AcquireReceiveService;
import com.zenviren.jiankong_e.service.alrm.AcquireSendService;
import com.zenviren.jiankong_e.service.alrm.ReceiveService;
import com.zenviren.jiankong_e.service.alrm.SendService;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.ZProgressHUD;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeSettingPointActivity extends BaseActivity implements OnClickListener, OnTouchListener {

	/**
	 * Shown in onCreate and dismissed by the first reply or in onDestroy; it stays null if
	 * creating it throws.
	 */
	private ZProgressHUD dialog;

	/**
	 * Set in onCreate; AlarmDataCallback casts it back to this activity, so a reply must not
	 * arrive before onCreate has run.
	 */
	public static Context context;
	private String dateString = "";
	private LinearLayout lay;
	private EditText et = null;
	private TextView txt1, txt2;
	private RelativeLayout ray;

	/**
	 * Nodes from the last successful reply; while it is null, the save button does nothing.
	 */
	private List<GPIO_LIST_NODE> listnode;
	public static LinearLayout linear, ll_home_setting_point_cancel, bottom_panel;
	public static EditText et_value1, et_value2, et_value3;
	/**
	 * Rebuilt on each save press and holds only the rows checked before the first failing one.
	 */
	public static List<GPIO_LIST_NODE> list;
	/**
	 * Stays true only if every row passed the checks in onClick; it decides whether the save
	 * services start.
	 */
	private boolean isNot = true;
	public static int count = 0;

	private LinearLayout ll_isNull;

	private TextView txt_isNull;

	@Override
	protected void onResume() {
		super.onResume();
		LogWriter.getInstance().print("HomeSettingPointActivity -> onResume");
		XGPushManager.onActivityStarted(this);
		// Replaced on each resume so replies reach this instance; the Handler binds to the main
		// looper because onResume runs on the main thread.
		AcquireReceiveService.handler = new Handler(new AlarmDataCallback());
	}

	/**
	 * A static nested class that reaches the activity only through the static context field.
	 */
	private static class AlarmDataCallback implements Handler.Callback {

		static {
			GLibrary.getLibrary().i1("MTk5");
		}

		@Override
		public boolean handleMessage(Message arg0) {
			HomeSettingPointActivity activity = (HomeSettingPointActivity) HomeSettingPointActivity.context;
			if (activity.dialog != null) {
				activity.dialog.dismiss();
			}
			// Success needs what 180 and a non-null payload; any other message, including 180 with
			// a null obj, shows the failure text.
			if (arg0.what == 180 && arg0.obj != null) {
				// 每个防区一行：端口号和名称
				activity.listnode = ((HJT_GET_ALRM_LIST) arg0.obj).getNodeList();
				// Clears earlier rows so a repeated reply does not add them twice.
				linear.removeAllViews();
				for (int i = 0; i < activity.listnode.size(); i++) {
					// setViewDate leaves txt1 and et pointing at the new row, so the next two
					// lines fill that row; for three nodes this gives rows with ids 0 to 2,
					// labelled 端口1 to 端口3.
					activity.setViewDate(i);
					activity.txt1.setText("端口" + (i + 1));
					activity.et.setText(activity.listnode.get(i).getNameStr().trim());
				}
			} else {
				activity.ll_isNull.setVisibility(View.VISIBLE);
				activity.txt_isNull.setText("获取报警器失败，请检查主机连接");
			}
			// Returning false lets the Handler also run its own handleMessage.
			return false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogWriter.getInstance().print("HomeSettingPointActivity -> onPause");
		XGPushManager.onActivityStoped(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeSettingPointActivity -> onCreate");

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.home_setting_point);
		Utils.getNet(this);

		HomeSettingPointActivity.context = this;
		sm.pushActivity(this);
		// Reset each time the screen is created.
		count = 0;
		bottom_panel = (LinearLayout) findViewById(R.id.bottom_panel);
		Button titleBack = (Button) findViewById(R.id.title_back);
		Button titleEdit = (Button) findViewById(R.id.title_edit);
		TextView title_text = (TextView) findViewById(R.id.title_text);
		ll_home_setting_point_cancel = (LinearLayout) findViewById(R.id.ll_home_setting_point_cancel);
		ll_home_setting_point_cancel.setOnClickListener(this);
		bottom_panel.setOnClickListener(this);
		txt_isNull = (TextView) findViewById(R.id.txt_isNull);

		ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
		// Stays hidden until the callback reports a failure.
		ll_isNull.setVisibility(View.GONE);

		ll_isNull.setOnClickListener(this);
		title_text.setText("报警器设置");
		// If creating or showing the dialog throws, the error is only printed and loading goes on
		// without a dialog.
		try {
			dialog = new ZProgressHUD(HomeSettingPointActivity.this);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		linear = (LinearLayout) findViewById(R.id.linear);

		titleBack.setOnClickListener(this);
		titleEdit.setOnClickListener(this);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start; starting a service that is already running delivers a new start
		// command to it instead of creating a second one.
		Intent intent = new Intent(HomeSettingPointActivity.this, AcquireReceiveService.class);
		startService(intent);

		Intent intent1 = new Intent(HomeSettingPointActivity.this, AcquireSendService.class);
		startService(intent1);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Keeps the parent from taking over this touch; returning false still lets the EditText
		// handle the event itself.
		v.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}

	/**
	 * 设置View列表
	 */
	@SuppressLint("ResourceAsColor")
	private void setViewDate(int id) {

		LogWriter.getInstance().print("HomeSettingPointActivity -> setViewDate");

		// Builds one row, a label and an EditText whose id is the row index, then adds a 1-pixel
		// divider; lay, txt1 and et are overwritten so they always point at the newest row.
		lay = new LinearLayout(this);
		lay.setOrientation(LinearLayout.HORIZONTAL);
		lay.setBackgroundColor(Color.WHITE);
		lay.setPadding(10, 15, 10, 15);

		txt1 = new TextView(this);
		txt1.setTextSize(16);
		txt1.setGravity(Gravity.CENTER);
		txt1.setPadding(5, 1, 2, 1);
		txt1.setText("端口1");

		et = new EditText(HomeSettingPointActivity.this);
		et.setBackgroundResource(R.drawable.style_edit02);
		et.setOnTouchListener(this);

		try {
			// Sets TextView's private cursor resource by reflection; if the field is missing or
			// cannot be set, the exception is dropped and the default cursor stays.
			Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
			f.setAccessible(true);
			f.set(et, R.drawable.cursor);
		} catch (Exception ignored) {
		}

		et.setTextSize(16);
		// onClick finds this field again with findViewById(index), so the id must equal the node's
		// position.
		et.setId(id);
		et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(32) });// 最多输入32个字符
		et.setPadding(15, 15, 2, 15);
		// Placeholder that the callback replaces with the node name.
		et.setText("内容内容！！！！！！！！！");
		LinearLayout.LayoutParams paramsEt = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsEt.leftMargin = 60;
		paramsEt.rightMargin = 30;

		LinearLayout.LayoutParams paramsBtn = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsBtn.leftMargin = 25;

		lay.addView(txt1, paramsBtn);
		lay.addView(et, paramsEt);

		linear.addView(lay);

		View view = new View(this);
		LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		// Divider line drawn between rows.
		view.setBackgroundColor(getResources().getColor(R.color.huicolor));
		linear.addView(view, paramsView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ll_home_setting_point_cancel:
			finish();
			break;
		case R.id.title_back:
			// Hides the keyboard before leaving.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			finish();
			break;
		case R.id.title_edit:
			// The finishing activity can still start MainActivity.
			finish();
			Intent intent3 = new Intent(HomeSettingPointActivity.this, MainActivity.class);
			startActivity(intent3);
			break;
		case R.id.bottom_panel:
			list = new ArrayList<GPIO_LIST_NODE>();
			isNot = true;
			if (listnode != null) {
				for (int i = 0; i < listnode.size(); i++) {

					// Uses the row index as the view id, as set in setViewDate.
					EditText et = (EditText) findViewById(i);
					GPIO_LIST_NODE node = new GPIO_LIST_NODE();
					String nameString = et.getText().toString();
					boolean b = Utils.isValidName(nameString);
					// The checks run in order: empty, then isValidName, then more than 20
					// characters; the first failing row shows a toast and stops the loop. Typing
					// is capped at 32, so a 25-character name can be entered but is rejected here.
					if (nameString.equals("")) {
						isNot = false;
						Utils.makeText(HomeSettingPointActivity.this, "请输入安防名称。", 2000);
						break;
					}
					if (!b) {
						isNot = false;
						Utils.makeText(HomeSettingPointActivity.this,
								"名称只能为中英文、英文符号@#*._ - /及数字。", 2000);
						break;
					}
					LogWriter.getInstance().printE("asp", "nameString====" + nameString + "===" + nameString.length());
					if (nameString.length() > 20) {
						isNot = false;
						Utils.makeText(HomeSettingPointActivity.this, "安防名称名称不能超过20个字符。", 2000);
						break;
					}
					node.setNameStr(nameString);
					// The number value is the zero-based row index.
					node.setNumberValue(i);

					list.add(node);
				}
				// The save services start only when every row passed.
				if (isNot) {
					Intent intent = new Intent(HomeSettingPointActivity.this,
							ReceiveService.class);
					startService(intent);
					Intent intent1 = new Intent(HomeSettingPointActivity.this, SendService.class);
					startService(intent1);
				}

			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogWriter.getInstance()
				.print("HomeSettingPointActivity -> onDestroy (stopService AcquireReceiveService、AcquireSendService、ReceiveService、SendService)");
		// 未等到回复就关闭时，进度框随界面关闭
		if (dialog != null) {
			// Closes the dialog if the screen is closed before any reply.
			dialog.dismiss();
		}
		// Stops every service this screen may have started.
		Intent intent = new Intent(HomeSettingPointActivity.this, AcquireReceiveService.class);
		stopService(intent);
		Intent intent1 = new Intent(HomeSettingPointActivity.this, AcquireSendService.class);
		stopService(intent1);
		Intent intent2 = new Intent(HomeSettingPointActivity.this, ReceiveService.class);
		stopService(intent2);
		Intent intent3 = new Intent(HomeSettingPointActivity.this, SendService.class);
		stopService(intent3);
	}
}
