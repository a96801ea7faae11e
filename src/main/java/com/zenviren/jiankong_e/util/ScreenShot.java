/*
 * Declares a static shoot method taking an activity and a target file, and a private helper
 * returning a Bitmap for an activity.
 */
package com.zenviren.jiankong_e.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.gdog.GLibrary;

import java.io.File;

/**
 * 截图工具
 */
public class ScreenShot {

    static {
        GLibrary.getLibrary().i1("NTQ0");
    }

    public static void shoot(Activity activity, File file) {


    }


    private static Bitmap takeScreenShot(Activity activity) {
        return null;
    }


}
