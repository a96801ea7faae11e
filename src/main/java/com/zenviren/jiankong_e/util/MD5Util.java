/*
 * Two static methods, each taking a source string and returning a String result.
 */
package com.zenviren.jiankong_e.util;

import com.gdog.GLibrary;

public class MD5Util {

    static {
        GLibrary.getLibrary().i1("NTMw");
    }

    public final static String getMD5String(String s) {

        return null;
    }

    public static String MD5(String sourceStr) {
        return null;
    }

}
