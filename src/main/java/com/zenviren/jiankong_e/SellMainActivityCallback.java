/*
 * Receives the lifecycle of an afinal AjaxCallBack request for one SellMainActivity: onStart comes
 * before the request, then onFailure or onSuccess once it ends.
 */
package com.zenviren.jiankong_e;

import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenviren.jiankong_e.bean.sell.GetSell;
import com.zenviren.jiankong_e.bean.sell.GetSellList;
import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONObject;

class SellMainActivityCallback extends AjaxCallBack<Object> {
	final SellMainActivity activity;

	static {
		GLibrary.getLibrary().i1("MTI4Nw==");
	}

	SellMainActivityCallback(SellMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		if (!activity.getFragmentManager().isDestroyed()) {
			activity.dialog.show();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		LogWriter.getInstance().printE("asp", "SellMainActivityCallback -> onFailure -> " + errorNo + " " + strMsg);
		activity.dialog.cancel();
		Toast.makeText(activity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
		showNull("网络异常，请稍后重试");
	}

	@Override
	public void onSuccess(Object t) {
		activity.dialog.cancel();
		try {
			JSONObject error = new JSONObject((String) t).getJSONObject("error");
			if (!error.has("info")) {
				showNull(error.optString("name"));
				return;
			}
			GetSell sell = new Gson().fromJson(error.getJSONObject("info").toString(), GetSell.class);
			activity.list = sell.getProductCategoryList() != null ? sell.getProductCategoryList() : new ArrayList<GetSellList>();
			if (activity.list.size() <= 0) {
				showNull("没有查询对象");
			}
			List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
			for (GetSellList item : activity.list) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("image", R.drawable.mall);
				map.put("title", item.getName());
				data.add(map);
			}
			activity.gv_sell.setAdapter(new SimpleAdapter(activity, data, R.layout.main_item,
					new String[] { "image", "title" }, new int[] { R.id.image, R.id.tv_mainitem_title }));
			activity.gallery.start(activity, sell.getBanner_urlList(), new int[] { R.drawable.mall }, 3000, activity.ovalLayout);
		} catch (Exception e) {
			LogWriter.getInstance().printE("asp", "SellMainActivityCallback -> onSuccess -> " + e);
			showNull("网络异常，请稍后重试");
		}
	}

	private void showNull(String text) {
		activity.ll_isNull.setVisibility(View.VISIBLE);
		activity.gv_sell.setVisibility(View.GONE);
		activity.txt_isNull.setText(text);
	}
}
