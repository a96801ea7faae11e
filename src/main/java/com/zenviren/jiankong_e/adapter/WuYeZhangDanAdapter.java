package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenviren.jiankong_e.bean.wuye.GetZhangDanForm;

import java.util.List;

/**
 * 物业账单 rows, one list of GetZhangDanForm (one bill) each; a plain text row for now.
 */
public class WuYeZhangDanAdapter extends BaseAdapter {
	Context context;
	List<List<GetZhangDanForm>> list;

	public WuYeZhangDanAdapter(Context context, List<List<GetZhangDanForm>> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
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
		List<GetZhangDanForm> forms = list.get(position);
		row.setText(forms.isEmpty() ? "" : forms.get(0).getTitle());
		return row;
	}
}
