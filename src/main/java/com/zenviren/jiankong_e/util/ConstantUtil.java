/*
 * Holds this device's id and IP as shared, mutable static strings.
 */
package com.zenviren.jiankong_e.util;

public class ConstantUtil {
    public static String sn = "";//本机的id
    public static String ip = "";//用来存放本机的ip
}
