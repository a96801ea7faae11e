/*
 * Shows a paged list of property bills for the community host the phone selects, with a year-month
 * search. On create, and whenever netReceiverHandler gets a network change, getIP fills the
 * community spinner through foundMyInfoServer, checks the network type and, on type 1, starts the
 * IP query services; their reply on handler1 sets HTTPUrl.BaseUrl to the local or cloud address. A
 * search click resets the list and Utils.page_num to 1 and calls setData, which posts the query
 * and appends the results; scrolling to the end raises the page and appends the next one. State
 * shared outside the activity includes Utils.page_num, ConstantUtil.sn and ip, HTTPUrl.BaseUrl and
 * MyNetReceiver.isWuyeZhangdan.
 */
package com.zenviren.jiankong_e;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvelix.hex.commonbean.HJT_MSG_QUERY_IP_RSP;
import com.zenvelix.hex.service.CommonMethods;
import com.zenviren.jiankong_e.adapter.WuYeZhangDanAdapter;
import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.bean.wuye.GetZhangDanForm;
import com.zenviren.jiankong_e.bean.wuye.GetZhangdanBean;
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
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

/**
 * 局域网
 * 物业账单列表信息，再加上搜索
 * */
public class WuyeZhangdanListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
																, AbsListView.OnScrollListener{
	/**
	 * Static so code outside the activity can post network-change messages to it; onCreate
	 * replaces it and onDestroy only drops its pending messages.
	 */
	public static Handler netReceiverHandler; 
	private Button btnSearch;
	public static int count = 0;
	WuYeZhangDanAdapter adapter;
	private Handler handler;
	/*请求的数据*/
	List<List<GetZhangDanForm>> list = new ArrayList<List<GetZhangDanForm>>();
	List<List<GetZhangDanForm>> getZhangdans;
	private EditText etSearch;
	ListView lv_zhanndan;
	private int lastItem;
	private View moreView;
	ProgressBar pb_load_progress;
	private Spinner spinner;	
	//存放下拉菜单的集合
	private List<String> nameList;
	//存放下拉菜单的网络信息集合
	private ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> mInfo;
	//当前精灵所能连接的网络的位置
	private int infoPosition = -1;
	private LinearLayout ll_isNull;
	//广播返回的服务器ip
	private String nativeIp;
	private ZProgressHUD dialog;
	//是否请求服务器数据
	private boolean isGetMainframe = false;
	//云模式中发现的SN是否在列表中找到
	private boolean isCloudAndIsSNInList = false;
	//请求数据是否超时
	private boolean askTimeOut = false;
	private TextView txt_isNull;
	//是否加载下拉列表中的数据
	private boolean isLoadSpinnerData = true;
	
	/**
	 * True only until the first onItemSelected call, which the spinner makes by itself once its
	 * adapter is set.
	 */
	public boolean isSystemFirstSpinner = true;
	@Override
	protected void onResume() {
		super.onResume();
		LogWriter.getInstance().print("WuyeZhangdanListActivity -> onResume");
		XGPushManager.onActivityStarted(WuyeZhangdanListActivity.this);
	}
	
	// 1.依赖于 Activity 的生命周期
	@Override
	protected void onPause() {
		super.onPause();
		LogWriter.getInstance().print("WuyeZhangdanListActivity -> onPause");
		// 2.Activity 暂停界面
		XGPushManager.onActivityStoped(WuyeZhangdanListActivity.this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(nameList != null) {
			nameList.clear();
		}
		if(mInfo != null) {
			mInfo.clear();
		}
		count = 0;
		// Pending messages are dropped so no callback touches the views after the activity is
		// gone.
		handler.removeCallbacksAndMessages(null);
		// Clearing this flag tells the network receiver this screen is no longer listening.
		MyNetReceiver.isWuyeZhangdan = false;
		netReceiverHandler.removeCallbacksAndMessages(null);
}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("WuyeZhangdanListActivity -> onCreate");
		//隐藏标题栏  
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wuye_zhangdan_list);
		sm.pushActivity(this);
		MyNetReceiver.isWuyeZhangdan = true;
		// The saved sn is used until a spinner selection overwrites ConstantUtil.sn.
		ConstantUtil.sn =  Session.getSn(WuyeZhangdanListActivity.this);
		Utils.mActivity = WuyeZhangdanListActivity.this;
		// The cast of msg.obj runs only when what is 1, thanks to the short-circuit. An empty host
		// list with what 1 shows the no-result text, while any other what shows msg.obj as the
		// error.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// foundMyInfoServer: what=1 the hosts of this phone, what=0 the error text
				if (msg.what == 1 && ((ArrayList<?>) msg.obj).size() > 0) {
					mInfo = (ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>) msg.obj;
					nameList = new ArrayList<String>();
					for (FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp info : mInfo) {
						nameList.add(info.getInfo());
					}
					ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(WuyeZhangdanListActivity.this, android.R.layout.simple_spinner_item, nameList);
					spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner.setAdapter(spinnerAdapter);
					// The listener is attached after the adapter, so the spinner's own first
					// selection goes through isSystemFirstSpinner.
					spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
				} else {
					if (!getFragmentManager().isDestroyed()) {
						dialog.cancel();
					}
					ll_isNull.setVisibility(View.VISIBLE);
					lv_zhanndan.setVisibility(View.GONE);
					txt_isNull.setText(msg.what == 1 ? "没有查询对象" : (String) msg.obj);
				}
			}
		};
		netReceiverHandler =  new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// MyNetReceiver: 1 Wi-Fi connected, 3 Wi-Fi switched on, 403 Wi-Fi switched off.
				// Wi-Fi on waits for the connection (1); otherwise the check runs again on the network
				// the phone has now.
				if (msg.what == 3) {
					return;
				}
				// The host must answer again on the new network before a spinner selection may
				// load directly.
				isGetMainframe = false;
				ll_isNull.setVisibility(View.GONE);
				lv_zhanndan.setVisibility(View.VISIBLE);
				if (!getFragmentManager().isDestroyed()) {
					dialog.show();
				}
				getIP();
			}
		};
		setView();
		setListener();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	
	private void setView() {
		LogWriter.getInstance().print("WuyeZhangdanListActivity -> setView");
		// The page counter is static, so it is reset here or a previous visit's page would carry
		// over.
		Utils.page_num = 1;
		Button titleBack = (Button) this.findViewById(R.id.title_back);
		Button titleEdit = (Button) this.findViewById(R.id.title_edit);
		TextView title_text = (TextView)this.findViewById(R.id.title_text);
		lv_zhanndan = (ListView) this.findViewById(R.id.lv_zhanndan);
		etSearch = (EditText) this.findViewById(R.id.etSearch);
		btnSearch = (Button) this.findViewById(R.id.btnSearch);
		spinner = (Spinner) this.findViewById(R.id.spinner_wuye_zhangdan);
		txt_isNull = (TextView) this.findViewById(R.id.txt_isNull);
		ll_isNull = (LinearLayout) this.findViewById(R.id.ll_isNull);
		ll_isNull.setVisibility(View.GONE);
		lv_zhanndan.setVisibility(View.VISIBLE);
		lv_zhanndan.setOnItemClickListener(this);
		titleBack.setOnClickListener(this);
		titleEdit.setOnClickListener(this);
		// The footer is added before any adapter is set; it sits at position list.size(), which
		// onItemClick and onScrollStateChanged both rely on.
		moreView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.footer_more, null);
		pb_load_progress = (ProgressBar) moreView.findViewById(R.id.pb_load_progress);
		moreView.setVisibility(View.GONE);
		lv_zhanndan.addFooterView(moreView);
		title_text.setText("物业账单");
		lv_zhanndan.setVerticalScrollBarEnabled(false);
	
		
		FragmentManager fragmentManager = getFragmentManager();
		// The progress dialog is only created when the fragment manager is alive; later cancel and
		// show calls check the same condition.
		if(!fragmentManager.isDestroyed()){
			dialog = new ZProgressHUD(this);
			dialog.show();
		}
		//网络检测
		getIP();
	}
	/**
	 * 网络检测
	 * */
	private void getIP() {
		spinner.setVisibility(View.VISIBLE);
		// The first pass asks for the phone's hosts; later passes reselect the community already
		// chosen.
		if(infoPosition == -1) {
			//执行精灵设备的广播返回
			foundMyInfoServer(handler);
		} else {
			spinner.setSelection(infoPosition);
		}
		//调用网络检测
		LogWriter.getInstance().print("WuyeGonggaoListActivity -> getIP");
		HJT_MSG_QUERY_IP_ReceiveService.handler1 = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The mainframe answered (214) with the host's local address, or timed out (-1).
				// 主机答出局域网ip时用本地地址访问，否则用远程（云端）地址
				askTimeOut = msg.what == -1;
				isGetMainframe = true;
				// Only a 214 reply with a body yields a local address; a timeout or an empty reply
				// leaves nativeIp empty, so the cloud URL is used.
				nativeIp = msg.what == 214 && msg.obj != null ? CommonMethods.byte2asc(((HJT_MSG_QUERY_IP_RSP) msg.obj).getLocal()).trim() : "";
				// Only the host part is swapped for the local address; the scheme, port and path
				// of cloudUrl are kept.
				HTTPUrl.BaseUrl = nativeIp.equals("") ? HTTPUrl.cloudUrl : HTTPUrl.cloudUrl.replace(Uri.parse(HTTPUrl.cloudUrl).getHost(), nativeIp);
				// With a community already chosen, the bills load now; otherwise the spinner's
				// first selection loads them, since isGetMainframe is now true.
				if (infoPosition != -1) {
					if (!getFragmentManager().isDestroyed()) {
						dialog.cancel();
					}
					onClick(btnSearch);
				}
			}
		};
		// 检查网络类型
		int networkType = Utils.getNetworkType(this);
		// A reading of -1 or 2 gets one more check after two seconds before the switch acts on it.
		if (networkType == -1 || networkType == 2) {
			try {
				Thread.sleep(2*1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// 再进行网络检测
			networkType = Utils.getNetworkType(this);
		}
		switch (networkType) {
		case -1:
			FragmentManager fragmentManager = getFragmentManager();
			if(!fragmentManager.isDestroyed()){
				dialog.cancel();
			}
			LogWriter.getInstance().printE("Lag", "网络不能连接");
			if(isLoadSpinnerData){
				Utils.dialog(this);
			}
			break;
		case 1:

			// With no community chosen, or the first one, and no mainframe connection recorded,
			// the remote-access notice is shown instead of querying the host.
			if((infoPosition == -1 || infoPosition == 0) && !Utils.getIsConnectMainframe(WuyeZhangdanListActivity.this)) {
				if(!getFragmentManager().isDestroyed()){
					dialog.cancel();
				}
				ll_isNull.setVisibility(View.VISIBLE);
				lv_zhanndan.setVisibility(View.GONE);
				txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
			} else {
				// The host's reply to these services comes back through handler1, set just above.
				startService(new Intent(this, HJT_MSG_QUERY_IP_ReceiveService.class));
				startService(new Intent(this, HJT_MSG_QUERY_IP_SendService.class));
			}
			
			
			break;
		
		case 2:
			if(!getFragmentManager().isDestroyed()){
				dialog.cancel();
			}
			ll_isNull.setVisibility(View.VISIBLE);
			lv_zhanndan.setVisibility(View.GONE);
			txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
			break;
			
		}
	}
	private void setListener() {
		LogWriter.getInstance().print("WuyeZhangdanListActivity -> setListener");
		lv_zhanndan.setOnScrollListener(this);
		btnSearch.setOnClickListener(this);
	}
	
	/**
	 * The POST carries the optional search text, the trimmed sn, page_size and page_num. For
	 * example, a first page of 10 groups builds a new adapter over 10 entries; scrolling to the
	 * end fetches page 2 and appends it, giving 20.
	 */
	private void setData(int page_number, String page_size, String isAdd) {
		LogWriter.getInstance().print("WuyeZhangdanListActivity -> setData");
		// 将键盘隐藏
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
		// 参数列表
		AjaxParams params = new AjaxParams();
		String searchString = etSearch.getText().toString().trim();
		// An empty search sends no search_content, so the request is not filtered by month.
		if (!searchString.equals("")) {
			params.put("search_content", searchString);
		}
		params.put("sn", ConstantUtil.sn.trim());
		params.put("page_size", page_size);
		params.put("page_num", page_number+"");
		fh.post(HTTPUrl.getWuYeZhangDan(), params,
				new AjaxCallBack<Object>() {

					@Override
					public void onSuccess(Object t) {
						try {
							// A parse error, a non-String response or a null form list (addAll
							// throws on null) is caught below and handled as a failure.
							getZhangdans = GsonTools.getBean(new JSONObject((String) t), GetZhangdanBean.class).getCheckFormList();
							// Results are appended; a new search starts from a fresh list.
							list.addAll(getZhangdans);
							if (list.size() <= 0) {
								ll_isNull.setVisibility(View.VISIBLE);
								txt_isNull.setText("没有查询对象");
							} else {
								ll_isNull.setVisibility(View.GONE);
								lv_zhanndan.setVisibility(View.VISIBLE);
							}
							// This reads the page counter when the response arrives, not the page
							// that was requested.
							if (Utils.page_num == 1) {
								adapter = new WuYeZhangDanAdapter(WuyeZhangdanListActivity.this, list);
								lv_zhanndan.setAdapter(adapter);
							} else {
								adapter.notifyDataSetChanged();
								pb_load_progress.setVisibility(View.GONE);
							}
						} catch (Exception e) {
							onFailure(e, 0, e.getMessage());
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						LogWriter.getInstance().printE("asp", "WuyeZhangdanListActivity -> setData -> onFailure " + errorNo + " " + strMsg);
						pb_load_progress.setVisibility(View.GONE);
						Utils.makeText(WuyeZhangdanListActivity.this, "网络异常，请稍后重试");
						ll_isNull.setVisibility(View.VISIBLE);
						lv_zhanndan.setVisibility(View.GONE);
						txt_isNull.setText("网络异常，请稍后重试");
					}

				});
	}  

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		LogWriter.getInstance().print("WuyeZhangdanListActivity -> onItemClick");
		// the footer view sits after the last list entry
		if (list != null && position >= list.size()) {
			return;
		}
		Intent intent = new Intent(this, WuyeZhangDan1InfoActivity.class);
		if(list != null) {
			intent.putExtra("id", list.get(position).get(0).getTitle());
		}
		startActivity(intent);
	} 

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 标题，返回按钮
		case R.id.title_back:
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			finish();
			break;
		// 标题，回到主界面
		case R.id.title_edit:
			finish();
			Intent intent = new Intent(this,MainActivity.class);
			startActivity(intent);
			break;
		// 搜索
		case R.id.btnSearch:
			String searchString = etSearch.getText().toString().trim();
			// Exactly six digits pass, such as 201604; 2016-04 or 20164 gets the format hint and
			// no request.
			String regEx = "^[0-9]{6}$";// 匹配
			Pattern pattern = Pattern.compile(regEx);
			Matcher matcher = pattern.matcher(searchString);
			boolean isMonth = matcher.matches();
			if (!searchString.equals("")) {
				if (!isMonth) {
					Utils.makeText(WuyeZhangdanListActivity.this, "搜索格式为年月，例：201604");
					return;
				} else {
					// A new list and page 1 make onSuccess build a fresh adapter, so old results
					// are dropped.
					list = new ArrayList<List<GetZhangDanForm>>();
					Utils.page_num = 1;
					setData(Utils.page_num, Utils.page_size, "0");
				}
			} else {
				list = new ArrayList<List<GetZhangDanForm>>();
				Utils.page_num = 1;
				setData(Utils.page_num, Utils.page_size, "0");
			}
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		LogWriter.getInstance().print("WuyeZhangdanListActivity -> onScroll");
		// This is the position of the last visible row. For example, firstVisibleItem 3 and
		// visibleItemCount 8 give 3 + 8 - 1 = 10; with an adapter count of 10 that is the footer's
		// position.
		lastItem = firstVisibleItem + visibleItemCount - 1;
		lv_zhanndan.setVerticalScrollBarEnabled(true);
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		LogWriter.getInstance().print("WuyeZhangdanListActivity -> onScrollStateChanged");
		// Loading more fires only when the scroll comes to rest with the footer in view.
		if(lastItem == adapter.getCount() && scrollState == SCROLL_STATE_IDLE) {
			LogWriter.getInstance().printE("asp", "load more");
			moreView.setVisibility(View.VISIBLE);
			// The page is raised before the request, so every idle stop at the footer asks for the
			// next page.
			Utils.page_num++;
			setData(Utils.page_num, Utils.page_size, "1");
		}
	}
	//下拉选择框的监听器类
	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
			// The stored position lets a later getIP reselect this community, and the sn and ip
			// set here are what setData sends.
			infoPosition = position;
			ConstantUtil.sn = mInfo.get(position).getSn();
			ConstantUtil.ip = mInfo.get(position).getIp();
			// The spinner's own first selection waits for the mainframe's answer (handler1); a
			// community the user picks loads at once.
			if (isGetMainframe || !isSystemFirstSpinner) {
				if (!getFragmentManager().isDestroyed()) {
					dialog.cancel();
				}
				ll_isNull.setVisibility(View.GONE);
				lv_zhanndan.setVisibility(View.VISIBLE);
				onClick(btnSearch);
			}
			isSystemFirstSpinner = false;
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	}
}
