/*
 * Handler callback for the start-monitor send service. It keeps its owner and returns false for
 * every message, so Handler's own handleMessage runs.
 */
package com.zenviren.jiankong_e.service.msg;

import android.os.Handler;
import android.os.Message;

/**
 * 开启监控
 */
class MobileMonitorSendServiceCallback implements Handler.Callback {
	final  MobileMonitorSendService owner;

	MobileMonitorSendServiceCallback(
			 MobileMonitorSendService service) {
		this.owner = service;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

}
