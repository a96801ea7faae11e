package com.zenviren.jiankong_e;

import android.os.Bundle;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.view.BaseActivity;

/**
 * 物业故障单详情 (started from WuyeGongdanListActivity with extras "id", "isNative", "nativeIp"). Bare screen for now.
 */
public class WuyeGongDan1InfoActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("WuyeGongDan1InfoActivity -> onCreate");
	}
}
