/*
 * Timer-thread task that hands closing the digits pad to the UI thread via ClickTaskRunnable, and
 * does nothing once the fragment has lost its activity.
 */
package com.brimemex.smartvideointercom.fragments;

import com.gdog.GLibrary;

import java.util.TimerTask;

class ClickTask extends TimerTask {

	static {
		GLibrary.getLibrary().i1("NjMx");
	}
	
	final DigitClickListener owner;
	
	ClickTask(DigitClickListener listener) {
		owner = listener;
	}
	
	@Override
	public void run() {
		android.support.v4.app.FragmentActivity activity = owner.owner.getActivity();
		if (activity != null) activity.runOnUiThread(new ClickTaskRunnable(this));
	}

}
