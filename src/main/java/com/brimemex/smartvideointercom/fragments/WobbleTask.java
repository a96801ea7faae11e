/*
 * Timer-thread task scheduled 500 ms after a wobble starts; it posts WobbleTaskRunnable to the UI
 * thread to clear the animation and the busy flag.
 */
package com.brimemex.smartvideointercom.fragments;

import android.view.View;

import com.gdog.GLibrary;

import java.util.TimerTask;

class WobbleTask extends TimerTask {

	static {
		GLibrary.getLibrary().i1("NjM0");
	}
	
	final IntercomDialFragment owner;
	final View view;

	WobbleTask(IntercomDialFragment fragment, View v) {
		owner = fragment;
		view = v;
	}

	@Override
	public void run() {
		android.support.v4.app.FragmentActivity activity = owner.getActivity();
		if (activity != null) activity.runOnUiThread(new WobbleTaskRunnable(this));
	}

}
