package com.brimemex.smartvideointercom.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.gdog.GLibrary;
import com.zenviren.jiankong_e.R;
import com.brimemex.smartvideointercom.interfaces.ButtonClickedListener;
import com.brimemex.smartvideointercom.interfaces.ButtonLongClickedListener;

/**
 * Dial screen fragment that is its own click listener: a tap on an address field opens the digits
 * pad for it, the call button reports to the activity, and a long press on either goes to the
 * long click listener. busy is set while the pad is open or a field wobbles.
 */
public class IntercomDialFragment extends Fragment implements View.OnClickListener {

	static {
		// Runs once when the class is initialized, before any instance or native method is used.
		GLibrary.getLibrary().i1("MTQxNw==");
	}

	private TextView room;
	private TextView zone;
	private TextView unit;
	private TextView floor;
	private TextView building;
	private TextView ext;
	ButtonClickedListener buttonClickedListener = null;
	ButtonLongClickedListener buttonLongClickedListener = null;
	/**
	 * Starts false. Both listeners stay null until their setters are called.
	 */
	boolean busy = false;
	

	/**
	 * Fragments need a public no-argument constructor so the system can recreate them, for example
	 * after rotation.
	 */
	public IntercomDialFragment() {
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.intercom_dial, container, false);
		room = view.findViewById(R.id.room);
		zone = view.findViewById(R.id.zone);
		unit = view.findViewById(R.id.unit);
		floor = view.findViewById(R.id.floor);
		building = view.findViewById(R.id.building);
		ext = view.findViewById(R.id.ext);
		View.OnLongClickListener longClick = v -> buttonLongClickedListener != null && buttonLongClickedListener.onButtonLongClicked(v.getId());
		for (View v : new View[] {room, zone, unit, floor, building, ext, view.findViewById(R.id.call)}) {
			v.setOnClickListener(this);
			v.setOnLongClickListener(longClick);
		}
		return view;
	}

	@Override
	public void onClick(View view) {
		if (busy) return;
		if (view.getId() == R.id.call) callButtonListener(view);
		else showDigitsPad(view, (TextView) view);
	}

	public void setButtonClickedListener(
			ButtonClickedListener buttonClickedListener) {
		this.buttonClickedListener = buttonClickedListener;
	}
	
	public void setButtonLongClickedListener(
			ButtonLongClickedListener buttonLongClickedListener) {
		this.buttonLongClickedListener = buttonLongClickedListener;
	}
	
	/**
	 * Shakes the view sideways; a WobbleTask ends it.
	 */
	private void wobbleAnimation(View view) {
		busy = true;
		TranslateAnimation wobble = new TranslateAnimation(0, 12, 0, 0);
		wobble.setDuration(500);
		wobble.setInterpolator(new CycleInterpolator(3));
		view.startAnimation(wobble);
		new java.util.Timer(true).schedule(new WobbleTask(this, view), 500);
	}
	
	/**
	 * Opens the digits pad for the field textView, starting from its digits.
	 */
	private void showDigitsPad(View view, TextView textView) {
		busy = true;
		Dialog dialog = new Dialog(view.getContext());
		dialog.setContentView(R.layout.intercom_digits);
		TextView digits = dialog.findViewById(R.id.digits);
		digits.setText(textView.getText());
		int[] keys = {R.id.digit_0, R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4, R.id.digit_5,
				R.id.digit_6, R.id.digit_7, R.id.digit_8, R.id.digit_9, R.id.digit_del, R.id.digit_ok};
		for (int key : keys) {
			dialog.findViewById(key).setOnClickListener(new DigitClickListener(this, textView, digits, dialog));
		}
		dialog.setOnCancelListener(new DialogCancelListener(this));
		dialog.show();
	}

	/**
	 * The call button: an empty address field wobbles, else the call goes to the activity.
	 */
	private void callButtonListener(View view) {
		for (TextView field : new TextView[] {room, zone, unit, floor, building, ext}) {
			if (field.getText().toString().trim().length() == 0) {
				wobbleAnimation(field);
				return;
			}
		}
		if (buttonClickedListener != null) buttonClickedListener.onButtonClicked(view.getId());
	}

}
