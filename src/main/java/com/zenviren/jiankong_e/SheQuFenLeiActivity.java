/*
 * Declares a list screen on BaseActivity that handles its own clicks and the item clicks on
 * lv_jilu. The list is backed by a SheQuXiangAdapter and a list of GetSheQuXingList beans, with
 * separate setView and setData steps and views for an empty result. Like its siblings, it passes a
 * fixed string to GLibrary when the class loads.
 */
package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.SheQuXiangAdapter;
import com.zenviren.jiankong_e.bean.shequ.GetSheQuXingList;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

import java.util.List;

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
	private TextView txt_isNull;
	private LinearLayout ll_isNull;

	static {
		GLibrary.getLibrary().i1("MTI5MA==");
	}

	@Override
	protected void onResume() {
	}

	@Override
	protected void onPause() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	private void setView() {
	}

	private void setData() {
	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
	}

}
