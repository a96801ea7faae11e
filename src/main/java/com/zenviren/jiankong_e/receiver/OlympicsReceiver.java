/*
 * Starts three services after the device finishes booting: the notify, call-out and term notify
 * receive services, in that order. Any other action, including a null one, fails the
 * constant-first comparison and is ignored.
 */
package com.zenviren.jiankong_e.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenviren.jiankong_e.service.alrm.NotifyService;
import com.zenviren.jiankong_e.service.msg.CallOutService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_NOTIFY_NEWReceiveService;
import com.gdog.GLibrary;

public class OlympicsReceiver extends BroadcastReceiver {

	/**
	 * The boot broadcast the manifest registers this receiver for.
	 */
	static final String ACTION = "android.intent.action.BOOT_COMPLETED";

	static {
		GLibrary.getLibrary().i1("Mzk4");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 开机后启动常驻的监听服务
		if (ACTION.equals(intent.getAction())) {
			context.startService(new Intent(context, NotifyService.class));
			context.startService(new Intent(context, CallOutService.class));
			context.startService(new Intent(context, HJT_TERM_NOTIFY_NEWReceiveService.class));
		}
	}
}
