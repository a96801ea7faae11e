package com.brimemex.smartvideointercom.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.gdog.GLibrary;
import com.zenviren.jiankong_e.R;

import java.util.Timer;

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
	DigitClickListener(IntercomDialFragment fragment,
			TextView text, TextView digit, Dialog dialog) {
		owner = fragment;
		textView = text;
		digitView = digit;
		this.dialog = dialog;
	}

	/**
	 * A digit adds to the pad's digits, delete takes the last one off, OK puts them in the field
	 * and closes the pad a moment later (ClickTask).
	 */
	@Override
	public void onClick(View button) {
		CharSequence digits = digitView.getText();
		int id = button.getId();
		if (id == R.id.digit_ok) {
			textView.setText(digits);
			new Timer(true).schedule(new ClickTask(this), 150);
		} else if (id == R.id.digit_del) {
			if (digits.length() > 0) digitView.setText(digits.subSequence(0, digits.length() - 1));
		} else {
			digitView.setText(digits.toString() + ((TextView) button).getText());
		}
	}

}
