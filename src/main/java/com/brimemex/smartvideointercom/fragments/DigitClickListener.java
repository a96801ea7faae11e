package com.brimemex.smartvideointercom.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.gdog.GLibrary;

class DigitClickListener implements View.OnClickListener {

	static {
		GLibrary.getLibrary().i1("NjMy");
	}
	
	final IntercomDialFragment owner;
	final Dialog dialog;
	final TextView textView;
	final TextView digitView;

	/**
	 * Argument order differs from field order: text comes before digit, and the dialog is last.
	 * All four references are final.
	 */
	DigitClickListener(IntercomDialFragment obj,
			TextView text, TextView digit, Dialog dialog) {
		owner = obj;
		textView = text;
		digitView = digit;
		this.dialog = dialog;
	}

	@Override
	public native void onClick(View button);

}
