/*
 * A Runnable bound to one CustomProgressDialog; its run takes no action, and loading the class
 * calls GLibrary.
 */
package com.zenviren.jiankong_e.running;

import com.gdog.GLibrary;

class CustomProgressDialogRunnable implements Runnable {
	final CustomProgressDialog dialog;

	static {
		GLibrary.getLibrary().i1("Mzk5");
	}

	CustomProgressDialogRunnable(CustomProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {}
}
