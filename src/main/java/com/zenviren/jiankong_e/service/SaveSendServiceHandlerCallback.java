/*
 * A Handler callback tied to one SaveSendService. Returning false hands every message on to the
 * Handler's own handleMessage.
 */
package com.zenviren.jiankong_e.service;

import android.os.Handler;
import android.os.Message;

class SaveSendServiceHandlerCallback implements Handler.Callback {
	final SaveSendService service;

	SaveSendServiceHandlerCallback(SaveSendService service) {
		this.service = service;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
}
