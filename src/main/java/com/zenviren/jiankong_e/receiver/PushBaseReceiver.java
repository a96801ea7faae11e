package com.zenviren.jiankong_e.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.zenviren.jiankong_e.FoundPhonePushActivity;
import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONObject;

/**
 * Push SDK receiver. A text message whose custom content carries "cmdType" is a find-phone push
 * and opens FoundPhonePushActivity; other texts go to the handler, when one is set.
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
	public void onTextMessage(Context arg0, XGPushTextMessage arg1) {
		LogWriter.getInstance().print("PushBaseReceiver -> onTextMessage -> " + arg1.getContent() + " " + arg1.getCustomContent());
		cString = arg1.getContent();
		String cmdType = null;
		try {
			cmdType = new JSONObject(arg1.getCustomContent()).optString("cmdType", null);
		} catch (Exception e) {
			LogWriter.getInstance().printE("PushBaseReceiver", "custom content -> " + e);
		}
		if (cmdType != null) {
			// 找手机
			Intent intent = new Intent(arg0, FoundPhonePushActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("cString", cString);
			intent.putExtra("cmdType", cmdType);
			arg0.startActivity(intent);
		} else if (handler != null) {
			handler.obtainMessage(0, cString).sendToTarget();
		}
	}

	@Override
	public void onRegisterResult(Context arg0, int arg1,XGPushRegisterResult arg2) {
		LogWriter.getInstance().print("PushBaseReceiver -> onRegisterResult -> " + arg1);
	}

	@Override
	public void onUnregisterResult(Context arg0, int arg1) {
		LogWriter.getInstance().print("PushBaseReceiver -> onUnregisterResult -> " + arg1);
	}

	@Override
	public void onSetTagResult(Context arg0, int arg1, String arg2) {
		LogWriter.getInstance().print("PushBaseReceiver -> onSetTagResult -> " + arg1 + " " + arg2);
	}

	@Override
	public void onDeleteTagResult(Context arg0, int arg1, String arg2) {
		LogWriter.getInstance().print("PushBaseReceiver -> onDeleteTagResult -> " + arg1 + " " + arg2);
	}

	@Override
	public void onNotifactionShowedResult(Context arg0,XGPushShowedResult arg1) {
		LogWriter.getInstance().print("PushBaseReceiver -> onNotifactionShowedResult");
	}

	@Override
	public void onNotifactionClickedResult(Context context,XGPushClickedResult message) {
		LogWriter.getInstance().print("PushBaseReceiver -> onNotifactionClickedResult");
	}
}
