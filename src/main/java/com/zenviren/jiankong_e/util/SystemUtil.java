/*
 * Two public preference key constants, each declared final with a null value.
 */
package com.zenviren.jiankong_e.util;

public class SystemUtil {

    /**
     * 收到新短信震动开关
     */
    public final static String KEY_NEW_MAIL_VIBRATE = null;
    /**
     * 收到新短信铃声
     */
    public final static String KEY_RING_TONE = null;


}
