package com.zenviren.jiankong_e.alert;

import android.app.Activity;
import android.content.Context;

/**
 * Activation status and password read by CheFangHintActivity. The status is kept in the
 * preferences file "ActiveActivity" (0 when nothing was saved).
 */
public class ActiveActivity extends Activity {
	public static int PWD;

	public static int getActivestatus(Context context) {
		return context.getSharedPreferences("ActiveActivity", Context.MODE_PRIVATE)
				.getInt("activestatus", 0);
	}
}
