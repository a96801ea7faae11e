/*
 * Shows a list of strings as padded TextViews built in code.
 */
package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Text rows for the role popup. getItem gives null outside the list (a role of 0 asks for -1).
 */
public class MyspinnerAdapter extends BaseAdapter {
	Context context;
	ArrayList<String> list;

	public MyspinnerAdapter(Context context, ArrayList<String> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must not be null, since its size is read directly here.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions give null instead of throwing: position -1, or position 3 in a
		// three-entry list, both return null.
		return (position >= 0 && position < list.size()) ? list.get(position) : null;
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
			row.setPadding(20, 20, 20, 20);
		}
		row.setText(list.get(position));
		return row;
	}
}
