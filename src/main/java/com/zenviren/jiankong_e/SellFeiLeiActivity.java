/*
 * Declares a list screen on BaseActivity that handles its own clicks and the item clicks of a
 * ListView. Its rows are a list of GetSellFenLeiList beans shown through a SellFenLeiAdapter, with
 * a text view and a layout for the empty case. A class initializer passes a fixed string to
 * GLibrary once, when the class is first loaded.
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

import com.zenviren.jiankong_e.adapter.SellFenLeiAdapter;
import com.zenviren.jiankong_e.bean.sell.GetSellFenLeiList;
import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

import net.tsz.afinal.http.AjaxParams;

public class SellFeiLeiActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	ListView lv;
	private TextView title_text;
	private String name;
	SellFenLeiAdapter adapter;
	private String id;
	List<GetSellFenLeiList> list;
	TextView txt_isNull;
	LinearLayout ll_isNull;

	static {
		// Runs once, when the JVM initializes this class, so it comes before onCreate of any
		// instance.
		GLibrary.getLibrary().i1("MTI4Mw==");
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
		setContentView(R.layout.sell_fenlei);
		sm.pushActivity(this);
		// 商品分类的id和名称，由商城页面传入
		id = getIntent().getStringExtra("id");
		name = getIntent().getStringExtra("name");
		Button titleBack = (Button) findViewById(R.id.title_back);
		Button titleEdit = (Button) findViewById(R.id.title_edit);
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText(name);
		lv = (ListView) findViewById(R.id.lv);
		txt_isNull = (TextView) findViewById(R.id.txt_isNull);
		ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
		ll_isNull.setVisibility(View.GONE);
		lv.setVisibility(View.VISIBLE);
		titleBack.setOnClickListener(this);
		titleEdit.setOnClickListener(this);
		lv.setOnItemClickListener(this);
		setData();
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogWriter.getInstance().print("SellFeiLeiActivity -> onStart");
	}

	/**
	 * 获取该分类的商品，第一页
	 */
	private void setData() {
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("page_size", Utils.page_size);
		params.put("page_num", "1");
		LogWriter.getInstance().printE("asp", "SellFeiLeiActivity -> setDate -> " + params.getParamString());
		fh.post(HTTPUrl.getSellFenLei(), params, new SellFeiLeiActivityCallback(this));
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
		Intent intent = new Intent(this, SellFeiLeiXiangActivity.class);
		intent.putExtra("id", list.get(position).getId());
		startActivity(intent);
	}

}
