package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvelix.hex.commonbean.PRO_NODE;

/**
 * One row per GPIO name of the chosen alarm profile node; a plain text row for now.
 */
public class Gpio_NameAdapter extends BaseAdapter {
	Context context;
	PRO_NODE node;
	int profPosition;

	public Gpio_NameAdapter(Context context, PRO_NODE node, int position) {
		super();
		this.context = context;
		this.node = node;
		this.profPosition = position;
	}

	@Override
	public int getCount() {
		return node.getGpio_name_str() == null ? 0 : node.getGpio_name_str().size();
	}

	@Override
	public Object getItem(int arg0) {
		return node.getGpio_name_str().get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		TextView row = (TextView) view;
		if (row == null) {
			row = new TextView(context);
			row.setPadding(20, 20, 20, 20);
		}
		row.setText(node.getGpio_name_str().get(position).trim());
		return row;
	}
}
