package com.zenviren.jiankong_e.util;

/**
 * 权限请求工具类
 */

public class PermissionUtils {

    /**
     * 请求类型码
     */
    public static int PERMISSION_REQUEST_CODE = 123;

}
