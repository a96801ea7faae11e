package com.zenviren.jiankong_e;

import android.os.Bundle;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

/**
 * The static block below runs once at class load, before onCreate.
 */
public class VersionInfoActivity extends BaseActivity {

	static {
		GLibrary.getLibrary().i1("MTI5NA==");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	private void initView(){
	}
}
