/*
 * Shows a paged, searchable list of community notices for the host chosen in a spinner. onCreate
 * builds two handlers, and setView then calls getIP. getIP checks the network type and asks
 * foundMyInfoServer for the phone's hosts, whose answer fills the spinner. On a local network it
 * also starts the two query services, whose reply on HJT_MSG_QUERY_IP_ReceiveService.handler1 sets
 * HTTPUrl.BaseUrl to either the host's local address or the cloud URL. Each spinner selection
 * stores sn and ip in ConstantUtil and runs onClick(btnSearch), which resets paging and calls
 * setData. Scrolling onto the footer loads the next page, and netReceiverHandler reruns getIP when
 * the network changes.
 */
package com.zenviren.jiankong_e;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvelix.hex.commonbean.HJT_MSG_QUERY_IP_RSP;
import com.zenvelix.hex.service.CommonMethods;
import com.zenviren.jiankong_e.adapter.WuYeGongGaoAdapter;
import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.bean.wuye.GetGongGaoList;
import com.zenviren.jiankong_e.receiver.MyNetReceiver;
import com.zenviren.jiankong_e.service.msg.HJT_MSG_QUERY_IP_ReceiveService;
import com.zenviren.jiankong_e.service.msg.HJT_MSG_QUERY_IP_SendService;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.GsonTools;
import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Session;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.ZProgressHUD;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

