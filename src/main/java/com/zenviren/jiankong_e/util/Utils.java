/*
 * Static helpers shared across screens: the network type read from ConnectivityManager and the
 * checks built on it, launching the no-network and remote-network prompt activities, storing the
 * device MAC in the "lock" preferences, name validation, toasts and keyboard hiding. It also holds
 * global mutable state: the current activity, the notification manager and the paging values.
 */
package com.zenviren.jiankong_e.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.alert.JudgeNetworkActivity;
import com.zenviren.jiankong_e.alert.NotNetHintActivity;

/**
 * 公用工具：网络状态、提示框、本机MAC、名称校验、提示信息、分页参数
 */
public class Utils {
    /** 当前显示的页面 */
    public static Activity mActivity;
    /** 通知管理（报警通知） */
    public static NotificationManager mNotificationManager;
    /** 分页：当前页 */
    public static int page_num = 1;
    /** 分页：每页条数 */
    public static String page_size = "10";

    /**
     * 获取网络类型
     *
     * @return -1 无网络，1 wifi，2 数据网络
     */
    public static int getNetworkType(Context context) {
        // A missing manager, no active network or a network that is not connected all give -1; any
        // connected type other than wifi gives 2.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        return 2;
    }

    /**
     * 是否在主机所在的局域网（连着wifi即视为能连主机）
     */
    public static boolean getIsConnectMainframe(Context context) {
        // Being on wifi is taken to mean the host can be reached; no connection to the host is
        // attempted.
        return getNetworkType(context) == 1;
    }

    /**
     * 该设备能否在本地访问
     */
    public static boolean getNetworkTest(Context context, String device_openid) {
        // device_openid is only logged; the result depends on the wifi check alone.
        LogWriter.getInstance().print("Utils -> getNetworkTest -> " + device_openid);
        return getIsConnectMainframe(context);
    }

    /**
     * 检查网络，没有网络时提示
     */
    public static void getNet(Context context) {
        int type = getNetworkType(context);
        LogWriter.getInstance().print("Utils -> getNet -> " + type);
        if (type == -1) {
            dialog(context);
        }
    }

    /**
     * 没有网络的提示框
     */
    public static void dialog(Context context) {
        // Stored in a static field so the prompt activity can reach the caller's context.
        NotNetHintActivity.lastContext = context;
        Intent intent = new Intent(context, NotNetHintActivity.class);
        // NEW_TASK lets a non-Activity context, such as the application context, start the prompt.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("content", "网络不能连接，请检查网络设置");
        context.startActivity(intent);
    }

    /**
     * 远程网络的提示框
     */
    public static void remoteNetworkDialog(Context context) {
        Intent intent = new Intent(context, JudgeNetworkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("nameString", context.getString(R.string.other_Reminder));
        intent.putExtra("content", "当前正在远程网络访问,请连接主机所在的wifi");
        context.startActivity(intent);
    }

    /**
     * 读取wifi的MAC保存到 "lock"/"macString"，取不到时保存 00:00:00:00:00:00
     */
    public static void setMac(Context context) {
        String mac = null;
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null) {
                mac = info.getMacAddress();
            }
        }
        // A null or empty MAC is replaced by the fixed all-zero text, so the stored value is never
        // empty.
        if (mac == null || mac.equals("")) {
            mac = "00:00:00:00:00:00";
        }
        SharedPreferences sp = context.getSharedPreferences("lock", Context.MODE_PRIVATE);
        // commit writes synchronously, so a deleteMacColon call right after reads the new value.
        sp.edit().putString("macString", mac).commit();
        LogWriter.getInstance().print("Utils -> setMac -> " + mac);
    }

    /**
     * 去掉冒号的本机MAC
     */
    public static String deleteMacColon(Context context) {
        // Gives "" if setMac has never run; e.g. "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
        String mac = context.getSharedPreferences("lock", Context.MODE_PRIVATE).getString("macString", "");
        return mac.replace(":", "");
    }

    /**
     * 名称只能为中英文、英文符号@#*._ - /及数字
     */
    public static boolean isValidName(String str) {
        // Needs at least one character, each from CJK U+4E00–U+9FA5, ASCII letters, digits or @ #
        // * . _ - /; null, empty text and spaces fail, e.g. "Room_1" passes and "Room 1" fails.
        return str != null && str.matches("[\\u4e00-\\u9fa5a-zA-Z0-9@#*._\\-/]+");
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void makeText(Context context, String text, int time) {
        // Toast has only two lengths, so any time above 2000 ms picks the long one: 3000 gives
        // long, 2000 gives short.
        Toast.makeText(context, text, time > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * 隐藏软键盘
     */
    public static void getHideKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs the view for its window token; with no view or no service, nothing happens.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
