/*
 * Handler callback for the close-monitor send service. It keeps the owning service but returns
 * false for every message, leaving handling to Handler's own handleMessage.
 */
package com.zenviren.jiankong_e.service.msg;

import android.os.Handler;
import android.os.Message;

/**
 * 关闭监控
 */
class MobileCloseMonitorSendServiceCallback implements Handler.Callback {
	final  MobileCloseMonitorSendService owner;

	MobileCloseMonitorSendServiceCallback(
			 MobileCloseMonitorSendService service) {
		this.owner = service;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

}
