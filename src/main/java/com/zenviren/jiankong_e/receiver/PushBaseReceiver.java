package com.zenviren.jiankong_e.receiver;

import android.content.Context;
import android.os.Handler;

import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * Push SDK receiver; every callback is empty, so all push results are dropped.
 */
public class PushBaseReceiver extends XGPushBaseReceiver {
	static String cString;
	/**
	 * Public, static and never assigned here, so it stays null until something else sets it.
	 */
	public static Handler handler;

	static {
		GLibrary.getLibrary().i1("MTMyNw==");
	}

	@Override
	public void onTextMessage(Context arg0, XGPushTextMessage arg1) {}

	@Override
	public void onRegisterResult(Context arg0, int arg1,XGPushRegisterResult arg2) {}

	@Override
	public void onUnregisterResult(Context arg0, int arg1) {}

	@Override
	public void onSetTagResult(Context arg0, int arg1, String arg2) {}

	@Override
	public void onDeleteTagResult(Context arg0, int arg1, String arg2) {}

	@Override
	public void onNotifactionShowedResult(Context arg0,XGPushShowedResult arg1) {}

	@Override
	public void onNotifactionClickedResult(Context context,XGPushClickedResult message) {}
}
