package com.zenviren.jiankong_e;

import android.os.Bundle;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.view.BaseActivity;

/**
 * 新增物业工单 (started from WuyeGongdanListActivity with extras "Url", "SN"). Bare screen for now.
 */
public class WuyeAddGongdanActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("WuyeAddGongdanActivity -> onCreate");
	}
}
