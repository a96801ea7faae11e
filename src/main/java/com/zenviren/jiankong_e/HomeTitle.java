/*
 * A compound title bar that inflates home_title into itself and attaches listeners to its back and
 * edit buttons. Both listeners are empty, so taps have no effect unless a screen sets its own
 * listeners on those buttons.
 */
package com.zenviren.jiankong_e;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gdog.GLibrary;

public class HomeTitle extends LinearLayout {
	
	
	
	public HomeTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.home_title, this);

		Button titleBack = (Button) findViewById(R.id.title_back);
		Button titleEdit = (Button) findViewById(R.id.title_edit);

		// An empty listener makes the button clickable, but a tap does nothing.
		titleBack.setOnClickListener(new View.OnClickListener() {
			static {
				GLibrary.getLibrary().i1("MjE1");
			}

			@Override
			public void onClick(View v) {
			}
		});
		titleEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

	}

}
