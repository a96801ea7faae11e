/*
 * Shows the installed app's version name and version code under a titled header, read from the
 * package manager for this app's own package. The back button closes the page through
 * VersionInfoBackClickListener, and the edit button gets a VersionInfoHomeClickListener.
 */
package com.zenviren.jiankong_e;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

public class VersionInfoActivity extends BaseActivity {

	static {
		GLibrary.getLibrary().i1("MTI5NA==");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.version_info);
		sm.pushActivity(this);
		initView();
	}
	
	private void initView(){
		((TextView) findViewById(R.id.title_text)).setText("版本信息");
		findViewById(R.id.title_back).setOnClickListener(new VersionInfoBackClickListener(this));
		findViewById(R.id.title_edit).setOnClickListener(new VersionInfoHomeClickListener(this));
		try {
			// Flags 0 is enough here, since versionName and versionCode come with the basic
			// package info.
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			((TextView) findViewById(R.id.version_name)).setText("版本名称：" + info.versionName);
			((TextView) findViewById(R.id.version_code)).setText("版本号：" + info.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			LogWriter.getInstance().printE("VersionInfoActivity", e.toString());
		}
	}
}
