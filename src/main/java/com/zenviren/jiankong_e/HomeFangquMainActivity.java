/*
 * Shows the alarm arming profiles fetched from the host and lets the user arm a profile or disarm
 * the active one. onCreate shows a progress dialog, installs the reply handler through setView and
 * setData, and only on wifi with a host connection starts the profile query services. Tapping a
 * row goes through the adapter callback to getItem, which asks for confirmation; the disarm
 * callback goes to setWithdraw, which asks for a password. Both end in setProt, which writes the
 * request into static fields of the send service, installs a result handler and starts the
 * services. Static fields hold the fetched profile set and a flag that keeps only one instance on
 * screen.
 */
package com.zenviren.jiankong_e;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.ChangJingAdapter;
import com.zenviren.jiankong_e.hjtinterface.HJTInterface;
import com.zenviren.jiankong_e.service.alrm.HJT_GET_ALRM_PROFReceiveService;
import com.zenviren.jiankong_e.service.alrm.HJT_GET_ALRM_PROFSendService;
import com.zenviren.jiankong_e.service.alrm.HJT_SET_ALRM_PROTReceiveService;
import com.zenviren.jiankong_e.service.alrm.HJT_SET_ALRM_PROTSendService;
import com.zenviren.jiankong_e.service.alrm.NotifyService;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.AlertHelper;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.ZProgressHUD;
import com.tencent.android.tpush.XGPushManager;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROF;
import com.zenvelix.hex.commonbean.PRO_NODE;

