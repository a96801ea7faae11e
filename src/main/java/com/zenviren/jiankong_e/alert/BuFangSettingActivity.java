package com.zenviren.jiankong_e.alert;

import android.app.Activity;
import android.os.Bundle;

/**
 * 布防 sound setting, started for result 8 by BuFangHintActivity with the extras
 * "GPSBroadcastEnable" (the sound value) and "BuFangIndex". Bare screen for now.
 */
public class BuFangSettingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
