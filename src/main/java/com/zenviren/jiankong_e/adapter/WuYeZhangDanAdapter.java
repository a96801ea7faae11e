/*
 * Shows one row per bill, where a bill is a list of GetZhangDanForm items. The row's title comes
 * from the first item's title. The time view shows the total of all balances, and the content
 * shows the item types joined by "、".
 */
package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.bean.wuye.GetZhangDanForm;

import java.util.List;

/**
 * 物业账单 rows, one list of GetZhangDanForm (one bill) each: the month, its total and its items.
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
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup group) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.wuye_list_item, null);
		}
		// one bill: the month (title), its items and their total
		List<GetZhangDanForm> forms = list.get(position);
		StringBuilder items = new StringBuilder();
		// The sum is kept in whole cents so that adding many decimal balances does not drift.
		long cents = 0;
		for (GetZhangDanForm form : forms) {
			// The separator is added only before the second and later types, giving, for example,
			// "水费、电费".
			items.append(items.length() > 0 ? "、" : "").append(form.getType());
			// Balances "35.5" and "12.25" add 3550 and 1225, making 4775 cents, shown as
			// "合计：47.75元". A null or non-numeric balance throws out of getView.
			cents += Math.round(Double.parseDouble(form.getBalance()) * 100);
		}
		((TextView) view.findViewById(R.id.tv_title)).setText(forms.isEmpty() ? "" : forms.get(0).getTitle() + "账单");
		((TextView) view.findViewById(R.id.tv_time)).setText(String.format("合计：%d.%02d元", cents / 100, cents % 100));
		((TextView) view.findViewById(R.id.tv_content)).setText(items);
		return view;
	}
}
