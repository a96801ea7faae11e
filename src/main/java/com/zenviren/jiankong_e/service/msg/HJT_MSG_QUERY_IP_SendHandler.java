package com.zenviren.jiankong_e.service.msg;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback that holds its HJT_MSG_QUERY_IP_SendService; handleMessage returns false for
 * every message.
 */
class HJT_MSG_QUERY_IP_SendHandler implements Handler.Callback {

	final HJT_MSG_QUERY_IP_SendService outer;

	HJT_MSG_QUERY_IP_SendHandler(HJT_MSG_QUERY_IP_SendService outer) {
		this.outer = outer;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
}
