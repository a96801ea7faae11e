/*
 * Handler callback that holds its FoundPhoneSendService and returns false for every message.
 */
package com.zenviren.jiankong_e.service.msg;

import android.os.Handler;
import android.os.Message;

class FoundPhoneSendHandler implements Handler.Callback {

	final FoundPhoneSendService outer;

	FoundPhoneSendHandler(FoundPhoneSendService outer) {
		this.outer = outer;
	}

	@Override
	public boolean handleMessage(Message msg) {

		return false;
	}
}
