/*
 * Activity screen that reads and edits a host's WiFi name, password and password mode through
 * pairs of started services. On create it checks the network type and calls setData only over WiFi
 * when the host is reachable locally. setData shows a progress HUD, starts the get-info services
 * and installs a static handler on the receive service that fills the form. onStart asks
 * foundMyInfoServer for the hosts linked to this phone; picking one sets ConstantUtil.sn and ip
 * and can reload. Saving validates the fields and writes them into the static info field before
 * starting the set-info services.
 */
package com.zenviren.jiankong_e;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_WIFI_INFOReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_GET_WIFI_INFOSendService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_SET_WIFI_INFOReceiveService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_SET_WIFI_INFOSendService;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.ZProgressHUD;
import com.tencent.android.tpush.XGPushManager;
import com.zenvelix.hex.bean.HJT_TERM_GET_WIFI_INFO;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class HomeSettingWifiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Receives the foundMyInfoServer result and fills the host spinner from it.
     */
    private Handler handler;
    private LinearLayout btn_clean, btn_save;
    private EditText wife_name, onepwd, twopwd;
    private String wifename, wifepass, wifepwd;
    private Spinner spinner, spinner_home_setting_wifi;
    /**
     * 0 means no password and 1 means password; it matches the position in passwdModeNames and is
     * set by the mode spinner or by loaded WiFi info.
     */
    private int passwd_mode;// 密码模式
    private final static String[] passwdModeNames = {"无密码", "有密码"};
    private ArrayAdapter<String> adapter;
    /**
     * Static, so it is shared beyond this instance; it holds the last loaded WiFi info or the
     * values about to be saved.
     */
    public static HJT_TERM_GET_WIFI_INFO info;
    /**
     * Static reference to the live screen, set in onCreate and cleared in onDestroy.
     */
    public static Context context;
    private LinearLayout ll_isNull;
    private LinearLayout ll_homesetting_wifi_msg;
    private TextView txt_isNull;
    private ZProgressHUD dialog;
    private TextView condtion, condtiontwo;
    private LinearLayout wifi_pwd2, wifi_pwd1;
    /**
     * Host spinner position last picked; -1 until the host listener runs, which decides what
     * onStart does.
     */
    private int infoPosition = -1;

    private List<String> nameList;

    private ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> mInfo;
    /**
     * Lets the host listener skip the reload on its first callback.
     */
    public boolean isSystemFirstSpinner = true;

    /**
     * Reset to true on destroy; set from a network test when a different host is picked.
     */
    public static boolean isNativeUrl = true;

    @Override
    protected void onResume() {
        super.onResume();
        LogWriter.getInstance().print("HomeSettingWifiActivity -> onResume");
        // Paired with onActivityStoped in onPause so the push library sees this screen's start and
        // stop.
        XGPushManager.onActivityStarted(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogWriter.getInstance().print("HomeSettingWifiActivity -> onPause");
        XGPushManager.onActivityStoped(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isNativeUrl = true;
        // Clears the static only if it still points here, so a newer instance that already
        // replaced it keeps its value.
        if (context == this) {
            context = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogWriter.getInstance().print("HomeSettingWifiActivity -> onCreate");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_setting_wifi);

        context = this;
        Log.e("asp", "ConstantUtil.sn====" + ConstantUtil.sn);
        // Registers the screen with the activity stack helper from BaseActivity before any view
        // work.
        sm.pushActivity(HomeSettingWifiActivity.this);
        Utils.mActivity = this;
        Button back = (Button) findViewById(R.id.title_back);
        Button edit = (Button) findViewById(R.id.title_edit);
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText("WIFI设置");
        onepwd = (EditText) findViewById(R.id.pwd);
        wife_name = (EditText) findViewById(R.id.wife_name);
        twopwd = (EditText) findViewById(R.id.password);
        btn_clean = (LinearLayout) findViewById(R.id.btn_clean);
        btn_save = (LinearLayout) findViewById(R.id.btn_save);
        condtion = (TextView) findViewById(R.id.condtion);
        condtiontwo = (TextView) findViewById(R.id.condtiontwo);
        wifi_pwd2 = (LinearLayout) findViewById(R.id.wifi_pwd2);
        wifi_pwd1 = (LinearLayout) findViewById(R.id.wifi_pwd1);
        ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
        ll_isNull.setOnClickListener(this);
        txt_isNull = (TextView) findViewById(R.id.txt_isNull);
        ll_homesetting_wifi_msg = (LinearLayout) findViewById(R.id.ll_homesetting_wifi_msg);
        // Adapter positions equal passwd_mode values, so a loaded mode can be passed straight to
        // setSelection.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, passwdModeNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner = (Spinner) findViewById(R.id.spinner_wifi);
        spinner_home_setting_wifi = (Spinner) findViewById(R.id.spinner_home_setting_wifi);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
        spinner.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        edit.setOnClickListener(this);
        btn_clean.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // foundMyInfoServer: what=1 the hosts of this phone, what=0 the error text
                if (msg.what == 1 && ((ArrayList<?>) msg.obj).size() > 0) {
                    // Unchecked cast; nameList is built in the same order, so a spinner position
                    // indexes mInfo directly.
                    mInfo = (ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>) msg.obj;
                    nameList = new ArrayList<String>();
                    for (FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp info : mInfo) {
                        nameList.add(info.getInfo());
                    }
                    ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(HomeSettingWifiActivity.this, android.R.layout.simple_spinner_item, nameList);
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_home_setting_wifi.setAdapter(spinnerAdapter);
                    spinner_home_setting_wifi.setOnItemSelectedListener(new SpinnerSelectedHomeListener());
                } else {
                    // Also reached for what=1 with an empty list, which is only logged and leaves
                    // the host spinner unchanged.
                    LogWriter.getInstance().printE("asp", "HomeSettingWifiActivity -> foundMyInfoServer -> " + msg.obj);
                }
            }
        };
        // Per the log texts, -1 is no network, 1 is WiFi and 2 is mobile data; any other value
        // leaves the form showing with no data loaded.
        int num = Utils.getNetworkType(this);
        if (num == -1) {
            LogWriter.getInstance().printE("Lag", "网络不能连接");
            Utils.dialog(this);
        } else {
            if (num == 1) {
                // && binds tighter than ||; on a fresh instance infoPosition is still -1, so only
                // getIsConnectMainframe decides whether data loads.
                if (infoPosition != -1 && infoPosition != 0 || Utils.getIsConnectMainframe(HomeSettingWifiActivity.this)) {
                    LogWriter.getInstance().printE("Lag", "wifi连接");
                    setData();
                } else {
                    // Swaps the form for a non-clickable message asking the user to switch to
                    // local access.
                    ll_isNull.setVisibility(View.VISIBLE);
                    ll_homesetting_wifi_msg.setVisibility(View.GONE);
                    txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
                }
            } else if (num == 2) {
                LogWriter.getInstance().printE("Lag", "数据连接");
                ll_isNull.setVisibility(View.VISIBLE);
                ll_homesetting_wifi_msg.setVisibility(View.GONE);
                txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogWriter.getInstance().print("HomeSettingWifiActivity -> onStart");
        // The first start requests the host list; later starts reselect the saved position
        // instead.
        if (infoPosition == -1) {
            foundMyInfoServer(handler);
        } else {
            spinner_home_setting_wifi.setSelection(infoPosition);
        }
        // Applied after either branch, so the spinner is set to position 0 whenever it has items.
        spinner_home_setting_wifi.setSelection(0);//默认选择第一个
    }

    private void setData() {
        FragmentManager fragmentManager = getFragmentManager();
        // The HUD is only created when the fragment manager is alive, so dialog can stay null; the
        // result handler checks for that.
        if (!fragmentManager.isDestroyed()) {
            dialog = new ZProgressHUD(this);
            dialog.show();
        }
        LogWriter.getInstance().print("HomeSettingWifiActivity -> onStart -> setData");
        Intent intentGetReceive = new Intent(HomeSettingWifiActivity.this, HJT_TERM_GET_WIFI_INFOReceiveService.class);
        Intent intentGetSend = new Intent(HomeSettingWifiActivity.this, HJT_TERM_GET_WIFI_INFOSendService.class);
        // The receive service is started before the send service, and its handler is replaced just
        // below.
        startService(intentGetReceive);
        startService(intentGetSend);
        // The handler is a static field on the service, so each setData call replaces it and
        // results go to the latest screen.
        HJT_TERM_GET_WIFI_INFOReceiveService.handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                if (dialog != null) {
                    dialog.cancel();
                }
                // 208 marks a successful reply with data; -1 shows the host timeout text and any
                // other code the generic failure text.
                if (msg.what == 208 && msg.obj != null) {
                    info = (HJT_TERM_GET_WIFI_INFO) msg.obj;
                    wife_name.setText(info.getSsid_str());
                    onepwd.setText(info.getPasswd_str());
                    twopwd.setText(info.getPasswd_str());
                    passwd_mode = info.getPasswd_mode_int();
                    // Selecting the mode fires SpinnerSelectedListener, which shows or hides the
                    // password rows to match.
                    spinner.setSelection(passwd_mode);
                } else {
                    Utils.makeText(HomeSettingWifiActivity.this, msg.what == -1 ? "连接主机超时" : "获取WIFI信息失败");
                }
                // Returning false lets the Handler also run its own handleMessage, which does
                // nothing here.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                // Hides the keyboard attached to the name field after finishing the screen.
                Utils.getHideKeyBoard(HomeSettingWifiActivity.this, wife_name);
                break;
            case R.id.title_edit:
                // Closes this screen and opens MainActivity on top.
                finish();

                Intent intent1 = new Intent(HomeSettingWifiActivity.this, MainActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_isNull:
                LogWriter.getInstance().print("当前为不可点击状况...无任何效果");
                break;
            case R.id.btn_clean:
                finish();
                break;
            case R.id.btn_save:
                wifename = wife_name.getText().toString().trim();
                wifepass = onepwd.getText().toString().trim();
                wifepwd = twopwd.getText().toString().trim();

                String regEx = "^[a-zA-Z0-9\u4E00-\u9FA5]*$";
                Pattern p = Pattern.compile(regEx);
                p.matcher(wifename);
                Utils.isValidName(wifename);
                Log.e("asp", "wifename" + wifename.length());
                // Values are trimmed first, so a name of only spaces counts as empty.
                if (wifename.equals("")) {
                    Utils.makeText(HomeSettingWifiActivity.this, "名称不可以为空。", 2 * 1000);
                } else if (wifename.length() > 20) {
                    Utils.makeText(HomeSettingWifiActivity.this, "wifi名称不能超过20个字符。", 2 * 1000);
                } else {
                    // Checks run in order: password, repeat, length 8 to 32, then match; for
                    // example "abc1234" (7 chars) stops at the length message even if the repeat
                    // matches.
                    if (passwd_mode == 1) {
                        if (wifepass.equals("")) {
                            Utils.makeText(HomeSettingWifiActivity.this, "请输入密码。", 2 * 1000);
                        } else {
                            if (wifepwd.equals("")) {
                                Utils.makeText(HomeSettingWifiActivity.this, "请输入重复密码。", 2 * 1000);
                            } else {
                                if (wifepass.equals("")) {

                                } else if (wifepass.length() < 8) {
                                    Utils.makeText(HomeSettingWifiActivity.this, "wifi密码长度8-32个字符。", 2 * 1000);
                                } else if (wifepass.length() > 32) {
                                    Utils.makeText(HomeSettingWifiActivity.this, "wifi密码长度8-32个字符。", 2 * 1000);
                                } else if (!wifepass.equals(wifepwd)) {
                                    Utils.makeText(HomeSettingWifiActivity.this, "两次密码不一致。", 2 * 1000);
                                } else {
                                    // A fresh object replaces any loaded info, so only name,
                                    // password and mode 1 are set.
                                    info = new HJT_TERM_GET_WIFI_INFO();
                                    info.setSsid_str(wifename);
                                    info.setPasswd_str(wifepass);
                                    info.setPasswd_mode_int(1);
                                    Intent intentSet = new Intent(HomeSettingWifiActivity.this, HJT_TERM_SET_WIFI_INFOReceiveService.class);
                                    startService(intentSet);
                                    Intent intentSendSet = new Intent(HomeSettingWifiActivity.this, HJT_TERM_SET_WIFI_INFOSendService.class);
                                    startService(intentSendSet);
                                }
                            }
                        }
                    }
                    // Not an else branch: a mode other than 0 or 1, possible only from loaded
                    // info, sends nothing.
                    if (passwd_mode == 0) {
                        // Mode 0 reuses loaded info when present, keeping its other fields, and
                        // creates one only if none exists.
                        if (info == null) {
                            info = new HJT_TERM_GET_WIFI_INFO();
                        }
                        info.setSsid_str(wifename);
                        // The password text is still copied even though its rows are hidden in
                        // this mode.
                        info.setPasswd_str(wifepass);
                        info.setPasswd_mode_int(0);

                        Intent intentSet = new Intent(HomeSettingWifiActivity.this, HJT_TERM_SET_WIFI_INFOReceiveService.class);
                        startService(intentSet);
                        Intent intentSendSet = new Intent(HomeSettingWifiActivity.this, HJT_TERM_SET_WIFI_INFOSendService.class);
                        startService(intentSendSet);
                    }
                }

                break;
        }

    }

    /**
     * Tracks the password mode picked in the first spinner and toggles the two password rows.
     */
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            // 0 无密码：不显示密码行；1 有密码
            passwd_mode = arg2;
            wifi_pwd1.setVisibility(arg2 == 1 ? View.VISIBLE : View.GONE);
            wifi_pwd2.setVisibility(arg2 == 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Handles host choice: stores the position, points ConstantUtil at that host and reloads WiFi
     * data when the host changes.
     */
    class SpinnerSelectedHomeListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
            // 第一次是spinner自己选中，再次设置列表时也会选中同一项：数据已在打开时请求
            boolean reload = !isSystemFirstSpinner && position != infoPosition;
            infoPosition = position;
            // sn and ip are updated on every callback, even when no reload follows.
            ConstantUtil.sn = mInfo.get(position).getSn();
            ConstantUtil.ip = mInfo.get(position).getIp();
            if (reload) {
                // Records whether the chosen host, by its device openid, passes the network test.
                isNativeUrl = Utils.getNetworkTest(HomeSettingWifiActivity.this, mInfo.get(position).getDevice_openid());
                // Shows the form again, undoing the remote-access message set in onCreate.
                ll_isNull.setVisibility(View.GONE);
                ll_homesetting_wifi_msg.setVisibility(View.VISIBLE);
                setData();
            }
            // Cleared after the first callback so later user picks of a new host trigger a reload.
            isSystemFirstSpinner = false;
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
}
