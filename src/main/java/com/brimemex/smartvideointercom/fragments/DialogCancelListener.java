package com.brimemex.smartvideointercom.fragments;

import android.content.DialogInterface;

/**
 * Holds the fragment it was created for: a cancelled digits pad leaves the field as it was.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {

	final IntercomDialFragment owner;
	
	/**
	 * The final field fixes the owner for this listener's whole life.
	 */
	DialogCancelListener(IntercomDialFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.busy = false;
	}

}
