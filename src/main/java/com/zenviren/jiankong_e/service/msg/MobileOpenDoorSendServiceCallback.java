/*
 * Handler callback for the open-door send service. It keeps its owner but returns false for every
 * message, so Handler's own handleMessage runs instead.
 */
package com.zenviren.jiankong_e.service.msg;

import android.os.Handler;
import android.os.Message;

/**
 * 开启门锁
 */
class MobileOpenDoorSendServiceCallback implements Handler.Callback {
	final  MobileOpenDoorSendService owner;

	MobileOpenDoorSendServiceCallback(
			 MobileOpenDoorSendService service) {
		this.owner = service;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

}
