/*
 * Home screen of the app. On creation it starts the notify, call-out and terminal-notify services,
 * and the Linphone service when it is not ready. When launched with an alarm extra it forwards to
 * BAOJINGActivity, registers a JPush alias from the device MAC, and fills two grids of feature
 * tiles whose positions map to screens. On every start it calls foundMyInfoServer with
 * XQListHandler. That handler picks the current host: the one matching the saved serial number,
 * otherwise the first in the list. It then publishes that host's sn and ip through Session and
 * ConstantUtil for other screens.
 */
package com.zenviren.jiankong_e;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.zenviren.jiankong_e.alert.BAOJINGActivity;
import com.zenviren.jiankong_e.alert.DiaLogActivity;
import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.service.alrm.NotifyService;
import com.zenviren.jiankong_e.service.msg.CallOutService;
import com.zenviren.jiankong_e.service.term.HJT_TERM_NOTIFY_NEWReceiveService;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Session;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.HJT_GET_ALRM_LISTService;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.linphone.LinphonePreferences;
import org.linphone.LinphoneService;

public class MainActivity extends BaseActivity {
    /**
     * Only getSend uses this service, to build the alarm-list request bytes.
     */
    private HJT_GET_ALRM_LISTService service = new HJT_GET_ALRM_LISTService();
    private DatagramSocket socket = null;
    private GridView gview;
    private TextView title_text;
    /**
     * Backing rows for the two SimpleAdapters; each row maps "image" to a drawable id and "title"
     * to its label.
     */
    private List<Map<String, Object>> data_list,data_listTop;
    private SimpleAdapter sim_adapter,sim_adapterTop;
    private GridView gviewTop;

    private LinphonePreferences mPrefs;

    //四个首页图标
    private int[] icon = {R.drawable.home_main, R.drawable.wuye, R.drawable.community, R.drawable.mall};
    /**
     * Index-aligned with icon and with the pages array in the gview click listener, so tile i
     * opens pages[i]; all three have 4 entries.
     */
    private String[] iconTitle = {"家庭", "物业", "社区", "终端"};
    //七个首页功能图标
    private int[] iconTop = {R.drawable.alarm,R.drawable.guard,R.drawable.wifi,R.drawable.notice,R.drawable.zhangdan,R.drawable.service,R.drawable.server};
    /**
     * Index-aligned with iconTop and with the gviewTop pages array; for example position 2,
     * "WIFI设备", opens HomeWifiListActivity.
     */
    private String[] iconTopTitle = {"防区报警", "门禁监视", "WIFI设备", "小区公告", "物业账单", "物业维修", "智控主机"};

    private Handler handler;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Static so other classes can tell without an instance whether this screen is resumed; true
     * only between onResume and onPause.
     */
    public static boolean isForeground = false;

