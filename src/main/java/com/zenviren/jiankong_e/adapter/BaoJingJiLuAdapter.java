/*
 * Feeds a list with plain TextViews built in code, one per alarm record. A null list counts as
 * zero rows. Each row reads the port number and report on the first line and the time on the
 * second.
 */
package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenviren.jiankong_e.bean.BaoJingJiLuBean;

import java.util.List;

/**
 * 报警记录 rows, one BaoJingJiLuBean each: zone and report, the time below.
 */
public class BaoJingJiLuAdapter extends BaseAdapter {
	Context context;
	List<BaoJingJiLuBean> list;

	public BaoJingJiLuAdapter(Context context, List<BaoJingJiLuBean> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		TextView row = (TextView) view;
		if (row == null) {
			row = new TextView(context);
			// Padding is set only when a row is created, because a recycled row keeps it.
			row.setPadding(20, 20, 20, 20);
		}
		BaoJingJiLuBean bean = list.get(position);
		// The text is set on every call, so a recycled row never keeps the text of an earlier
		// record.
		row.setText(bean.getPortNumber() + "  " + bean.getReport() + "\n" + bean.getTime());
		return row;
	}
}
