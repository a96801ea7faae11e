package com.zenviren.jiankong_e;

import android.os.Bundle;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.view.BaseActivity;

/**
 * 物业公告详情 (started from WuyeGonggaoListActivity with extra "id"). Bare screen for now.
 */
public class WuyeGonggaoInfoActivity1111111 extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("WuyeGonggaoInfoActivity1111111 -> onCreate");
	}
}
