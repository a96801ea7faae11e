/*
 * Upload helper exposing SUCCESS and FAILURE result strings and private tag, timeout and charset
 * settings; uploadFile takes a file and a request URL and returns a String.
 */
package com.zenviren.jiankong_e.util;

import com.gdog.GLibrary;

import java.io.File;

/**
 * 上传工具类
 */
public class UploadUtils {


    public static final String SUCCESS = "1";
    public static final String FAILURE = "0";

    static {
        GLibrary.getLibrary().i1("NTUx");
    }

    private final static String TAG = "uploadFile";
    private final static int TIME_OUT = 100000000;//超时时间
    private final static String CHARSET = "utf-8"; //设置编码

    public static String uploadFile(File file, String RequestURL) {
        return null;
    }
}
