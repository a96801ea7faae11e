/*
 * Shows a community page in three steps: it asks for the hosts tied to this phone and fills a
 * spinner with them, asks the mainframe for its local address, and then posts a request for the
 * community list that fills the grid and the banner gallery. Three handlers drive this. handler
 * receives the host list, handler1 on the IP receive service gets the mainframe's answer, and
 * netReceiverHandler runs getIP again when the network changes. infoPosition, isGetMainframe and
 * isSystemFirstSpinner decide whether handler1 or the spinner listener calls setData, so the list
 * loads only once both the host and the address are known. nativeIp, isUseNativeIp and
 * HTTPUrl.BaseUrl are public statics set here for other code to read.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenvelix.hex.commonbean.HJT_MSG_QUERY_IP_RSP;
import com.zenvelix.hex.service.CommonMethods;
import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.bean.shequ.GetSheQu;
import com.zenviren.jiankong_e.bean.shequ.GetSheQuList;
import com.zenviren.jiankong_e.receiver.MyNetReceiver;
import com.zenviren.jiankong_e.service.msg.HJT_MSG_QUERY_IP_ReceiveService;
import com.zenviren.jiankong_e.service.msg.HJT_MSG_QUERY_IP_SendService;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.MyAdGallery;
import com.zenviren.jiankong_e.util.Session;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.ZProgressHUD;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

/**
 * 社区页面
 *
 */