public class HomeFangquMainActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Points to the most recently created instance; onDestroy clears it only while it still points
     * to this instance, so closing an older instance does not wipe a newer one's reference.
     */
    public static Context context;
    /**
     * Shared by all instances and starts as an empty object, not null; it is replaced when a
     * profile reply arrives, and its active index and enable flag are also updated locally after a
     * successful set.
     */
    private static HJT_SET_ALRM_PROF list = new HJT_SET_ALRM_PROF();
    public static int count = 0;// 设置当前布防状态
    /**
     * Set by the first instance in onCreate; any later instance finishes itself while it is true.
     * Cleared in onDestroy of the instance that set it.
     */
    private static boolean isshow = false;
    /**
     * True only in the instance that set isshow, so only that instance clears isshow in onDestroy;
     * a duplicate that finished itself leaves the flag alone.
     */
    private boolean shown = false;
    ChangJingAdapter adapter;
    private LinearLayout ll_isNull;
    private TextView txt_isNull;
    private ZProgressHUD dialog;// 加载进度框
    /**
     * Row last tapped in getItem; copied into the send service's id only when the user confirms
     * arming.
     */
    private int pos;
    private String state = null;
    long t1 = 0;
    /**
     * True from onStart until onDestroy; onStop does not clear it.
     */
    public static boolean isActivity = false;
    ListView lv_changjing;
    /**
     * Handed to the adapter: the arm callback passes the row position to getItem, the disarm
     * callback ignores the position and acts on the active profile, and the monitor callback does
     * nothing.
     */
    HJTInterface dataCallBack = new HJTInterface() {
        @Override
        public void getDefenceListener(int postion) {
            getItem(postion);
        }

        @Override
        public void getWithdrawListener(int postion) {
            setWithdraw();
        }

        @Override
        public void getMonitorListener(String nameString) {
        }
    };

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onResume() {
        super.onResume();
        LogWriter.getInstance().print("HomeFangquMainActivity -> onResume");
        XGPushManager.onActivityStarted(this);// 信鸽推送
    }

    protected void onPause() {
        super.onPause();
        LogWriter.getInstance().print("HomeFangquMainActivity -> onPause");
        XGPushManager.onActivityStoped(this);
    }

    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shown) {
            isshow = false;
        }
        isActivity = false;
        if (context == this) {
            context = null;
        }
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogWriter.getInstance().print("HomeFangquMainActivity -> onCreate");
        // requestWindowFeature has to be called before setContentView or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_fangqu_main);
        FragmentManager fm = getFragmentManager();
        if (!fm.isDestroyed()) {// FragmentManager未销毁时显示加载框
            dialog = new ZProgressHUD(HomeFangquMainActivity.this);
            dialog.show();
        }
        // setView ends in setData, so the reply handler is installed before the query services
        // below are started.
        setView();
        context = this;

        // Network type -1 means no connection, 1 wifi, 2 mobile data; only the wifi case with a
        // reachable host starts the query, and the other two close the progress dialog and show a
        // dialog instead.
        int i = Utils.getNetworkType(this);
        if (i == -1) {// 网络不能连接
            LogWriter.getInstance().printE("Lag", "网络不能连接");
            if (dialog != null) {
                dialog.dismiss();
            }
            Utils.dialog(this);
        } else if (i == 1) {// wifi连接
            LogWriter.getInstance().printE("Lag", "wifi连接");
            boolean flag = Utils.getIsConnectMainframe(HomeFangquMainActivity.this);
            if (!flag) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Utils.remoteNetworkDialog(this);
                // Returning here skips the rest of onCreate: the activity-stack push, the
                // single-instance check and the notification cancels.
                return;
            }

            // The receive service is started before the send service, the same order setProt uses.
            Intent intent = new Intent(HomeFangquMainActivity.this,
                    HJT_GET_ALRM_PROFReceiveService.class);
            startService(intent);
            Intent intent1 = new Intent(HomeFangquMainActivity.this,
                    HJT_GET_ALRM_PROFSendService.class);
            startService(intent1);
        } else if (i == 2) {// 数据连接
            LogWriter.getInstance().printE("Lag", "数据连接");
            if (dialog != null) {
                dialog.dismiss();
            }
            Utils.remoteNetworkDialog(this);
        }

        sm.pushActivity(this);
        Utils.mActivity = this;

        // Reset to 0 on every creation.
        count = 0;// 设置当前布防状态
        // 已有实例显示时关闭本实例
        if (isshow) {
            this.finish();
        } else {
            isshow = true;
            shown = true;
        }

        //如果报警Notification不为空时则取消报警
        if(NotifyService.mNotificationManager != null){
            // Cancels by the fixed ids 333 and 100; each cancel is skipped when its manager was
            // never set.
            NotifyService.mNotificationManager.cancel(333);
        }
        if(Utils.mNotificationManager != null){
            Utils.mNotificationManager.cancel(100);
        }

    }

    protected void onStart() {
        super.onStart();
        LogWriter.getInstance().print("HomeFangquMainActivity -> onResume");
        isActivity = true;
    }

    private void setView() {
        LogWriter.getInstance().print("HomeFangquMainActivity -> setView");
        Button title_back = (Button) findViewById(R.id.title_back);
        Button title_edit = (Button) findViewById(R.id.title_edit);
        TextView title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("布防/撤防");

        lv_changjing = (ListView) findViewById(R.id.lv_baojing);
        LinearLayout bottom_panel = (LinearLayout) findViewById(R.id.bottom_panel);
        txt_isNull = (TextView) findViewById(R.id.txt_isNull);
        ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
        title_back.setOnClickListener(this);
        title_edit.setOnClickListener(this);
        bottom_panel.setOnClickListener(this);
        setData();
    }

    private void setData() {
        LogWriter.getInstance().print("HomeFangquMainActivity -> setData");
        // Static handler slot, so the most recently created instance receives the reply; the
        // handler is built on the thread running onCreate. The progress dialog is closed for every
        // message; what 182 with a non-null obj carries the profile set, and anything else, such
        // as a timeout or a host error, shows the failure panel.
        HJT_GET_ALRM_PROFReceiveService.handler = new Handler(
                new Handler.Callback() {

                    @SuppressLint("NewApi")
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    public boolean handleMessage(final Message msg) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (msg.what == 182 && msg.obj != null) {
                            list = (HJT_SET_ALRM_PROF) msg.obj;
                            adapter = new ChangJingAdapter(HomeFangquMainActivity.this, list, dataCallBack);
                            lv_changjing.setAdapter(adapter);
                            lv_changjing.setVisibility(View.VISIBLE);
                            ll_isNull.setVisibility(View.GONE);
                        } else {
                            // 超时或主机返回错误
                            lv_changjing.setVisibility(View.GONE);
                            ll_isNull.setVisibility(View.VISIBLE);
                            txt_isNull.setText("获取布防场景失败，请检查主机连接");
                        }
                        // Returning false lets the Handler's own handleMessage run as well.
                        return false;
                    }

                });
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.title_back:
                // 返回
                this.finish();
                break;
            // Edit closes this screen before opening MainActivity, while the bottom panel opens
            // the list screen and keeps this one open.
            case R.id.title_edit:
                // 进入编辑模式
                this.finish();
                intent = new Intent(HomeFangquMainActivity.this,
                        MainActivity.class);
                startActivity(intent);
                break;
            case R.id.bottom_panel:
                intent = new Intent(HomeFangquMainActivity.this,
                        HomeFangquListActivity.class);
                startActivity(intent);
                break;

        }

    }

    /**
     * The row is highlighted first, even when list is null. When nothing is armed (enable 0),
     * confirming copies pos into the send service id and calls setProt(1, ""), and cancelling
     * clears the highlight. When a profile is armed and another row is tapped, a toast names the
     * active profile; tapping the active row only highlights it.
     */
    private void getItem(final int position) {

        adapter.setSelectItem(position);
        adapter.notifyDataSetChanged();
        pos = position;
        if(list == null){
            return;
        }
        // The active profile's name is read before the enable check; for example, with active_int
        // 2 the node at index 2 supplies the name shown in the toast.
        PRO_NODE node = (PRO_NODE) list.getNodeList().get(list.getActive_int());
        String prof_name = node.getProf_name_str();
        if (list.getEnable_int() == 0) {
            AlertHelper.showTips(HomeFangquMainActivity.this,
                    "某某提示您", "确认布防？", true, true, true, false,
                    "确定", "取消", new View.OnClickListener() {
                        public void onClick(View v) {
                            AlertHelper.dlg.dismiss();
                            HJT_SET_ALRM_PROTSendService.id = pos;
                            setProt(1, "");
                        }
                    },
                    new View.OnClickListener() {
                        public void onClick(View viewCancle) {
                            AlertHelper.dlg.dismiss();
                            adapter.setSelectItem(-1);
                            adapter.notifyDataSetChanged();
                        }
                    });
        } else if (list.getActive_int() != position) {
            Utils.makeText(this, "已经根据“" + prof_name +
                    "”场景布防,请先撤防,再点击相应场景布防", 2000);
        }
    }

    // 设置撤防
    private void setWithdraw() {
        // The id is set to the active profile before the enable check, so disarming always targets
        // the profile currently armed.
        HJT_SET_ALRM_PROTSendService.id = list.getActive_int();
        Log.e("Log", "HJT_SET_ALRM_PROTSendService.id==="
                + HJT_SET_ALRM_PROTSendService.id);
        // Enable 1 means a profile is armed; any open dialog is cancelled before the password
        // prompt, and confirming passes the trimmed text from AlertHelper.content as the password.
        if (list.getEnable_int() == 1) {
            if (AlertHelper.dlg != null) {
                AlertHelper.dlg.cancel();
            }
            AlertHelper.showTips(HomeFangquMainActivity.this,
                    "", "请输入撤防密码", true, true, true, true,
                    "确定", "取消", new View.OnClickListener() {
                        public void onClick(View v) {
                            String pwd = AlertHelper.content.getText().toString().trim();
                            AlertHelper.dlg.dismiss();
                            setProt(0, pwd);
                        }
                    },
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            AlertHelper.dlg.dismiss();
                        }
                    });
        } else {
            Utils.makeText(this, "不存在布防", 2000);
        }
    }

    // 布防(ena=1)或撤防(ena=0)：先启动接收服务再发送，结果显示后刷新列表
    private void setProt(final int ena, String pwd) {
        // The mode and password are static fields on the send service and are set before either
        // service is started below.
        HJT_SET_ALRM_PROTSendService.ena = ena;
        HJT_SET_ALRM_PROTSendService.pwd = pwd;
        HJT_SET_ALRM_PROTReceiveService.handler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The && keeps the Integer cast from running for other message types. A 0xB8 reply
                // with status 0 is success; for example, arming row 3 sets id 3 and ena 1, so list
                // becomes active 3, enabled 1 without a refetch. A 0xB8 reply with any other
                // status is a failure, and any other what is reported as a timeout.
                if (msg.what == 0xB8 && (Integer) msg.obj == 0) {
                    Utils.makeText(HomeFangquMainActivity.this, ena == 1 ? "布防成功" : "撤防成功", 2000);
                    list.setActive_int(HJT_SET_ALRM_PROTSendService.id);
                    list.setEnable_int(ena);
                } else if (msg.what == 0xB8) {
                    Utils.makeText(HomeFangquMainActivity.this, ena == 1 ? "布防失败" : "撤防失败，密码错误", 2000);
                } else {
                    Utils.makeText(HomeFangquMainActivity.this, "连接主机超时，请稍后再试", 2000);
                }
                // The row highlight is cleared whatever the outcome.
                adapter.setSelectItem(-1);
                adapter.notifyDataSetChanged();
                return false;
            }
        });
        // Reopened here and closed again by the result handler above.
        if (dialog != null) {
            dialog.show();
        }
        startService(new Intent(this, HJT_SET_ALRM_PROTReceiveService.class));
        startService(new Intent(this, HJT_SET_ALRM_PROTSendService.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);

        // Stores the new intent so getIntent returns it; nothing in this class reads it.
        setIntent(intent);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish() is called on the key-down event, and super.onKeyDown still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
