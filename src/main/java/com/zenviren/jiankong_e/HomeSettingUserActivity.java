package com.zenviren.jiankong_e;

import android.os.Bundle;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

public class HomeSettingUserActivity  extends BaseActivity {

	static {
		// Runs once when the class is first loaded, before any instance.
		GLibrary.getLibrary().i1("MTI3Nw==");
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		
	}

	@Override
	protected void onResume() {
		
	}

	@Override
	protected void onPause() {
		
	}

}
