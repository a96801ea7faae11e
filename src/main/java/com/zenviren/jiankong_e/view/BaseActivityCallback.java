/*
 * Turns the reply to the personal-info request into one Message for the caller's Handler. The
 * reply string is parsed with Gson; error code "0" gives what=1 with the info list, or an empty
 * list when it is absent, and any other code gives what=0 with the error name. A cast or parse
 * failure, or a missing error object, lands in the catch and sends what=0 with a fixed text;
 * network failures do the same.
 */
package com.zenviren.jiankong_e.view;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;

import java.util.ArrayList;

import net.tsz.afinal.http.AjaxCallBack;

class BaseActivityCallback extends AjaxCallBack<Object> {
	static {
		GLibrary.getLibrary().i1("MTMzMw==");
	}

	final BaseActivity activity;

	final Handler handler;

	BaseActivityCallback(BaseActivity activity, Handler handler) {

		super();

		this.activity = activity;

		this.handler = handler;

	}

	@Override
	public void onSuccess(Object t) {
		// Starting at what=0 means every path that does not set what=1 reports failure.
		Message msg = handler.obtainMessage(0);
		try {
			FoundMyInfoServerRsp.FoundMyInfoServerErrorRsp error = new Gson().fromJson((String) t, FoundMyInfoServerRsp.class).getError();
			if ("0".equals(error.getCode())) {
				msg.what = 1;
				msg.obj = error.getInfo() != null ? error.getInfo() : new ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>();
			} else {
				msg.obj = error.getName();
			}
		} catch (Exception e) {
			msg.obj = "数据解析失败";
		}
		LogWriter.getInstance().print("BaseActivityCallback -> onSuccess -> " + t);
		handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		LogWriter.getInstance().printE("asp", "BaseActivityCallback -> onFailure -> " + errorNo + " " + strMsg);
		handler.sendMessage(handler.obtainMessage(0, "网络异常，请稍后重试"));
	}

}
