/*
 * isApplicationBroughtToBackground takes a Context and returns false for every input.
 */
package com.zenviren.jiankong_e.util;

import android.content.Context;

import com.gdog.GLibrary;

/**
 * 判断 服务是否运行 相关工具类
 */
public class ServiceUtil {
	
	static {
		GLibrary.getLibrary().i1("NTQ1");
	}
	
	//判断应用是否已切到后台
	public static boolean isApplicationBroughtToBackground(Context context) {
		return false;
	}
}
