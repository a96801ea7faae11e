/*
 * Handler callback that holds its DoorCallSendService; handleMessage returns false, so each
 * message falls through to the Handler's own handleMessage.
 */
package com.zenviren.jiankong_e.service.msg;

import android.os.Handler;
import android.os.Message;

class DoorCallSendHandler implements Handler.Callback {
	
	final DoorCallSendService outer;

	DoorCallSendHandler(DoorCallSendService outer) {
		this.outer = outer;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// 在service方法里面要写耗时的工作，如果写入handleMessage里面的话，就会控制在主线程上执行。service开启的线程是后台线程。
		return false;
	}
}
