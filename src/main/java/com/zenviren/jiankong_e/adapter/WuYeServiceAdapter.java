/*
 * Fills wuye_list_item rows with property service orders. The title reads as the type in brackets
 * followed by the header. The content is the last comment when there is one, otherwise the
 * description.
 */
package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.bean.wuye.GetServiceForm;

import java.util.List;

/**
 * 物业工单 rows, one GetServiceForm each: type, header, time and the last comment.
 */
public class WuYeServiceAdapter extends BaseAdapter {
	Context context;
	List<GetServiceForm> list;

	public WuYeServiceAdapter(Context context, List<GetServiceForm> list) {
		super();
		this.context = context;
		this.list = list;
	}

	/**
	 * Only swaps the reference. The caller must call notifyDataSetChanged for the list view to
	 * redraw.
	 */
	public void setList(List<GetServiceForm> list) {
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
		GetServiceForm item = list.get(position);
		((TextView) view.findViewById(R.id.tv_title)).setText("[" + item.getType() + "] " + item.getHeader());
		((TextView) view.findViewById(R.id.tv_time)).setText(item.getAddtime());
		// the last comment, else the description
		((TextView) view.findViewById(R.id.tv_content)).setText(item.getLastcomment() != null
				? item.getLastcomment().getUserInfo() + "：" + item.getLastcomment().getContent() : item.getDescription());
		return view;
	}
}