public class ShequMainActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Receives foundMyInfoServer's result: what 1 with the host list, any other what with an error
	 * text in obj.
	 */
	private Handler handler;
	private Spinner spinner;
	private MyAdGallery gallery;
	private LinearLayout ovalLayout;
	private TextView title_text;
	private TextView txt_isNull;
	private LinearLayout ll_isNull;
	private GridView gv_shequ;// 显示社区信息
	/**
	 * Communities from the last successful setData, in the same order as the grid's data, so
	 * onItemClick can index it by grid position.
	 */
	private List<GetSheQuList> list;
	private List<String> nameList;// spinner数据源
	/**
	 * Index-aligned with nameList and the spinner rows; SpinnerSelectedListener reads sn and ip
	 * from the selected position.
	 */
	private ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> mInfo;// 保存代理（防火墙）信息
	private ZProgressHUD dialog;
	private String[] mris = {"http://img.taopic.com/uploads/allimg/110102/292-1101020TZ751.jpg",
			"http://img.taopic.com/uploads/allimg/110102/292-1101020TZ751.jpg",
			"http://img.taopic.com/uploads/allimg/110102/292-1101020TZ751.jpg"};
	public static Handler netReceiverHandler;// 通过广播接受器发送的消息处理在handler
	/**
	 * Stays -1 until the spinner reports a selection; after that getIP reselects this row instead
	 * of fetching the host list again.
	 */
	private int infoPosition = -1;// 保存spinner的位置信息
	private boolean isGetMainframe = false;//是否已经通过uuid获取到一次ip
	private boolean isCloudAndIsSNInList = false;
	private boolean askTimeOut = false;//询问sn从云端是否超时
	private boolean isLoadSpinnerData = true;
	private boolean isFromReceiverUpdata = false;//接受广播然后刷新页面
	public static boolean isUseNativeIp = true;//先用本地ip访问局域网，连接不上使用远程连接
	public static boolean isASKUserNativeIPGetCarousel = false;//标识从主机请求局域网ip地址,用在请求轮播图处
	public static String nativeIp;
	public boolean isSystemFirstSpinner = true; //第一次设置spinner时，setOnItemSelectListener会执行一次

	@Override
	protected void onResume() {
		super.onResume();
		XGPushManager.onActivityStarted(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		XGPushManager.onActivityStoped(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(nameList != null){
			nameList.clear();
		}
		if(mInfo !=null){
			mInfo.clear();
		}
		// Resets the static flag so the next instance tries the local address first again.
		ShequMainActivity.isUseNativeIp = true;
		// Drops pending messages so no callback touches this activity's views after it is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		MyNetReceiver.isWuyeShequ = false;
		// netReceiverHandler is static and outlives the activity, so its queue is emptied here as
		// well.
		netReceiverHandler.removeCallbacksAndMessages(null);
	}

	protected void onStart() {
		super.onStart();
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shequ_main);
		sm.pushActivity(this);
		// setData sends page_num from here, so each new page starts at 1.
		Utils.page_num = 1;
		// Loaded before any request, because setData posts ConstantUtil.sn as "sn".
		ConstantUtil.sn = Session.getSn(this);
		Utils.mActivity = ShequMainActivity.this;
		// Stays true while this page lives; onDestroy sets it back to false.
		MyNetReceiver.isWuyeShequ = true;
		handler = new Handler() {
			static {
				GLibrary.getLibrary().i1("MjQz");
			}

			@SuppressWarnings("unchecked")
			public void handleMessage(android.os.Message msg) {
				// foundMyInfoServer: what=1 the hosts of this phone, what=0 the error text
				if (msg.what == 1 && ((ArrayList<?>) msg.obj).size() > 0) {
					mInfo = (ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>) msg.obj;
					nameList = new ArrayList<String>();
					for (FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp info : mInfo) {
						nameList.add(info.getInfo());
					}
					ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(ShequMainActivity.this, android.R.layout.simple_spinner_item, nameList);
					spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner.setAdapter(spinnerAdapter);
					// Setting an adapter makes the spinner select row 0 by itself, which reaches
					// the listener once; SpinnerSelectedListener tells that call apart through
					// isSystemFirstSpinner.
					spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
				} else {
					cancelDialog();
					// An empty list under what 1 shows the no-object text; for any other what,
					// msg.obj is taken as the error text.
					showNull(msg.what == 1 ? "没有查询对象" : (String) msg.obj);
				}
			};
		};
		netReceiverHandler = new Handler(){//接受广播消息
			static {
				GLibrary.getLibrary().i1("MjQ0");
			}

			public void handleMessage(Message msg) {
				// 1 Wi-Fi connected, 403 Wi-Fi off: the check runs again on the network the phone has
				// now (no alert when none is left); 3 Wi-Fi on waits for the connection (1)
				if (msg.what == 1 || msg.what == 403) {
					isFromReceiverUpdata = true;
					getIP();
				}
			};
		};
		setView();
	}

	private void setView() {
		gv_shequ = (GridView) findViewById(R.id.gv_shequ);
		Button titleBack = (Button) findViewById(R.id.title_back);
		Button titleEdit = (Button) findViewById(R.id.title_edit);
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("社区");
		txt_isNull = (TextView) findViewById(R.id.txt_isNull);
		ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
		spinner = (Spinner) findViewById(R.id.spinner_shequ_main);
		ll_isNull.setVisibility(View.GONE);
		gv_shequ.setVisibility(View.VISIBLE);
		
		titleBack.setOnClickListener(this);
		titleEdit.setOnClickListener(this);
		gv_shequ.setOnItemClickListener(this);
		
		ovalLayout = (LinearLayout) findViewById(R.id.ovalLayout);
		gallery = (MyAdGallery) findViewById(R.id.adgallery);
		gallery.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {
			@Override
			public void onItemClick(int curIndex) {

			}
		});

		getIP();// 获取ip地址
	}

	/**
	 * 获取ip地址
	 */
	private void getIP() {
		spinner.setVisibility(View.VISIBLE);// 获取ip地址要显示spinner
		// The first call fetches the host list. Later calls (after a network change) reselect the
		// saved row, which fires the spinner listener and reloads the list.
		if(infoPosition == -1){
			if(mInfo != null){
				mInfo.clear();
			}
			foundMyInfoServer(handler);// 获取防火墙信息
		}else {
			spinner.setSelection(infoPosition);//这个操作会调用setOnItemSelectListener()一次
		}
		LogWriter.getInstance().print("ShequMainActivity -> getIP");
		// Replaced on every getIP call, so only the handler from the latest call gets the
		// mainframe's answer.
		HJT_MSG_QUERY_IP_ReceiveService.handler1 = new Handler() {//接收询问到的主机IP
			static {
				GLibrary.getLibrary().i1("MjQ1");
			}

			@Override
			public void handleMessage(Message msg) {
				// The mainframe answered (214) with the host's local address, or timed out (-1).
				// 主机答出局域网ip时用本地地址访问，否则用远程（云端）地址
				askTimeOut = msg.what == -1;
				isGetMainframe = true;
				nativeIp = msg.what == 214 && msg.obj != null ? CommonMethods.byte2asc(((HJT_MSG_QUERY_IP_RSP) msg.obj).getLocal()).trim() : "";
				isUseNativeIp = !nativeIp.equals("");
				HTTPUrl.BaseUrl = isUseNativeIp ? HTTPUrl.cloudUrl.replace(Uri.parse(HTTPUrl.cloudUrl).getHost(), nativeIp) : HTTPUrl.cloudUrl;
				// If no row is chosen yet, nothing loads here; the spinner listener loads instead
				// once it sees isGetMainframe set. In either order, the later of the two events
				// calls setData.
				if (infoPosition != -1) {
					cancelDialog();
					setData();
				}
			}
		};
		
		int netType = Utils.getNetworkType(this);
		// 没有网络或为移动网络时，等待2s后重新获取网络类型
		if(netType == -1 || netType == 2){
			try {
				// Waits 2 s on the calling thread and then reads the type once more; a second -1
				// or 2 is taken as final.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			netType = Utils.getNetworkType(this);
		}
		
		switch (netType) {
			case 1:// wifi
				// Asks the mainframe only when Utils.getIsConnectMainframe is true or a host other
				// than the first row is selected; otherwise the remote-access notice is shown
				// instead of the grid.
				if (Utils.getIsConnectMainframe(this) || (infoPosition != -1 && infoPosition != 0)) {
					if(!getFragmentManager().isDestroyed()){//当前Activity正在运行时才允许进行UI操作
						dialog = ZProgressHUD.getInstance(this);
						dialog.show();
					}
					startService(new Intent(ShequMainActivity.this,HJT_MSG_QUERY_IP_ReceiveService.class));// 启动获取ip
					startService(new Intent(ShequMainActivity.this,HJT_MSG_QUERY_IP_SendService.class));
				} else {
					ll_isNull.setVisibility(View.VISIBLE);
					gv_shequ.setVisibility(View.GONE);
					txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
				}
				break;
			case -1:// 没有网络
				//如果当前Activity在运行，可以获取fragmentManager,然后再去关闭progressDialog
				if(!getFragmentManager().isDestroyed()){//当前Activity正在运行时才允许进行UI操作
					if(dialog != null){
						dialog.cancel();
					}
				}
				LogWriter.getInstance().printE("Lag", "网络不能连接");
				// The no-network dialog is skipped when a network-change broadcast triggered this
				// call.
				if(!isFromReceiverUpdata && isLoadSpinnerData){
					Utils.dialog(this);
				}
				break;
			case 2://移动网络
				LogWriter.getInstance().printE("asp", "当前网络为移动网络");
				ll_isNull.setVisibility(View.VISIBLE);
				gv_shequ.setVisibility(View.GONE);
				txt_isNull.setText("当前正在远程网络访问,请切换小区访问");
				break;
			default:
				break;
		}
	}

	/**
	 * 获取社区列表
	 */
	private void setData() {
		AjaxParams params = new AjaxParams();
		// Asks for up to 100 communities on page Utils.page_num for the current sn, which is
		// either Session's sn from onCreate or the selected host's sn.
		params.put("page_size", "100");
		params.put("page_num", Utils.page_num + "");
		params.put("type", "mobile");
		params.put("sn", ConstantUtil.sn);
		LogWriter.getInstance().printE(
				"asp",
				"ShequMainActivity -> setDate -> HTTPUrl.getSheQu() -> " + HTTPUrl.getSheQu());
		fh.post(HTTPUrl.getSheQu(), params, new AjaxCallBack<Object>() {
			static {
				GLibrary.getLibrary().i1("MTI5MQ==");
			}

			@Override
			public void onSuccess(Object t) {
				cancelDialog();
				try {
					// The reply keeps everything under "error". Without "info", error.name is
					// shown as text, e.g. {"error":{"name":"X"}} shows X.
					JSONObject error = new JSONObject((String) t).getJSONObject("error");
					if (!error.has("info")) {
						showNull(error.optString("name"));
						return;
					}
					GetSheQu sheQu = new Gson().fromJson(error.getJSONObject("info").toString(), GetSheQu.class);
					// A missing category list becomes an empty one, so the loop and adapter still
					// run. An empty list shows the no-object text and also clears the grid.
					list = sheQu.getCategoryList() != null ? sheQu.getCategoryList() : new ArrayList<GetSheQuList>();
					if (list.size() <= 0) {
						showNull("没有查询对象");
					} else {
						ll_isNull.setVisibility(View.GONE);
						gv_shequ.setVisibility(View.VISIBLE);
					}
					List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
					for (GetSheQuList item : list) {
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("image", R.drawable.community);
						map.put("title", item.getName());
						data.add(map);
					}
					gv_shequ.setAdapter(new SimpleAdapter(ShequMainActivity.this, data, R.layout.main_item,
							new String[] { "image", "title" }, new int[] { R.id.image, R.id.tv_mainitem_title }));
					// Runs even when the list is empty, so the banners start regardless of the
					// grid's content.
					gallery.start(ShequMainActivity.this, sheQu.getBannerurlList(), new int[] { R.drawable.community }, 3000, ovalLayout);
				} catch (Exception e) {
					LogWriter.getInstance().printE("asp", "ShequMainActivity -> setDate -> onSuccess -> " + e);
					showNull("网络异常，请稍后重试");
				}
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// A failed request closes the progress dialog, shows a toast and puts the same
				// text in the empty-state panel.
				cancelDialog();
				Utils.makeText(ShequMainActivity.this, "网络异常，请稍后重试");
				showNull("网络异常，请稍后重试");
			}
		});
	}

	/**
	 * Swaps the grid for the empty-state panel; the error and empty results from handler and
	 * setData come through here.
	 */
	private void showNull(String text) {
		ll_isNull.setVisibility(View.VISIBLE);
		gv_shequ.setVisibility(View.GONE);
		txt_isNull.setText(text);
	}

	private void cancelDialog() {
		// Skips the dismiss once the activity's fragment manager is destroyed, so the dialog is
		// never touched after teardown.
		if (dialog != null && !getFragmentManager().isDestroyed()) {
			dialog.cancel();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		// Closes this page and opens MainActivity instead.
		case R.id.title_edit:
			finish();
			Intent intent = new Intent(ShequMainActivity.this,MainActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int location,
			long id) {
		Intent intent = new Intent(ShequMainActivity.this,
				SheQuFenLeiActivity.class);
		// location indexes list, which setData filled in the same order as the grid's adapter
		// data.
		intent.putExtra("name", list.get(location).getName());
		intent.putExtra("id", list.get(location).getId());
		startActivity(intent);
	}

	/**
	 * Makes the chosen host's sn and ip current in ConstantUtil for later requests, and loads the
	 * community list unless it must wait for the mainframe.
	 */
	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
		static {
			GLibrary.getLibrary().i1("MjQ2");
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Saved so that getIP reselects this host after a network change.
			infoPosition = position;
			ConstantUtil.sn = mInfo.get(position).getSn();
			ConstantUtil.ip = mInfo.get(position).getIp();
			// The spinner's own first selection waits for the mainframe's answer (handler1); a
			// community the user picks loads at once.
			if (isGetMainframe || !isSystemFirstSpinner) {
				cancelDialog();
				ll_isNull.setVisibility(View.GONE);
				gv_shequ.setVisibility(View.VISIBLE);
				setData();
			}
			// After the first callback, every later selection loads at once.
			isSystemFirstSpinner = false;
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
}
