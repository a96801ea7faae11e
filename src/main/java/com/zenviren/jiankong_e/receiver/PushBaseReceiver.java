/*
 * Receives push SDK callbacks. A text message whose custom content cannot be parsed is treated as
 * an ordinary text, so it goes to the handler rather than the find-phone screen. The register, tag
 * and notification callbacks only log their error codes or results.
 */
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
	/**
	 * Content of the latest text message. It is overwritten on every arrival and kept across
	 * receiver instances.
	 */
	static String cString;
	/**
	 * Set from outside this class. It receives what=0 with the content as obj; for example,
	 * content "hello" with no cmdType becomes Message(0, "hello"). While it is null, such texts
	 * are dropped.
	 */
	public static Handler handler;

	static {
		GLibrary.getLibrary().i1("MTMyNw==");
	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		LogWriter.getInstance().print("PushBaseReceiver -> onTextMessage -> " + message.getContent() + " " + message.getCustomContent());
		cString = message.getContent();
		String cmdType = null;
		try {
			// A null fallback leaves cmdType null when the key is absent. Null or malformed JSON
			// throws, is logged, and also leaves cmdType null.
			cmdType = new JSONObject(message.getCustomContent()).optString("cmdType", null);
		} catch (Exception e) {
			LogWriter.getInstance().printE("PushBaseReceiver", "custom content -> " + e);
		}
		if (cmdType != null) {
			// 找手机
			Intent intent = new Intent(context, FoundPhonePushActivity.class);
			// Needed to start an activity from the receiver's non-Activity context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("cString", cString);
			intent.putExtra("cmdType", cmdType);
			context.startActivity(intent);
		} else if (handler != null) {
			// obtainMessage plus sendToTarget delivers the message on the handler's own looper
			// thread, not on the SDK callback thread.
			handler.obtainMessage(0, cString).sendToTarget();
		}
	}

	@Override
	public void onRegisterResult(Context context, int errorCode,XGPushRegisterResult result) {
		LogWriter.getInstance().print("PushBaseReceiver -> onRegisterResult -> " + errorCode);
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
		LogWriter.getInstance().print("PushBaseReceiver -> onUnregisterResult -> " + errorCode);
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
		LogWriter.getInstance().print("PushBaseReceiver -> onSetTagResult -> " + errorCode + " " + tagName);
	}

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
		LogWriter.getInstance().print("PushBaseReceiver -> onDeleteTagResult -> " + errorCode + " " + tagName);
	}

	@Override
	public void onNotifactionShowedResult(Context context,XGPushShowedResult result) {
		LogWriter.getInstance().print("PushBaseReceiver -> onNotifactionShowedResult");
	}

	@Override
	public void onNotifactionClickedResult(Context context,XGPushClickedResult message) {
		LogWriter.getInstance().print("PushBaseReceiver -> onNotifactionClickedResult");
	}
}
