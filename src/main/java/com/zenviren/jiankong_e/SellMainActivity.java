/*
 * Declares the top-level selling screen on BaseActivity. It has a GridView of GetSellList items
 * whose clicks this class handles, a MyAdGallery banner with an ovalLayout beside it, a
 * ZProgressHUD dialog, and views for an empty result. A fixed string goes to GLibrary once, when
 * the class loads.
 */
package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviren.jiankong_e.bean.sell.GetSellList;
import com.zenviren.jiankong_e.util.MyAdGallery;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.ZProgressHUD;
import com.gdog.GLibrary;

import java.util.List;

public class SellMainActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private GridView gv_sell;

	private LinearLayout linear_home1;

	private TextView title_text;
	private List<GetSellList> list;
	private ZProgressHUD dialog;
	private TextView txt_isNull;
	private LinearLayout ll_isNull;

	/**
	 * MyAdGallery reports taps through MyOnItemClickListener, and
	 * SellMainActivityItemClickListener implements that interface with a reference back to this
	 * activity.
	 */
	private MyAdGallery gallery;
	private LinearLayout ovalLayout;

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
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void setDate() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
	}

}
