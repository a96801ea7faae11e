/*
 * Reacts to Wi-Fi and connectivity broadcasts. When Wi-Fi connects or is enabled, it stops and
 * restarts the term notify receive service around a code sent to the static handler of the first
 * screen whose flag is set. When Wi-Fi is disabled, it sends code 403 instead. After those
 * branches, an available active network also refreshes the stored MAC and restarts the push
 * service. The public static flags are shared state that is set outside this class and only read
 * here, always in the same fixed order.
 */
package com.zenviren.jiankong_e.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.util.Log;

import com.zenviren.jiankong_e.ShequMainActivity;
import com.zenviren.jiankong_e.WuyeGongdanListActivity;
import com.zenviren.jiankong_e.WuyeGonggaoListActivity;
import com.zenviren.jiankong_e.WuyeWuGuangActivity;
import com.zenviren.jiankong_e.WuyeZhangdanListActivity;
import com.zenviren.jiankong_e.alert.SwitchIpActivity;
import com.zenviren.jiankong_e.service.term.HJT_TERM_NOTIFY_NEWReceiveService;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.tencent.android.tpush.service.XGPushService;

public class MyNetReceiver extends BroadcastReceiver {
	
   /**
    * Set after the first available network has been logged. Nothing here resets it, so that extra
    * log line appears once per process.
    */
   public  static boolean ISNETSHOW = false;
	/**
	 * Screen flags that are set outside this class. Each branch below checks them in the order
	 * Gongdan, Gonggao, Shequ, WuGuang, Zhangdan and messages only the first true one's
	 * netReceiverHandler. For example, if Gonggao and Zhangdan are both true, only Gonggao's
	 * handler gets the code.
	 */
	public static boolean isWuyeWuGuang=false;
	public static boolean isWuyeGonggao=false;
	public static boolean isWuyeGongdan=false;
	public static boolean isWuyeZhangdan=false;
	public static boolean isWuyeShequ=false;
    @Override
    public void onReceive(Context context, Intent intent) {
    	ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Taken before the action branches, so the trailing block uses the network as it stood
        // when the broadcast arrived.
        final NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
        
    	if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
			Parcelable parcelableExtra = intent
					.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			// Only a transition to CONNECTED acts here. Any other state, or a missing extra, skips
			// straight to the trailing network block.
			if (null != parcelableExtra) {
				NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
				NetworkInfo.State state = networkInfo.getState();
				boolean isConnected = state == NetworkInfo.State.CONNECTED;
				if (isConnected) {
					Intent service = new Intent(context, HJT_TERM_NOTIFY_NEWReceiveService.class);
					// The service is stopped before the screen is told and started again
					// afterwards, so it restarts once Wi-Fi connects. Code 1 goes to the first
					// flagged screen. With all five flags false, the switch-IP prompt opens
					// instead.
					context.stopService(service);
//det 切换网络，连接成功
    				if(isWuyeGongdan){WuyeGongdanListActivity.netReceiverHandler.sendEmptyMessage(1);}
					else
					if(isWuyeGonggao){WuyeGonggaoListActivity.netReceiverHandler.sendEmptyMessage(1);}else 
					if(isWuyeShequ){ShequMainActivity.netReceiverHandler.sendEmptyMessage(1);}else
					if(isWuyeWuGuang){WuyeWuGuangActivity.netReceiverHandler.sendEmptyMessage(1);}else  
					if(isWuyeZhangdan){WuyeZhangdanListActivity.netReceiverHandler.sendEmptyMessage(1);}    					
					else{showSwitchIp(context);}
					context.startService(service);
				}
			}
		}
	
