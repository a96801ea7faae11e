/*
 * Lists saved alarm records, taken from NotifyService.getRecords when the screen is created, and
 * shows the txt_isNull view when there are none. The back button closes the screen, and the edit
 * button closes it and opens MainActivity. XG push is told in onResume and onPause when the screen
 * starts and stops being visible. Tapping a record does nothing.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.BaoJingJiLuAdapter;
import com.zenviren.jiankong_e.service.alrm.NotifyService;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

public class HomeFangquListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView lv_jilu;
	private BaoJingJiLuAdapter adapter;

	static {
		GLibrary.getLibrary().i1("MTI2NA==");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogWriter.getInstance().print("HomeFangquListActivity -> onResume");
		XGPushManager.onActivityStarted(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogWriter.getInstance().print("HomeFangquListActivity -> onPause");
		XGPushManager.onActivityStoped(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeFangquListActivity -> onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_fangqu_list);
		sm.pushActivity(this);
		setView();
		setData();
	}

	private void setView() {
		Button title_back = (Button) findViewById(R.id.title_back);
		Button title_edit = (Button) findViewById(R.id.title_edit);
		TextView title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("报警记录");
		title_back.setOnClickListener(this);
		title_edit.setOnClickListener(this);
		lv_jilu = (ListView) findViewById(R.id.lv_jilu);
		lv_jilu.setEmptyView(findViewById(R.id.txt_isNull));
		lv_jilu.setOnItemClickListener(this);
	}

	private void setData() {
		// 报警记录由NotifyService收到报警时保存，最新的在前
		adapter = new BaoJingJiLuAdapter(this, NotifyService.getRecords(this));
		lv_jilu.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_edit:
			// finish only marks the activity to close, so startActivity on the next line still
			// runs.
			finish();
			startActivity(new Intent(this, MainActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}
}
