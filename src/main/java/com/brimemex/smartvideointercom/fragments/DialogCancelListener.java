package com.brimemex.smartvideointercom.fragments;

import android.content.DialogInterface;

/**
 * Holds the fragment it was created for. Cancel handling is native.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {

	final IntercomDialFragment owner;
	
	/**
	 * The final field fixes the owner for this listener's whole life.
	 */
	DialogCancelListener(IntercomDialFragment obj) {
		owner = obj;
	}
	
	@Override
	public native void onCancel(DialogInterface dialog);

}
