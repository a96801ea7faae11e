package com.brimemex.smartvideointercom.fragments;

import com.gdog.GLibrary;

class WobbleTaskRunnable implements Runnable {

	static {
		GLibrary.getLibrary().i1("NjMz");
	}
	
	final WobbleTask owner;
	
	/**
	 * The owner is final, so this runnable is always tied to one WobbleTask.
	 */
	WobbleTaskRunnable(WobbleTask task) {
		owner = task;
	}
	
	/**
	 * Ends the wobble; the dial screen takes clicks again.
	 */
	@Override
	public void run() {
		owner.view.clearAnimation();
		owner.owner.busy = false;
	}

}
