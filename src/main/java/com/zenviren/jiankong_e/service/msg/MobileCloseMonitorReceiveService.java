package com.zenviren.jiankong_e.service.msg;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.MobileCloseMonitor;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceCallService;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.List;

// 关闭监控
public class MobileCloseMonitorReceiveService extends Service {
	DatagramSocket socket1 = null;
	/**
	 * Static, so it holds the command value of the last packet parsed by any instance or thread.
	 */
	public static int c;
	public static Handler handler1=null;
	public static int alrm_info = -1;
	DeviceCallService service = new DeviceCallService();
	List<GPIO_LIST_NODE> listnode;

	/**
	 * Returns null, so this service can only be started, never bound.
	 */
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		LogWriter.getInstance().print("MobileCloseMonitorReceiveService -> onCreate");
	}

	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		LogWriter.getInstance().print("MobileCloseMonitorReceiveService -> onStart");
		// Each onStart call starts another receiver thread, and earlier ones keep running.
		new Thread(networkTask1).start();
		// Static and replaced on every start. The callback returns false, so the Handler's own
		// handleMessage also runs.
		handler1 = new Handler(new Handler.Callback(){

			@Override
			public boolean handleMessage(Message msg) {
				return false;
			}
		});

	}
	Runnable networkTask1 = new Runnable() {
		static {
			GLibrary.getLibrary().i1("NDUz");
		}

		public void run() {
		}
	};

	/**
	 * Gives null unless the command value is 175 and parsing succeeds. An IOException is logged,
	 * not rethrown.
	 */
	private MobileCloseMonitor getReceive(byte[] receivedata){
		LogWriter.getInstance().print("MobileCloseMonitorReceiveService -> onStart -> networkTask1 -> run -> getReceive");
		MobileCloseMonitor prot = null;
		c =  CommonMethods.getCmdValue(receivedata);//收到消息
		if(c == 175){
			try {
				prot = service.MobileCloseMonitorReceive(receivedata);
			} catch (IOException e) {
				e.printStackTrace();
				LogWriter.getInstance().printE("asp", "MobileCloseMonitorReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException 的错误信息:"+e.getMessage());
			}
		}
		return prot;
	}
}