        else if(intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)){
        	// A missing extra defaults to DISABLED, so it is handled as Wi-Fi off and sends 403.
        	// ENABLING and DISABLING match neither branch and do nothing here.
        	int wifistate = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
        	if(wifistate == WifiManager.WIFI_STATE_DISABLED){
        		LogWriter.getInstance().printE("asp", "系统关闭wifi");
				// Unlike the connect case, no prompt opens when no screen is flagged, and the
				// notify service is not restarted.
				if(isWuyeGongdan){WuyeGongdanListActivity.netReceiverHandler.sendEmptyMessage(403);}
				else
				if(isWuyeGonggao){WuyeGonggaoListActivity.netReceiverHandler.sendEmptyMessage(403);}else 
				if(isWuyeShequ){ShequMainActivity.netReceiverHandler.sendEmptyMessage(403);}else
				if(isWuyeWuGuang){WuyeWuGuangActivity.netReceiverHandler.sendEmptyMessage(403);}else  
				if(isWuyeZhangdan){WuyeZhangdanListActivity.netReceiverHandler.sendEmptyMessage(403);}   
			  }else if(wifistate == WifiManager.WIFI_STATE_ENABLED){
				  LogWriter.getInstance().printE("asp", "系统开启wifi");
				  // Same stop-then-start restart as on connect, but the flagged screen gets code 3
				  // and there is no prompt fallback.
				  Intent service = new Intent(context, HJT_TERM_NOTIFY_NEWReceiveService.class);
				  context.stopService(service);
				  if(isWuyeGongdan){WuyeGongdanListActivity.netReceiverHandler.sendEmptyMessage(3);}
				  else
				  if(isWuyeGonggao){WuyeGonggaoListActivity.netReceiverHandler.sendEmptyMessage(3);}
				  else 
				  if(isWuyeShequ){ShequMainActivity.netReceiverHandler.sendEmptyMessage(3);}
				  else
				  if(isWuyeWuGuang){WuyeWuGuangActivity.netReceiverHandler.sendEmptyMessage(3);}
				  else  
				  if(isWuyeZhangdan){WuyeZhangdanListActivity.netReceiverHandler.sendEmptyMessage(3);}
				  context.startService(service);
			  }
		}
        
    	if (activeNetInfo!=null) {
			try {
				// An unavailable network ends the call here, skipping the MAC read and the push
				// restart.
				if (!activeNetInfo.isAvailable()) {
					return;
				}
				activeNetInfo.getTypeName();//连接的网络类型：MOBILE WIFI
				Log.e("nativeIp","Utils.getIsConnectMainframe(context)==="+activeNetInfo.isConnected());
				//der网络可用时才读取mac地址
				Utils.setMac(context.getApplicationContext());
				// Stopping and then starting through the application context restarts the push
				// service on each broadcast that finds a usable network.
				Context applicationContext = context.getApplicationContext();
				applicationContext.stopService(new Intent(applicationContext, XGPushService.class));
				applicationContext.startService(new Intent(applicationContext, XGPushService.class));
				
				// Logs the host-connection check only on the first pass, then raises the flag so
				// later broadcasts skip it.
				if(!ISNETSHOW){
					Log.e("nativeIp","Utils.getIsConnectMainframe(context)==="+Utils.getIsConnectMainframe(context)+
							"activeNetInfo.getTypeName()==="+activeNetInfo.getTypeName());
					ISNETSHOW=true;
				}
			} catch (Exception e) {
				// Any failure in the MAC read or the push restart is only printed, and the
				// broadcast finishes normally.
				e.printStackTrace();
			}
		}
    }


	/**
	 * Opens SwitchIpActivity with a reminder title and a question asking whether to switch the
	 * host's access address now that the network has changed.
	 */
	private void showSwitchIp(Context context){
    	 
    	 Intent intent = new Intent(context,SwitchIpActivity.class);
 		 // Required because a receiver's context is not an Activity, so the new screen needs its
 		 // own task.
 		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
 		 intent.putExtra("nameString", context.getString(com.zenviren.jiankong_e.R.string.other_Reminder));
 		 intent.putExtra("content", "网络已切换,是否切换主机的访问地址?");
 		 context.startActivity(intent);

    }
	
 }
