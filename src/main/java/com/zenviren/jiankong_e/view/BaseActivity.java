package com.zenviren.jiankong_e.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.ScreenManager;
import com.gdog.GLibrary;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

/**
 * 页面基类，提供公用的一些方法
 */
@SuppressLint("NewApi")
public class BaseActivity extends Activity {
	static {
		GLibrary.getLibrary().i1("NTYz");
	}
	/** 网络框架 */
	public FinalHttp fh = new FinalHttp();
	/** 页面管理 */
	public ScreenManager sm = ScreenManager.getScreenManager();

	

	/**
	 * 监控获取个人信息
	 * 
	 * 
	 * @param handler
	 *            刷新用hander
	 */
	public void foundMyInfoServer(final Handler handler) {
		// handler gets what=1, obj=ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> (maybe empty) on success; what=0, obj=error text (String) on failure or an error reply.
		SharedPreferences share = getSharedPreferences("lock", MODE_PRIVATE);
		String macString = share.getString("macString", null); // 得到mac
		AjaxParams params = new AjaxParams();
		params.put("mac", macString);
		LogWriter.getInstance().print("上送的数据报文：" + params.toString());
		fh.post(HTTPUrl.getMyInfoServer(), params, new BaseActivityCallback(this, handler));
	}

}
