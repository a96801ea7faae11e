package com.zenviren.jiankong_e.util;

import android.app.Application;

/**
 * 应用程序对象（清单中的 application）
 */
public class CustomApplication extends Application {
}
