package com.zenviren.jiankong_e.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;

import com.zenviren.jiankong_e.util.ScreenManager;
import com.gdog.GLibrary;

import net.tsz.afinal.FinalHttp;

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

	}

}
