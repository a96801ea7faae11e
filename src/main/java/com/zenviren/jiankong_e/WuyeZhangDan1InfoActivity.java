package com.zenviren.jiankong_e;

import android.os.Bundle;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.view.BaseActivity;

/**
 * 物业账单详情 (started from WuyeZhangdanListActivity with extra "id"). Bare screen for now.
 */
public class WuyeZhangDan1InfoActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("WuyeZhangDan1InfoActivity -> onCreate");
	}
}
