/*
 * Handler bound to a StartHomeActivity whose handleMessage is empty, so any message posted to it
 * is dropped.
 */
package com.zenviren.jiankong_e;

import android.os.Handler;
import android.os.Message;

import com.gdog.GLibrary;

class StartHomeMessageHandler extends Handler{
	final StartHomeActivity activity;

	static {
		GLibrary.getLibrary().i1("MjQ3");
	}
	
	StartHomeMessageHandler(StartHomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