    @Override
    protected void onResume() {
        super.onResume();

        LogWriter.getInstance().print("MainActivity -> onResume");

        // Paired with onActivityStoped in onPause so the push library sees the same start/stop
        // span as isForeground.
        XGPushManager.onActivityStarted(this);
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;

        LogWriter.getInstance().print("MainActivity -> onPause");
        XGPushManager.onActivityStoped(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // XQListHandler is static and assigned in onCreate, which runs before onStart, so the
        // handler passed here is already set; the query repeats every time the screen returns to
        // view.
        foundMyInfoServer(XQListHandler);
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LogWriter.getInstance().print("MainActivity -> onCreate");
        setContentView(R.layout.main);
        sm.pushActivity(this);
        // Gives Utils a static reference to this activity.
        Utils.mActivity = this;

        // NotifyService's static startService flag prevents another start request when it is
        // already running.
        if(!NotifyService.startService){
            Intent intent = new Intent(this, NotifyService.class);
            startService(intent);
        }

        // The receiver extra is checked first; both paths open BAOJINGActivity with
        // infonameString, but only this one also passes isFromReceiver=true.
        if(getIntent().getBooleanExtra("isFromReceiver", false)){
            Intent intent = new Intent();
            intent.setClass(this, BAOJINGActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("infonameString", getIntent().getStringExtra("infonameString"));
            intent.putExtra("isFromReceiver", true);
            startActivity(intent);
        }else if(getIntent().getBooleanExtra("isFromService", false)){
            Intent intent = new Intent();
            intent.setClass(this, BAOJINGActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("infonameString", getIntent().getStringExtra("infonameString"));
            startActivity(intent);
        }

        // JudgeNetwork calls Utils.setMac for network types -1, 1 and 2, and it runs before the
        // MAC is taken on the next line.
        JudgeNetwork();
        String mac = Utils.deleteMacColon(this);
        LogWriter.getInstance().print("极光注册的ID 为:"+ JPushInterface.getRegistrationID(this));
        // The alias is set only for a non-empty MAC; the callback ignores the response code, so a
        // failed alias registration is silent.
        if(!TextUtils.isEmpty(mac)){
            JPushInterface.setAlias(getApplicationContext(), mac, new TagAliasCallback() {
                static {
                    GLibrary.getLibrary().i1("MTI4MA==");
                }

                @Override
                public void gotResult(int responseCode, String alias, Set<String> tags) {

                }
            });
        }

        Intent i = new Intent(this,CallOutService.class);
        startService(i);

        Intent i2 = new Intent(this,HJT_TERM_NOTIFY_NEWReceiveService.class);
        startService(i2);

        title_text = (TextView) findViewById(R.id.tv_title);
        // Cleared until XQListHandler writes the host info or an error message.
        title_text.setText("");

        // Handler() binds to the looper of the calling thread, the main thread here, so
        // handleMessage can touch views directly; since the field is static, each onCreate
        // replaces it.
        XQListHandler = new Handler() {
            static {
                GLibrary.getLibrary().i1("MjI5");
            }

            @Override
            @SuppressWarnings("rawtypes")
            public void handleMessage(Message msg) {
                LogWriter.getInstance().print("MainActivity -> XQListHandler -> " + msg.what);
                // Any what other than 1 is a failure, and msg.obj is shown as the reason in both
                // the title and a toast.
                if (msg.what != 1) {
                    // 查询失败
                    title_text.setText("获取小区失败:" + msg.obj);
                    Utils.makeText(MainActivity.this, "获取小区失败:" + msg.obj);
                    return;
                }
                // On success msg.obj is a raw ArrayList of FoundMyInfoServerInfoRsp; an empty list
                // means no host is bound to this device.
                final ArrayList list = (ArrayList) msg.obj;
                if (list.isEmpty()) {
                    title_text.setText("本机没有绑定主机");
                    Utils.makeText(MainActivity.this, "本机没有绑定主机");
                    return;
                }
                // 当前小区：上次选的主机，没有时为第一个
                FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp info = (FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp) list.get(0);
                // The last entry whose sn equals the saved sn wins, and with no match the first
                // stays: saved "B" with [A, B, C] picks B, saved "Z" picks A.
                for (Object o : list) {
                    if (Session.getSn(MainActivity.this).equals(((FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp) o).getSn())) {
                        info = (FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp) o;
                    }
                }
                // Saving the choice makes the next query prefer the same host; the ConstantUtil
                // statics let other screens reach its sn and ip.
                Session.setSn(MainActivity.this, info.getSn());
                ConstantUtil.sn = info.getSn();
                ConstantUtil.ip = info.getIp();
                title_text.setText(info.getInfo());
                // 点击标题切换小区
                title_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole list goes to FoundMyInfoActiviy under "info" so the user can
                        // pick another host.
                        startActivity(new Intent(MainActivity.this, FoundMyInfoActiviy.class).putExtra("info", list));
                    }
                });
            }
        };

        if (!LinphoneService.isReady()) {
            startService(new Intent(Intent.ACTION_MAIN).setClass(this,LinphoneService.class));
        }
        // Static context pointing at this activity for code that has no instance.
        context = this;

        // 第一个gridview
        gviewTop = (GridView) findViewById(R.id.gviewTop);
        // 生成动态数组，并且转载数据
        data_listTop = new ArrayList<Map<String, Object>>();
        //生成图有内容
        getDataTop();
        //设置适配器的内容
        String[] fromTop = { "image", "title" };
        // SimpleAdapter copies "image" into R.id.image and "title" into R.id.tv_mainitem_title;
        // the list is filled before setAdapter, so no change notification is needed.
        sim_adapterTop = new SimpleAdapter(MainActivity.this, data_listTop, R.layout.main_item, fromTop, new int[] { R.id.image, R.id.tv_mainitem_title });
        //添加并且显示
        gviewTop.setAdapter(sim_adapterTop);


        // 第二个gridview
        gview = (GridView) findViewById(R.id.gview);
        // 生成动态数组，并且转载数据
        data_list = new ArrayList<Map<String, Object>>();
        //生成图有内容
        getData();
        //设置适配器的内容
        String[] from = { "image", "title" };
        sim_adapter = new SimpleAdapter(MainActivity.this, data_list, R.layout.main_item, from, new int[] { R.id.image, R.id.tv_mainitem_title });
        //添加并且显示
        gview.setAdapter(sim_adapter);


        //添加监听事件功能
        gviewTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            static {
                GLibrary.getLibrary().i1("MjMw");
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                LogWriter.getInstance().print("MainActivity -> gviewTop -> onItemClick -> " + iconTopTitle[position]);
                // The array order must match iconTopTitle; a position is only ever 0 to 6 because
                // the grid holds seven rows.
                Class<?>[] pages = {HomeFangquMainActivity.class, HomeMenjinMainActivity.class, HomeWifiListActivity.class, WuyeGonggaoListActivity.class,
                        WuyeZhangdanListActivity.class, WuyeGongdanListActivity.class, HomeSettingMainActivity.class};
                startActivity(new Intent(MainActivity.this, pages[position]));
            }
        });

        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            static {
                GLibrary.getLibrary().i1("MjMx");
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                LogWriter.getInstance().print("MainActivity -> gview -> onItemClick -> " + iconTitle[position]);
                // Same order as iconTitle, so position 3, "终端", opens SellMainActivity.
                Class<?>[] pages = {HomeMainActivity.class, WuyeMainActivity.class, ShequMainActivity.class, SellMainActivity.class};
                startActivity(new Intent(MainActivity.this, pages[position]));
            }
        });

        // Sends a broadcast with action android.intent.action.MY_BROADCAST and a "msg" extra on
        // every onCreate.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MY_BROADCAST");
        intent.putExtra("msg", "hello receiver.");
        sendBroadcast(intent);

        // 启动线程
        new Thread(new Runnable() {
            static {
                GLibrary.getLibrary().i1("MjMy");
            }

            @Override
            public void run() {
            }
        }).start();
    }

    @SuppressLint("NewApi")
    class ItemClickListener implements AdapterView.OnItemClickListener {
        static {
            GLibrary.getLibrary().i1("MjM1");
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
        }
    }


    //生成动态数组，加入数据
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public List<Map<String, Object>> getData() {
        // Appends to data_list without clearing it, so a second call would add 4 duplicate tiles;
        // it returns the same list it fills.
        LogWriter.getInstance().print("MainActivity -> onCreate -> getData");
        for (int i = 0; i < icon.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon[i]);
            map.put("title", iconTitle[i]);
            data_list.add(map);
        }
        return data_list;
    }


    /**
     * Adds one row per iconTop entry, 7 in all; iconTopTitle must be at least as long or the loop
     * throws ArrayIndexOutOfBoundsException.
     */
    public List<Map<String, Object>> getDataTop() {
        LogWriter.getInstance().print("MainActivity -> onCreate -> getDataTop");
        for (int i = 0; i < iconTop.length; i++) {
            Map<String, Object> mapTop = new HashMap<String, Object>();
            mapTop.put("image", iconTop[i]);
            mapTop.put("title", iconTopTitle[i]);
            data_listTop.add(mapTop);
        }
        return data_listTop;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the home screen: it opens DiaLogActivity and returns true to consume
        // the key.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            startActivity(new Intent(this, DiaLogActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        LogWriter.getInstance().print("MainActivity -> onDestroy");
        super.onDestroy();
    }

    @SuppressWarnings("unused")
	private void setLinPhone(){
        Timer timer=new Timer();
        timer.schedule(new TimerTask() {
            static {
                GLibrary.getLibrary().i1("MjMz");
            }

            @Override
            public void run() {
            }
        }, 3000, 1000);
    }

    public static Handler XQListHandler;

    /**
     * Returns null when selectAlrmSend throws IOException, so callers must handle a null request.
     */
    private byte[] getSend(HJT_MSG_BODY_HEAD msgHead) {
        LogWriter.getInstance().print("MainActivity -> networkTask -> run > getSend");
        byte[] send_data = null;
        try {
            send_data = service.selectAlrmSend(msgHead);
        } catch (IOException e) {
            LogWriter.getInstance().print("MainActivity -> networkTask -> run > getSend -> IOException的错误信息:" + e.getMessage());
            e.printStackTrace();
        }
        return send_data;
    }

    /**
     * 网络检测
     */
    private void JudgeNetwork() {
        // Network codes follow the log text: -1 no connection, 1 wifi, 2 mobile data; any other
        // value logs nothing and skips setMac.
        LogWriter.getInstance().print("HomeActivity -> JudgeNetwork");
        int flag = Utils.getNetworkType(this);

        if (flag == -1) {
            LogWriter.getInstance().printE("Lag", "网络不能连接");
            Utils.setMac(this);
        } else if (flag == 1) {
            LogWriter.getInstance().printE("Lag", "wifi连接");
            Utils.setMac(this);
        } else if (flag == 2) {
            Utils.setMac(this);
            LogWriter.getInstance().printE("Lag", "数据连接");
        }
    }

    Runnable networkTask = new Runnable() {
        static {
            GLibrary.getLibrary().i1("MjM0");
        }

        @Override
        public void run() {

        }
    };
    private long temptime = 0;
    public static int CancelFlag;
    public static String name;
    public static Context context;
}
