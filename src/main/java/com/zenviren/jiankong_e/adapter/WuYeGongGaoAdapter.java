/*
 * Fills wuye_list_item rows with property notices: the header goes into the title view, the add
 * time into the time view, and the subheader into the content view. A null list gives zero rows.
 */
package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.bean.wuye.GetGongGaoList;

import java.util.List;

/**
 * 物业公告 rows, one GetGongGaoList each: header, time and subheader.
 */
public class WuYeGongGaoAdapter extends BaseAdapter {
	Context context;
	List<GetGongGaoList> list;

	/**
	 * Unlike the other adapters here, the list comes first and the context second.
	 */
	public WuYeGongGaoAdapter(List<GetGongGaoList> list, Context context) {
		super();
		this.list = list;
		this.context = context;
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
			// Rows are inflated only when no recycled view is offered. All three texts are
			// rewritten on each call, so no stale text remains.
			view = LayoutInflater.from(context).inflate(R.layout.wuye_list_item, null);
		}
		GetGongGaoList item = list.get(position);
		((TextView) view.findViewById(R.id.tv_title)).setText(item.getHeader());
		((TextView) view.findViewById(R.id.tv_time)).setText(item.getAddtime());
		((TextView) view.findViewById(R.id.tv_content)).setText(item.getSubheader());
		return view;
	}
}
