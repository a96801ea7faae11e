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
		return getBean(jsonObject, GetGongGaoBean.class).getPostList();
	}

	/**
	 * error.info as the given bean. An error reply (no error.info) throws JSONException with the
	 * server's message (error.name).
	 */
	public static <T> T getBean(JSONObject jsonObject, Class<T> cls) throws JSONException {
		JSONObject error = jsonObject.getJSONObject("error");
		if (!error.has("info")) {
			throw new JSONException(error.optString("name"));
		}
		return new Gson().fromJson(error.get("info").toString(), cls);
	}
}
