/*
 * Declares a list screen on BaseActivity that handles its own clicks and the item clicks on
 * lv_jilu. The list is backed by a SheQuXiangAdapter and a list of GetSheQuXingList beans, with
 * separate setView and setData steps and views for an empty result. Like its siblings, it passes a
 * fixed string to GLibrary when the class loads.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.SheQuXiangAdapter;
import com.zenviren.jiankong_e.bean.shequ.GetSheQuXingList;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class SheQuFenLeiActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * These fields are package-private rather than private, so other classes in this package can
	 * read and set them directly.
	 */
	SheQuXiangAdapter adapter;
	List<GetSheQuXingList> list;
	ListView lv_jilu;
	String id;
	String name;
	@SuppressWarnings("unused")
	private String state = null;

	@SuppressWarnings("unused")
	private int pos;
	TextView txt_isNull;
	LinearLayout ll_isNull;

	static {
		GLibrary.getLibrary().i1("MTI5MA==");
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shequ_fenlei);
		sm.pushActivity(this);
		// 分类的id和名称，由社区页面传入
		id = getIntent().getStringExtra("id");
		name = getIntent().getStringExtra("name");
		LogWriter.getInstance().print("SheQuFenLeiActivity -> onCreate -> " + id + " " + name);
		setView();
		setData();
	}

	private void setView() {
		Button titleBack = (Button) findViewById(R.id.title_back);
		Button titleEdit = (Button) findViewById(R.id.title_edit);
		TextView title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText(name);
		lv_jilu = (ListView) findViewById(R.id.lv_jilu);
		txt_isNull = (TextView) findViewById(R.id.txt_isNull);
		ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
		ll_isNull.setVisibility(View.GONE);
		lv_jilu.setVisibility(View.VISIBLE);
		titleBack.setOnClickListener(this);
		titleEdit.setOnClickListener(this);
		lv_jilu.setOnItemClickListener(this);
	}

	/**
	 * 获取该分类的商家列表
	 */
	private void setData() {
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("page_size", "100");
		params.put("page_num", "1");
		params.put("sn", ConstantUtil.sn);
		LogWriter.getInstance().printE("asp", "SheQuFenLeiActivity -> setData -> " + params.getParamString());
		fh.post(HTTPUrl.getSheQuXing(), params, new SheQuFenLeiActivityCallback(this));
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
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		LogWriter.getInstance().print("SheQuFenLeiActivity -> onItemClick -> " + position);
		adapter.setSelectItem(position);
	}

}
