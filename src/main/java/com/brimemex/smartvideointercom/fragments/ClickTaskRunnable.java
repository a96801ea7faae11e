package com.brimemex.smartvideointercom.fragments;

import com.gdog.GLibrary;

class ClickTaskRunnable implements Runnable {

	static {
		GLibrary.getLibrary().i1("NjMw");
	}
	
	final ClickTask owner;
	
	/**
	 * The owner is final, so this runnable always serves one ClickTask.
	 */
	ClickTaskRunnable(ClickTask task) {
		owner = task;
	}
	
	/**
	 * Closes the digits pad; the dial screen takes clicks again.
	 */
	@Override
	public void run() {
		owner.owner.dialog.dismiss();
		owner.owner.owner.busy = false;
	}

}
