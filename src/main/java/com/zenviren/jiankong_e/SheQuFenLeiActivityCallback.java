/*
 * Ties an afinal AjaxCallBack to one SheQuFenLeiActivity, kept in a final field, and runs a fixed
 * GLibrary call when the class is first loaded.
 */
package com.zenviren.jiankong_e;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenviren.jiankong_e.adapter.SheQuXiangAdapter;
import com.zenviren.jiankong_e.bean.shequ.GetSheQuXiang;
import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONObject;

class SheQuFenLeiActivityCallback extends AjaxCallBack<Object> {
	final SheQuFenLeiActivity activity;

	static {
		GLibrary.getLibrary().i1("MTI4OQ==");
	}

	SheQuFenLeiActivityCallback(SheQuFenLeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		LogWriter.getInstance().printE("asp", "SheQuFenLeiActivityCallback -> onFailure -> " + errorNo + " " + strMsg);
		Toast.makeText(activity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
		showNull("网络异常，请稍后重试");
	}

	@Override
	public void onSuccess(Object t) {
		try {
			JSONObject error = new JSONObject((String) t).getJSONObject("error");
			if (!error.has("info")) {
				showNull(error.optString("name"));
				return;
			}
			GetSheQuXiang xiang = new Gson().fromJson(error.getJSONObject("info").toString(), GetSheQuXiang.class);
			activity.list = xiang.getVendorList();
			if (activity.list == null || activity.list.size() <= 0) {
				showNull("没有查询对象");
				return;
			}
			activity.ll_isNull.setVisibility(View.GONE);
			activity.lv_jilu.setVisibility(View.VISIBLE);
			activity.adapter = new SheQuXiangAdapter(activity, activity.list, activity.lv_jilu);
			activity.lv_jilu.setAdapter(activity.adapter);
		} catch (Exception e) {
			LogWriter.getInstance().printE("asp", "SheQuFenLeiActivityCallback -> onSuccess -> " + e);
			showNull("网络异常，请稍后重试");
		}
	}

	private void showNull(String text) {
		activity.ll_isNull.setVisibility(View.VISIBLE);
		activity.lv_jilu.setVisibility(View.GONE);
		activity.txt_isNull.setText(text);
	}
}
