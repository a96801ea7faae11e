/*
 * Shows property-repair work orders for a community host in a paged list, after choosing that host
 * and whether to reach it by its local or its cloud address. Startup, and every network change the
 * receiver reports except Wi-Fi switching on, runs getIP. getIP fills the community spinner
 * through handler, installs handler1 to take the mainframe's address answer, and starts the query
 * services only on a connection that allows it. handler1 rewrites HTTPUrl.BaseUrl and the spinner
 * listener sets ConstantUtil.sn, and setData uses both for its POST. Pages are appended to the
 * shared list field: page 1 rebinds the adapter, while later pages, triggered by scrolling to the
 * footer, only notify it.
 */
package com.zenviren.jiankong_e;

import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvelix.hex.commonbean.HJT_MSG_QUERY_IP_RSP;
import com.zenvelix.hex.service.CommonMethods;
import com.zenviren.jiankong_e.adapter.WuYeServiceAdapter;
import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.bean.wuye.GetServiceBean;
import com.zenviren.jiankong_e.bean.wuye.GetServiceForm;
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

/**
 * Acts as its own click, row-click and scroll listener; its public static fields can be read and
 * set from outside this class.
 */
public class WuyeGongdanListActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	private LinearLayout add_gongdan;
	private ListView lv_gongdan;
	private Spinner spinner;
	ProgressBar pb_load_progress;
	/**
	 * Adapter position of the last visible row, updated on each scroll; the footer counts as a
	 * position.
	 */
	private int lastItem;
	private View moreView;
	private ZProgressHUD dialog;

	private Handler handler;
	/**
	 * Target for MyNetReceiver messages, held in a static field so the receiver can reach the
	 * current instance; onDestroy drops its pending messages.
	 */
	public static Handler netReceiverHandler;
	/**
	 * Mainframe's local address from the last handler1 answer, or empty when there was none;
	 * passed on to the detail screen.
	 */
	public static String nativeIp = null;
	public static int count = 0;

	private ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> mInfo;
	private List<String> nameList;

	private int page_num;

	List<GetServiceForm> list = new ArrayList<>();
	/**
	 * Index of the chosen spinner entry; it stays -1 until the spinner first reports a selection,
	 * and while it is -1 getIP fetches the host list.
	 */
	private int infoPosition = -1;

	/**
	 * Set once handler1 has had an answer or a timeout, so that a later spinner selection loads
	 * straight away.
	 */
	private boolean isGetMainframe = false;
	/**
	 * Cleared when the screen falls back to the remote-access notice, so the add button then does
	 * nothing.
	 */
	private boolean isFoundClick = true;
	private boolean isCloudAndIsSNInList = false;

	private boolean askTimeOut = false;

	private boolean isLoadSpinnerData = true;
	/**
	 * When true as the screen starts again, onStart reloads from page 1 and clears it.
	 */
	public static boolean isadd = false;

	private boolean isNotCloud = false;
	/**
	 * True only until the first selection event, the one the spinner fires by itself after its
	 * adapter is set.
	 */
	public boolean isSystemFirstSpinner = true;

	WuYeServiceAdapter adapter;
	private TextView txt_isNull;
	private LinearLayout ll_isNull;

	public static boolean isUseNativeIp = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("WuyeGongdanListActivity -> onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wuye_gongdan_list);
		sm.pushActivity(this);
		MyNetReceiver.isWuyeGongdan = true;
		// Starts from the stored sn; a spinner pick overwrites it.
		ConstantUtil.sn = Session.getSn(this);
		Utils.mActivity = this;
		setView();
		setListener();

		handler = new Handler() {
			static {
				GLibrary.getLibrary().i1("MjY5");
			}

			public void handleMessage(android.os.Message msg) {
				// foundMyInfoServer: what=1 the hosts of this phone, what=0 the error text
				if (msg.what == 1 && ((ArrayList<?>) msg.obj).size() > 0) {
					mInfo = (ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>) msg.obj;
					nameList = new ArrayList<String>();
					for (FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp info : mInfo) {
						nameList.add(info.getInfo());
					}
					ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(WuyeGongdanListActivity.this, android.R.layout.simple_spinner_item, nameList);
					spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner.setAdapter(spinnerAdapter);
					// Setting the adapter makes the spinner select entry 0 on its own, which the
					// listener treats as the system's first selection.
					spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
				} else {
					if (!getFragmentManager().isDestroyed()) {
						dialog.cancel();
					}
					ll_isNull.setVisibility(View.VISIBLE);
					lv_gongdan.setVisibility(View.GONE);
					txt_isNull.setText(msg.what == 1 ? "没有查询对象" : (String) msg.obj);
				}
			};
		};

		netReceiverHandler = new Handler() {
			static {
				GLibrary.getLibrary().i1("Mjcw");
			}

			@Override
			public void handleMessage(Message msg) {
				// MyNetReceiver: 1 Wi-Fi connected, 3 Wi-Fi switched on, 403 Wi-Fi switched off.
				// Wi-Fi on waits for the connection (1); otherwise the check runs again on the network
				// the phone has now.
				if (msg.what == 3) {
					return;
				}
				// Resets state as at startup: the next spinner event waits for a fresh mainframe
				// answer, and the add button works again until a check says otherwise.
				isGetMainframe = false;
				isFoundClick = true;
				ll_isNull.setVisibility(View.GONE);
				lv_gongdan.setVisibility(View.VISIBLE);
				add_gongdan.setVisibility(View.VISIBLE);
				if (!getFragmentManager().isDestroyed()) {
					dialog.show();
				}
				getIP();
			}
		};

		// Paging is 1-based.
		page_num = 1;
		android.app.FragmentManager fragmentManager = this.getFragmentManager();
		// The progress dialog is only created while the fragment manager is alive, and every later
		// show or cancel checks the same condition.
		if (!fragmentManager.isDestroyed()) {
			dialog = new ZProgressHUD(this);
			dialog.show();
		}
		getIP();
	}

	/**
	 * Runs on each start and on each network change that gets past the receiver handler: refreshes
	 * the spinner, replaces handler1, and then, depending on the network type, starts the two
	 * address-query services or shows why it won't.
	 */
	private void getIP() {

		spinner.setVisibility(View.VISIBLE);

		// Only the first time does the host list have to be fetched. Afterwards the stored
		// position is re-selected; when it equals the current selection the spinner fires no
		// callback, leaving the reload to handler1.
		if (infoPosition == -1) {
			foundMyInfoServer(handler);
		} else {

			spinner.setSelection(infoPosition);
		}

		LogWriter.getInstance().print("WuyeGongdanListActivity -> getIP");
		// handler1 is a static field on the service, so each call replaces the previous handler
		// and only the latest one gets the answer.
		HJT_MSG_QUERY_IP_ReceiveService.handler1 = new Handler() {
			static {
				GLibrary.getLibrary().i1("Mjcx");
			}

			@Override
			public void handleMessage(Message msg) {
				// The mainframe answered (214) with the host's local address, or timed out (-1).
				// 主机答出局域网ip时用本地地址访问，否则用远程（云端）地址
				askTimeOut = msg.what == -1;
				isGetMainframe = true;
				nativeIp = msg.what == 214 && msg.obj != null ? CommonMethods.byte2asc(((HJT_MSG_QUERY_IP_RSP) msg.obj).getLocal()).trim() : "";
				isUseNativeIp = !nativeIp.equals("");
				// With a local address in the answer, BaseUrl keeps cloudUrl's scheme, port and
				// path but swaps its host for that address; after a timeout or an empty answer it
				// is cloudUrl itself.
				HTTPUrl.BaseUrl = isUseNativeIp ? HTTPUrl.cloudUrl.replace(Uri.parse(HTTPUrl.cloudUrl).getHost(), nativeIp) : HTTPUrl.cloudUrl;
				// Before any spinner selection nothing loads here; the spinner listener loads
				// instead, because isGetMainframe is now true.
				if (infoPosition != -1) {
					if (!getFragmentManager().isDestroyed()) {
						dialog.cancel();
					}
					page_num = 1;
					list = new ArrayList<>();
					setData(page_num, Utils.page_size, "0");
				}
			}

		};
		int networkType = Utils.getNetworkType(WuyeGongdanListActivity.this);
		// Give an unavailable or mobile connection a moment to settle before checking again
		if (networkType == -1 || networkType == 2) {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			networkType = Utils.getNetworkType(WuyeGongdanListActivity.this);
		}
		// After the retry, -1 means the network is unreachable and 2 means it is mobile; both end
		// with the dialog cancelled and no query started.
		switch (networkType) {
		case -1:
			FragmentManager fragmentManager = WuyeGongdanListActivity.this
					.getFragmentManager();
			if (!fragmentManager.isDestroyed()) {
				dialog.cancel();
			}
			if (isLoadSpinnerData == true) {
				Utils.dialog(WuyeGongdanListActivity.this);
			}
			LogWriter.getInstance().printE("Lag", "网络不能连接");
			break;
		case 1:
			// With no entry chosen, or entry 0, the query services start only if Utils reports a
			// connection to the mainframe; otherwise the remote-access notice replaces the list
			// and the add button. Any other entry starts them directly.
			if (infoPosition == -1 || infoPosition == 0) {
				if (!Utils
						.getIsConnectMainframe(WuyeGongdanListActivity.this)) {
					ll_isNull.setVisibility(View.VISIBLE);
					lv_gongdan.setVisibility(View.GONE);
					add_gongdan.setVisibility(View.GONE);
					isFoundClick = false;
					if (!WuyeGongdanListActivity.this.getFragmentManager()
							.isDestroyed()) {
						dialog.cancel();
					}
					txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
				} else {
					startService(new Intent(WuyeGongdanListActivity.this,
							HJT_MSG_QUERY_IP_ReceiveService.class));
					startService(new Intent(WuyeGongdanListActivity.this,
							HJT_MSG_QUERY_IP_SendService.class));
				}

			} else {
				startService(new Intent(WuyeGongdanListActivity.this,
						HJT_MSG_QUERY_IP_ReceiveService.class));
				startService(new Intent(WuyeGongdanListActivity.this,
						HJT_MSG_QUERY_IP_SendService.class));
			}

			break;
		case 2:
			if (!WuyeGongdanListActivity.this.getFragmentManager()
					.isDestroyed()) {
				dialog.cancel();
			}
			LogWriter.getInstance().printE("asp", "当前网络为移动网络");
			ll_isNull.setVisibility(View.VISIBLE);
			lv_gongdan.setVisibility(View.GONE);
			isFoundClick = false;
			add_gongdan.setVisibility(View.GONE);
			txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogWriter.getInstance().print("WuyeGongdanListActivity -> onStart");
		if (isadd) {
			page_num = 1;
			list = new ArrayList<>();
			adapter.setList(list);
			adapter.notifyDataSetChanged();
			setData(page_num, Utils.page_size, "-1");
			isadd = false;
		}
		Log.e("IndexOutOfBoundsException", "infoPosition======" + infoPosition);
	}

	private void setView() {
		LogWriter.getInstance().print("WuyeGongdanListActivity -> setView");
		Button titleBack = (Button) findViewById(R.id.title_back);
		Button titleEdit = (Button) findViewById(R.id.title_edit);
		TextView title_text = (TextView) findViewById(R.id.title_text);
		lv_gongdan = (ListView) findViewById(R.id.lv_gongdan);
		spinner = (Spinner) findViewById(R.id.spinner_wuyegonggan);
		add_gongdan = (LinearLayout) findViewById(R.id.ll_add_gongdan);
		moreView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.footer_more, null);
		pb_load_progress = (ProgressBar) moreView
				.findViewById(R.id.pb_load_progress);
		txt_isNull = (TextView) findViewById(R.id.txt_isNull);
		ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
		ll_isNull.setVisibility(View.GONE);
		lv_gongdan.setVisibility(View.VISIBLE);

		moreView.setVisibility(View.GONE);
		lv_gongdan.setOnItemClickListener(this);
		lv_gongdan.addFooterView(moreView);

		title_text.setText("物业维修");
		titleBack.setOnClickListener(this);
		titleEdit.setOnClickListener(this);
		add_gongdan.setOnClickListener(this);
		ll_isNull.setOnClickListener(this);
		lv_gongdan.setVerticalScrollBarEnabled(false);
	}

	private void setListener() {
		lv_gongdan.setOnScrollListener(this);
		ll_isNull.setOnClickListener(this);
	}

	/**
	 * Posts one page request for the current ConstantUtil.sn to the service-list URL. page_number
	 * is the 1-based page and decides whether the adapter is rebuilt, so callers reset list to a
	 * new empty list before asking for page 1.
	 */
	private void setData(final int page_number, String page_size, String isAdd) {
		LogWriter.getInstance().print("WuyeGongdanListActivity -> setData");
		AjaxParams params = new AjaxParams();
		params.put("userid", "1000020");
		params.put("page_size", page_size);
		params.put("page_num", "" + page_number);
		params.put("sn", ConstantUtil.sn.trim());

		// The callback reads the list field when the answer arrives, so whatever list was set
		// before the call is the one the page is appended to.
		fh.post(HTTPUrl.getWuYeFuWu(), params, new AjaxCallBack<Object>() {
			static {
				GLibrary.getLibrary().i1("MTMwOA==");
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				LogWriter.getInstance().printE("asp", "WuyeGongdanListActivity -> setData -> onFailure " + errorNo + " " + strMsg);
				// Hides the footer progress bar that a load-more made visible.
				pb_load_progress.setVisibility(View.GONE);
				Utils.makeText(WuyeGongdanListActivity.this, "网络异常，请稍后重试");
				ll_isNull.setVisibility(View.VISIBLE);
				lv_gongdan.setVisibility(View.GONE);
				txt_isNull.setText("网络异常，请稍后重试");
			}

			@Override
			public void onSuccess(final Object t) {
				try {
					List<GetServiceForm> forms = GsonTools.getBean(new JSONObject((String) t), GetServiceBean.class).getServiceFormList();
					// Results are appended; page 1 starts from a fresh list.
					list.addAll(forms);
					// Because every page is appended, a size of zero means nothing has been loaded
					// at all.
					if (list.size() <= 0) {
						ll_isNull.setVisibility(View.VISIBLE);
						txt_isNull.setText("没有查询对象");
					} else {
						ll_isNull.setVisibility(View.GONE);
						lv_gongdan.setVisibility(View.VISIBLE);
					}
					// Page 1 binds a new adapter to the new list; later pages already share that
					// list with the adapter, so a notify is enough.
					if (page_number == 1) {
						adapter = new WuYeServiceAdapter(WuyeGongdanListActivity.this, list);
						lv_gongdan.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
						pb_load_progress.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					// A parse or cast error takes the same path as a network failure.
					onFailure(e, 0, e.getMessage());
				}
			}

		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (nameList != null) {
			nameList.clear();
		}

		if (mInfo != null) {

			mInfo.clear();
		}
		count = 0;
		// Removes queued messages so none reach the views of a destroyed activity.
		handler.removeCallbacksAndMessages(null);
		MyNetReceiver.isWuyeGongdan = false;
		netReceiverHandler.removeCallbacksAndMessages(null);
	}

	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
		static {
			GLibrary.getLibrary().i1("Mjcy");
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View v, int position,
				long id) {
			// Stores the entry's sn and ip in ConstantUtil, where setData reads sn for its
			// request.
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
				lv_gongdan.setVisibility(View.VISIBLE);
				page_num = 1;
				list = new ArrayList<>();
				setData(page_num, Utils.page_size, "0");
			}
			isSystemFirstSpinner = false;
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LogWriter.getInstance().print("WuyeGongdanListActivity -> onItemClick");
		// the footer view sits after the last list entry
		if (position >= list.size()) {
			return;
		}
		GetServiceForm info = list.get(position);

		/******** 进入物业故障单详情界面 ******************/
		Intent intent = new Intent(this, WuyeGongDan1InfoActivity.class);
		intent.putExtra("id", info.getId());
		boolean isNativeType = false;
		// Entry 0 or no selection counts as native; otherwise the flag follows the iscloud value
		// of mInfo at infoPosition - 1.
		if (infoPosition == 0 || infoPosition == -1) {
			isNativeType = true;
		} else {
			if ("1".equals(mInfo.get(infoPosition - 1).getIscloud())) {
				isNativeType = true;
			} else {
				isNativeType = false;
			}
		}
		intent.putExtra("isNative", isNativeType);
		intent.putExtra("nativeIp", nativeIp);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		LogWriter.getInstance().print("WuyeGongdanListActivity -> onResume");
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_edit:
			finish();
			Intent intent = new Intent(WuyeGongdanListActivity.this,
					MainActivity.class);
			startActivity(intent);

			break;
		case R.id.ll_add_gongdan:
			// Acts only if the last check left the add button usable; the new screen gets the
			// current BaseUrl and sn.
			if (isFoundClick == true) {
				Intent adIntent = new Intent(WuyeGongdanListActivity.this,
						WuyeAddGongdanActivity.class);
				adIntent.putExtra("Url", HTTPUrl.BaseUrl);
				adIntent.putExtra("SN", ConstantUtil.sn);
				startActivity(adIntent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		LogWriter.getInstance().print("WuyeGongdanListActivity -> onScroll");
		// Example: with 12 as the first visible position and 9 visible rows this gives 20, which
		// is the footer's position when the list holds 20 entries.
		lastItem = firstVisibleItem + visibleItemCount - 1;
		lv_gongdan.setVerticalScrollBarEnabled(true);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		LogWriter.getInstance().print(
				"WuyeGongdanListActivity -> onScrollStateChanged");
		// Loads the next page when scrolling stops with the footer as the last visible row.
		if (lastItem == adapter.getCount()
				&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			LogWriter.getInstance().printE("asp", "load more");
			moreView.setVisibility(View.VISIBLE);
			page_num++;
			setData(page_num, Utils.page_size, "1");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogWriter.getInstance().print("WuyeGongdanListActivity -> onResume");
		// Reports the activity to the push library on resume, paired with the call in onPause.
		XGPushManager.onActivityStarted(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogWriter.getInstance().print("WuyeGongdanListActivity -> onPause");
		XGPushManager.onActivityStoped(this);
	}
}
