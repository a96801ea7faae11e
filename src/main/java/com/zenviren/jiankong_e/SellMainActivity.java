/*
 * Declares the top-level selling screen on BaseActivity. It has a GridView of GetSellList items
 * whose clicks this class handles, a MyAdGallery banner with an ovalLayout beside it, a
 * ZProgressHUD dialog, and views for an empty result. A fixed string goes to GLibrary once, when
 * the class loads.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviren.jiankong_e.bean.sell.GetSellList;
import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.MyAdGallery;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.ZProgressHUD;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

public class SellMainActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	GridView gv_sell;

	private LinearLayout linear_home1;

	private TextView title_text;
	List<GetSellList> list;
	ZProgressHUD dialog;
	TextView txt_isNull;
	LinearLayout ll_isNull;

	/**
	 * MyAdGallery reports taps through MyOnItemClickListener, and
	 * SellMainActivityItemClickListener implements that interface with a reference back to this
	 * activity.
	 */
	MyAdGallery gallery;
	LinearLayout ovalLayout;

	/**
	 * Has three entries, and each one is the same address.
	 */
	private String[] mris = {
			"http://img.taopic.com/uploads/allimg/110102/292-1101020TZ751.jpg",
			"http://img.taopic.com/uploads/allimg/110102/292-1101020TZ751.jpg",
			"http://img.taopic.com/uploads/allimg/110102/292-1101020TZ751.jpg" };

	static {
		GLibrary.getLibrary().i1("MTI4OA==");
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
		setContentView(R.layout.sell_main);
		sm.pushActivity(this);
		Button titleBack = (Button) findViewById(R.id.title_back);
		Button titleEdit = (Button) findViewById(R.id.title_edit);
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("商城");
		gv_sell = (GridView) findViewById(R.id.gv_sell);
		txt_isNull = (TextView) findViewById(R.id.txt_isNull);
		ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
		ll_isNull.setVisibility(View.GONE);
		gv_sell.setVisibility(View.VISIBLE);
		ovalLayout = (LinearLayout) findViewById(R.id.ovalLayout);
		gallery = (MyAdGallery) findViewById(R.id.adgallery);
		gallery.setMyOnItemClickListener(new SellMainActivityItemClickListener(this));
		titleBack.setOnClickListener(this);
		titleEdit.setOnClickListener(this);
		gv_sell.setOnItemClickListener(this);
		dialog = new ZProgressHUD(this);
		setData();
	}

	/**
	 * 获取商城的轮播图和商品分类
	 */
	private void setData() {
		LogWriter.getInstance().printE("asp", "SellMainActivity -> setDate -> " + HTTPUrl.getSellURL());
		fh.post(HTTPUrl.getSellURL(), new SellMainActivityCallback(this));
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
		Intent intent = new Intent(this, SellFeiLeiActivity.class);
		intent.putExtra("name", list.get(position).getName());
		intent.putExtra("id", list.get(position).getId());
		startActivity(intent);
	}

}
