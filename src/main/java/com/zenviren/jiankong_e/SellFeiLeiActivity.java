/*
 * Declares a list screen on BaseActivity that handles its own clicks and the item clicks of a
 * ListView. Its rows are a list of GetSellFenLeiList beans shown through a SellFenLeiAdapter, with
 * a text view and a layout for the empty case. A class initializer passes a fixed string to
 * GLibrary once, when the class is first loaded.
 */
package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.SellFenLeiAdapter;
import com.zenviren.jiankong_e.bean.sell.GetSellFenLeiList;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

import java.util.List;

public class SellFeiLeiActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private ListView lv;
	private TextView title_text;
	private String name;
	private SellFenLeiAdapter adapter;
	private String id;
	private List<GetSellFenLeiList> list;
	private TextView txt_isNull;
	private LinearLayout ll_isNull;

	static {
		// Runs once, when the JVM initializes this class, so it comes before onCreate of any
		// instance.
		GLibrary.getLibrary().i1("MTI4Mw==");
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

	@Override
	protected void onStart() {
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
