package com.zenviren.jiankong_e.util;

import com.google.gson.Gson;
import com.zenviren.jiankong_e.bean.wuye.GetGongGaoBean;
import com.zenviren.jiankong_e.bean.wuye.GetGongGaoList;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reads beans out of the server's reply {"error":{"code","name","info":...}}.
 */
public class GsonTools {

	/**
	 * 公告列表: error.info.postList. A reply without error.info (an error reply) throws JSONException.
	 */
	public static List<GetGongGaoList> getGetGongGaoList(JSONObject jsonObject) throws JSONException {
		JSONObject info = jsonObject.getJSONObject("error").getJSONObject("info");
		return new Gson().fromJson(info.toString(), GetGongGaoBean.class).getPostList();
	}
}