public class WuyeGonggaoListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	protected void onResume() {
        super.onResume();
        LogWriter.getInstance().print("WuyeGonggaoListActivity -> onResume");
        XGPushManager.onActivityStarted(this); // 统计应用
    };

    protected void onPause() {
        super.onPause();
        LogWriter.getInstance().print("WuyeGonggaoListActivity -> onPause");
        XGPushManager.onActivityStoped(this); //统计应用
    };


    /**
     * count, MyNetReceiver.isWuyeGonggao and netReceiverHandler are static and outlive this
     * activity, so they are reset here and queued messages on both handlers are dropped; otherwise
     * a pending reply would still reach the views of a finished activity.
     */
    protected void onDestroy() {
        super.onDestroy();
        LogWriter.getInstance().print("WuyeGonggaoListActivity -> onDestroy");
        if (nameList != null) {
        	nameList.clear();
		}
        if (mInfo != null) {
        	mInfo.clear();
		}
        count=0;
        handler.removeCallbacksAndMessages(null);
        MyNetReceiver.isWuyeGonggao = false;
        netReceiverHandler.removeCallbacksAndMessages(null);
    }

    ListView lv_gonggao;

    ProgressBar pb_load_progress;

    /**
     * Index of the last visible row, including the footer, as computed in onScroll;
     * onScrollStateChanged compares it with the adapter's count.
     */
    private int lastItem;
    /**
     * 1-based page of the latest request: a search resets it to 1, and each load-more raises it by
     * one before calling setData.
     */
    private int page_num;
    private LinearLayout ll_isNull;
    private View moreView;
    private Button btnSearch;
    private ImageView ivDeleteText;
    private EditText etSearch;
    private TextView txt_isNull;
    WuYeGongGaoAdapter adapter;
    List<GetGongGaoList> list = new ArrayList<GetGongGaoList>();

    String isAdd = "-1";
    private Spinner spinner;
    /**
     * Display names taken from mInfo in the same order, so a spinner position indexes both lists.
     */
    private List<String> nameList;
    private String nativeIp;
    private ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> mInfo;
    /**
     * -1 until the spinner reports a selection; after that, getIP reselects this position instead
     * of asking for the hosts again.
     */
    private int infoPosition = -1;
    /**
     * Set once handler1 receives an answer or a timeout, and cleared before getIP runs again; the
     * spinner's own first selection loads only when this is true.
     */
    private boolean isGetMainframe=false; 
    public static int count=0;
    /**
     * True when the last host query ended with what -1.
     */
    private boolean askTimeOut=false;
    private boolean isCloudAndIsSNInList=false;
    private boolean isLoadSpinnerData=true;
    private Handler handler;
    /**
     * True until the first onItemSelected, which the Spinner fires by itself once the adapter is
     * set, not because the user tapped.
     */
    public boolean isSystemFirstSpinner=true;
    /**
     * Static so code outside the activity can post network-change messages to it; onDestroy clears
     * its queue.
     */
    public static Handler netReceiverHandler;
    /**
     * Result of Utils.getNetworkType, used in getIP's switch: -1 means no network, 1 a local
     * network, 2 a remote network.
     */
    private int NetWorkType;
    private ZProgressHUD dialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wuye_gonggao_list);
        // The stored sn is used until a spinner selection overwrites ConstantUtil.sn with the sn
        // of the chosen host.
        ConstantUtil.sn = Session.getSn(WuyeGonggaoListActivity.this);
        Log.e("asp", "ConstantUtil.sn===="+ConstantUtil.sn);
        sm.pushActivity(this);
        MyNetReceiver.isWuyeGonggao = true;
        handler = new Handler() {
			static {
				GLibrary.getLibrary().i1("Mjc2");
			}

			@Override
			public void handleMessage(Message msg) {
				// foundMyInfoServer: what=1 the hosts of this phone, what=0 the error text
				if (msg.what == 1 && ((ArrayList<?>) msg.obj).size() > 0) {
					mInfo = (ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>) msg.obj;
					// Rebuilt on every answer, so the spinner always mirrors the latest mInfo.
					nameList = new ArrayList<String>();
					for (FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp info : mInfo) {
						nameList.add(info.getInfo());
					}
					ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(WuyeGonggaoListActivity.this, android.R.layout.simple_spinner_item, nameList);
					spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner.setAdapter(spinnerAdapter);
					spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
				} else {
					// dialog is only created in setView when the fragment manager is alive, so
					// every use of it is guarded the same way.
					if (!getFragmentManager().isDestroyed()) {
						dialog.cancel();
					}
					ll_isNull.setVisibility(View.VISIBLE);
					lv_gonggao.setVisibility(View.GONE);
					// what=1 with an empty list shows "没有查询对象"; any other what shows the error
					// text carried in msg.obj.
					txt_isNull.setText(msg.what == 1 ? "没有查询对象" : (String) msg.obj);
				}
			}
		};
        netReceiverHandler=new Handler(){
         	  static {
         		  GLibrary.getLibrary().i1("Mjc3");
         	  }

         	  @Override
     		public void handleMessage(Message msg) {
     			// MyNetReceiver: 1 Wi-Fi connected, 3 Wi-Fi switched on, 403 Wi-Fi switched off.
     			// Wi-Fi on waits for the connection (1); otherwise the check runs again on the network
     			// the phone has now.
     			if (msg.what == 3) {
     				return;
     			}
     			// Cleared so that only the reply to the getIP call below counts for the spinner's
     			// first selection.
     			isGetMainframe = false;
     			ll_isNull.setVisibility(View.GONE);
     			lv_gonggao.setVisibility(View.VISIBLE);
     			if (!getFragmentManager().isDestroyed()) {
     				dialog.show();
     			}
     			// infoPosition is kept, so after a host has been chosen getIP reselects it rather
     			// than calling foundMyInfoServer again.
     			getIP();
     		}
         };
        LogWriter.getInstance().print("WuyeGonggaoListActivity -> onCreate");
        setView();
        setListener();
    }

    /**
     * View设置.
     */
    @SuppressLint("ResourceAsColor")
    private void setView() {

        LogWriter.getInstance().print("WuyeGonggaoListActivity -> setView");
        // Paging starts at the first page; onClick and onScrollStateChanged change page_num from
        // here on.
        page_num = 1;
        Button title_back = (Button) findViewById(R.id.title_back);
        Button title_edit = (Button) findViewById(R.id.title_edit);
        TextView title_text = (TextView) findViewById(R.id.title_text);
        lv_gonggao = (ListView) findViewById(R.id.lv_gonggao);
        // The footer holds the load-more progress bar and stays hidden until the user scrolls to
        // the bottom.
        moreView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.footer_more, null);
        etSearch = (EditText) findViewById(R.id.etSearch);

        pb_load_progress = (ProgressBar) moreView.findViewById(R.id.pb_load_progress);
        btnSearch = (Button) findViewById(R.id.btnSearch);
        ivDeleteText = (ImageView) findViewById(R.id.ivDeleteText);
        spinner = (Spinner) findViewById(R.id.spinner_wuyegonggao);
        moreView.setVisibility(View.GONE);
        title_text.setText("小区公告");
        txt_isNull = (TextView) findViewById(R.id.txt_isNull);
        ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
        ll_isNull.setVisibility(View.GONE);
        lv_gonggao.setVisibility(View.VISIBLE);
        txt_isNull.setText("");
        // Added before any setAdapter call, as older ListView versions require, so the footer's
        // position always equals list.size().
        lv_gonggao.addFooterView(moreView);
        title_back.setOnClickListener(this);
        title_edit.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        ivDeleteText.setOnClickListener(this);
        lv_gonggao.setOnItemClickListener(this);
        lv_gonggao.setVerticalScrollBarEnabled(false);
        if (!getFragmentManager().isDestroyed()) {
			dialog=new ZProgressHUD(this);
        	dialog.show();
		}
        getIP();

    }

    /**
     * Picks the server for the notice requests. It asks for the phone's hosts or reselects the
     * saved one, installs the reply handler for the mainframe query, and then acts on the network
     * type: no network shows a dialog, a local network starts the query services, and a remote
     * network shows a hint.
     */
    private void getIP() {

        spinner.setVisibility(View.VISIBLE);
        // Setting a Spinner to the position it already has fires no new selection, so on a rerun
        // the reload comes from handler1's infoPosition != -1 branch.
        if (infoPosition==-1) {
            foundMyInfoServer(handler);
		}else {
	        spinner.setSelection(infoPosition);
		}
        LogWriter.getInstance().print("WuyeGonggaoListActivity -> getIP");
        // handler1 is a static field of the service class; it is replaced on each call so that the
        // reply reaches this activity's current state.
        HJT_MSG_QUERY_IP_ReceiveService.handler1 = new Handler() {
        	static {
        		GLibrary.getLibrary().i1("Mjc4");
        	}

        	@Override
        	public void handleMessage(Message msg) {
        		// The mainframe answered (214) with the host's local address, or timed out (-1).
        		// 主机答出局域网ip时用本地地址访问，否则用远程（云端）地址
        		askTimeOut = msg.what == -1;
        		isGetMainframe = true;
        		// Only a what=214 reply with a body gives an address: the local bytes are
        		// converted to text and trimmed. A timeout (-1) or an empty body leaves nativeIp
        		// as "".
        		nativeIp = msg.what == 214 && msg.obj != null ? CommonMethods.byte2asc(((HJT_MSG_QUERY_IP_RSP) msg.obj).getLocal()).trim() : "";
        		// Keeps the cloud URL's scheme, port and path and only swaps its host. For
        		// example, a cloudUrl with host H becomes the same URL with the host's local
        		// address in place of H; an empty nativeIp keeps the cloud URL.
        		HTTPUrl.BaseUrl = nativeIp.equals("") ? HTTPUrl.cloudUrl : HTTPUrl.cloudUrl.replace(Uri.parse(HTTPUrl.cloudUrl).getHost(), nativeIp);
        		// On the first load infoPosition is still -1, and the spinner's first selection
        		// does the loading instead.
        		if (infoPosition != -1) {
        			if (!getFragmentManager().isDestroyed()) {
        				dialog.cancel();
        			}
        			onClick(btnSearch);
        		}
        	}
        };
        NetWorkType = Utils.getNetworkType(this);
        // No network (-1) and remote (2) are read again after a 2-second sleep, so a connection
        // that is still coming up can count as local (1).
        if (NetWorkType == -1 || NetWorkType == 2) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        	NetWorkType = Utils.getNetworkType(this);
        }
        switch (NetWorkType) {
		case -1://若网络未连接
			if (!getFragmentManager().isDestroyed()) {
					dialog.cancel();
			}
			LogWriter.getInstance().printE("Lag", "网络不能连接");
			if (isLoadSpinnerData) {
				Utils.dialog(this);
			}
			break;
		case 1://当前已连接局域网
			// With no host chosen yet, or with the first host, a local network is usable only when
			// Utils.getIsConnectMainframe is true; otherwise the list is replaced by the hint to
			// switch community.
			if (infoPosition==-1||infoPosition==0) {
				if (!Utils.getIsConnectMainframe(this)) {
					if (!getFragmentManager().isDestroyed()) {
						dialog.cancel();
					}
					ll_isNull.setVisibility(View.VISIBLE);
					lv_gonggao.setVisibility(View.GONE);
					txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
					return;
				}
			}
	
			// The reply to this query arrives on handler1, which is set above.
			this.startService(new Intent(this, HJT_MSG_QUERY_IP_ReceiveService.class));
			this.startService(new Intent(this,HJT_MSG_QUERY_IP_SendService.class));
			break;
		// No query services are started here, so isGetMainframe stays false and only a selection
		// the user makes triggers loading.
		case 2://当前网络已连接远程网络
			if (!getFragmentManager().isDestroyed()) {
				dialog.cancel();
			}
			LogWriter.getInstance().printE("asp", "当前网络为移动网络");
			ll_isNull.setVisibility(View.VISIBLE);
			lv_gonggao.setVisibility(View.GONE);
			txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
		default:
			break;
		}
	}

    private void setListener() {
        LogWriter.getInstance().print("WuyeGonggaoListActivity -> setListener");
        lv_gonggao.setOnScrollListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Posts one page request with page_size, page_num and the trimmed ConstantUtil.sn, plus
     * search_content when the box is not empty. Rows from the answer are appended to list; page 1
     * builds a new adapter, and later pages refresh the existing one.
     */
    private void setData(String page_size, int page_num, String isAdd) {
        LogWriter.getInstance().print("WuyeGonggaoListActivity -> setData");
        AjaxParams params = new AjaxParams();
        // Hides the soft keyboard so the results are not covered by it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(),0);
        String searchString = etSearch.getText().toString();
        if (!searchString.equals("")) {
            params.put("search_content", searchString);
        }
    	params.put("page_size", page_size);
        params.put("page_num", page_num + "");
        params.put("sn", ConstantUtil.sn.trim());
        Log.e("asp", "params======="+params.getParamString());
        fh.post(HTTPUrl.getWuYeGongGao(), params, new AjaxCallBack<Object>() {
        		static {
        			GLibrary.getLibrary().i1("MTMxNw==");
        		}

        		public void onSuccess(Object t) {
        			List<GetGongGaoList> mylist=null;
        			try {
        				JSONObject jsonObject = new JSONObject((String)t);
        				Log.e("asp", "公告列表==="+jsonObject.toString());
        				mylist= GsonTools.getGetGongGaoList(jsonObject);
        				// Callers replace list with a new empty list before requesting page 1, so
        				// appending here never mixes rows from two searches.
        				list.addAll(mylist);
        				if (list!=null&&list.size()<=0) {
        					txt_isNull.setText("没有查询对象");
        					ll_isNull.setVisibility(View.VISIBLE);
        				}
        				
        				if (list.size()>0) {
        					ll_isNull.setVisibility(View.GONE);
        					lv_gonggao.setVisibility(View.VISIBLE);
						}
        				// page_num here is the parameter captured by the callback, i.e. the page
        				// this request asked for, not the field's current value.
        				if(page_num == 1){
        					// A new adapter is required because onClick swaps in a new list
        					// object, which an older adapter would not see.
        					adapter = new WuYeGongGaoAdapter(list, WuyeGonggaoListActivity.this);
        					lv_gonggao.setAdapter(adapter);
        				}else{
        					if (adapter != null) {
        						adapter.notifyDataSetChanged();
        					}
        					pb_load_progress.setVisibility(View.GONE);
        				}
    				} catch (Exception e) {
    					pb_load_progress.setVisibility(View.GONE);
    					Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
    					ll_isNull.setVisibility(View.VISIBLE);
    					lv_gonggao.setVisibility(View.GONE);
    					txt_isNull.setText("网络异常，请稍后重试");
    				}
        		}
        		public void onFailure(Throwable t, int errorNo, String strMsg) {
        			pb_load_progress.setVisibility(View.GONE);
        			Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        			ll_isNull.setVisibility(View.VISIBLE);
        			lv_gonggao.setVisibility(View.GONE);
        			txt_isNull.setText("网络异常，请稍后重试");
        		};
        	});
    }

    /**
     * Opens the detail screen for the tapped notice, passing its id.
     */
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        LogWriter.getInstance().print("WuyeGonggaoListActivity -> onItemClick");
        // the footer view sits after the last list entry
        if (position >= list.size()) {
            return;
        }

        GetGongGaoList gaoList = list.get(position);
        Intent intent = new Intent(WuyeGonggaoListActivity.this, WuyeGonggaoInfoActivity1111111.class);
        intent.putExtra("id", gaoList.getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),0);
                finish();
                break;
            // Closes this screen and opens MainActivity.
            case R.id.title_edit:
                finish();
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.btnSearch:
                if (!etSearch.getText().toString().trim().equals("")) {
                	// Each search restarts at page 1 with a fresh list; setData reads the search
                	// text itself.
                	page_num = 1;
                	list = new ArrayList<GetGongGaoList>();
                    setData(Utils.page_size, page_num, "0");
				}else {
					page_num = 1;
					list = new ArrayList<GetGongGaoList>();
					setData(Utils.page_size, page_num, "0");
				}
                break;
            // Only clears the text; the next search then returns the unfiltered list.
            case R.id.ivDeleteText:
                etSearch.setText("");
                break;
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        LogWriter.getInstance().print("WuyeGonggaoListActivity -> onScroll");
        // Example: first visible row 5 and 6 rows visible give lastItem 10.
        lastItem = firstVisibleItem + visibleItemCount-1;
        lv_gonggao.setVerticalScrollBarEnabled(true);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogWriter.getInstance().print("WuyeGonggaoListActivity -> onScrollStateChanged");
        // The footer comes after the adapter's rows, so lastItem == getCount() means the footer is
        // on screen. For example, with 10 notices the footer is row 10, and load-more fires once
        // scrolling stops there.
        if (adapter != null && lastItem == adapter.getCount() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            LogWriter.getInstance().printE("asp", "load more");
            moreView.setVisibility(View.VISIBLE);
            setData(Utils.page_size, ++page_num, "1");//page_num++
        }
    }




/**
 * Inner class, so it writes the activity's fields directly. A selection stores the chosen host's
 * sn and ip and then loads the notices.
 */
class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener{

	static {
		GLibrary.getLibrary().i1("Mjc5");
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		infoPosition = position;
		// setData sends ConstantUtil.sn, so this choice decides whose notices are fetched.
		ConstantUtil.sn = mInfo.get(position).getSn();
		ConstantUtil.ip = mInfo.get(position).getIp();
		// The spinner's own first selection waits for the mainframe's answer (handler1); a
		// community the user picks loads at once, also on a remote network.
		if (isGetMainframe || !isSystemFirstSpinner) {
			if (!getFragmentManager().isDestroyed()) {
				dialog.cancel();
			}
			ll_isNull.setVisibility(View.GONE);
			lv_gonggao.setVisibility(View.VISIBLE);
			onClick(btnSearch);
		}
		// Cleared after the spinner's own first event, so every later selection loads at once.
		isSystemFirstSpinner = false;
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
}
