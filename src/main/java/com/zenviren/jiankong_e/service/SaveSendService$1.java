package com.zenviren.jiankong_e.service;

import android.os.Handler;
import android.os.Message;

class SaveSendService$1 implements Handler.Callback {
	final SaveSendService service;

	SaveSendService$1(SaveSendService service) {
		this.service = service;
	}

	@Override
	public boolean handleMessage(Message arg0) {
		// Returning false passes the message on to the Handler's own handleMessage.
		return false;
	}
}
