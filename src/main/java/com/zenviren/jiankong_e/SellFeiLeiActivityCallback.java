/*
 * Holds a final reference to one SellFeiLeiActivity and plugs into the afinal AjaxCallBack
 * contract, which reports how a request ended through onFailure or onSuccess.
 */
package com.zenviren.jiankong_e;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenviren.jiankong_e.adapter.SellFenLeiAdapter;
import com.zenviren.jiankong_e.bean.sell.GetSellFenLei;
import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONObject;

class SellFeiLeiActivityCallback extends AjaxCallBack<Object> {
	final SellFeiLeiActivity activity;

	static {
		GLibrary.getLibrary().i1("MTI4Mg==");
	}

	SellFeiLeiActivityCallback(SellFeiLeiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		LogWriter.getInstance().printE("asp", "SellFeiLeiActivityCallback -> onFailure -> " + errorNo + " " + strMsg);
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
			GetSellFenLei fenLei = new Gson().fromJson(error.getJSONObject("info").toString(), GetSellFenLei.class);
			activity.list = fenLei.getProductList();
			if (activity.list == null || activity.list.size() <= 0) {
				showNull("没有查询对象");
				return;
			}
			activity.ll_isNull.setVisibility(View.GONE);
			activity.lv.setVisibility(View.VISIBLE);
			activity.adapter = new SellFenLeiAdapter(activity, activity.list);
			activity.lv.setAdapter(activity.adapter);
		} catch (Exception e) {
			LogWriter.getInstance().printE("asp", "SellFeiLeiActivityCallback -> onSuccess -> " + e);
			showNull("网络异常，请稍后重试");
		}
	}

	private void showNull(String text) {
		activity.ll_isNull.setVisibility(View.VISIBLE);
		activity.lv.setVisibility(View.GONE);
		activity.txt_isNull.setText(text);
	}
}
