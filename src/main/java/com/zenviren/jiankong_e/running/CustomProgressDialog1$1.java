package com.zenviren.jiankong_e.running;

import com.gdog.GLibrary;

/**
 * Holds the dialog it was made for; run does nothing.
 */
class CustomProgressDialog1$1 implements Runnable {
	final CustomProgressDialog1 dialog;

	static {
		GLibrary.getLibrary().i1("Mzk5");
	}

	CustomProgressDialog1$1(CustomProgressDialog1 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {}
}
