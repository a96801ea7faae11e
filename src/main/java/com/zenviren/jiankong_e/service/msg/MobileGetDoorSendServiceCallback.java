/*
 * Handler callback for the get-door send service. It keeps its owner but returns false for every
 * message, leaving dispatch to Handler's own handleMessage.
 */
package com.zenviren.jiankong_e.service.msg;

import android.os.Handler;
import android.os.Message;

class MobileGetDoorSendServiceCallback implements Handler.Callback {
	final  MobileGetDoorSendService owner;

	MobileGetDoorSendServiceCallback(
			 MobileGetDoorSendService service) {
		this.owner = service;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

}
