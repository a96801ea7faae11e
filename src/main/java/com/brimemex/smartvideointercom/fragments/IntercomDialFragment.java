package com.brimemex.smartvideointercom.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gdog.GLibrary;
import com.brimemex.smartvideointercom.interfaces.ButtonClickedListener;
import com.brimemex.smartvideointercom.interfaces.ButtonLongClickedListener;

/**
 * Dial screen fragment that is its own click listener. The native methods have no Java body, so
 * their behaviour is not visible here.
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
	public native View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	@Override
	public native void onClick(View view);

	public native void setButtonClickedListener(
			ButtonClickedListener buttonClickedListener);
	
	public native void setButtonLongClickedListener(
			ButtonLongClickedListener buttonLongClickedListener);
	
	private native void wobbleAnimation(View view);
	
	private native void showDigitsPad(View view, TextView textView);

	private native void callButtonListener(View view);

}
