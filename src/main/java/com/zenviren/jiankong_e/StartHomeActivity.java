/*
 * Activity whose onCreate and setData have empty bodies, so it sets up no content; onResume and
 * onPause only call the base class.
 */
package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.os.Handler;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

public class StartHomeActivity extends BaseActivity {
	private Handler handler;

	static {
		GLibrary.getLibrary().i1("MTI5Mw==");
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}
	
	public void onCreate(Bundle savedInstanceState) {
	}

	private void setData() {
	}
}
