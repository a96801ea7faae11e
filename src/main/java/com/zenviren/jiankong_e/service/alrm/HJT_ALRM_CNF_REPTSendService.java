/*
 * Has the same members as the other send services but no active path. onStart only calls the base
 * Service, networkTask.run is empty, and getSend and ObjectToByte return null. The only work is
 * the GLibrary calls in the two static initializers, made when the class and the Runnable are
 * initialized.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.HJT_GET_ALRM_LISTService;

import java.io.IOException;
import java.net.DatagramSocket;

public class HJT_ALRM_CNF_REPTSendService extends Service {
	Handler handler;
    HJT_GET_ALRM_LISTService service = new HJT_GET_ALRM_LISTService();

	// 通过GLibrary初始化
	static {
		GLibrary.getLibrary().i1("NDE0");
	}

	@Override
	public void onCreate() {
		
		super.onCreate();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		
		super.onStart(intent, startId);
	}

	// 成员变量
	DatagramSocket socket = null;

	Runnable networkTask = new Runnable() {
		// 通过GLibrary初始化
		static {
			GLibrary.getLibrary().i1("NDEz");
		}

		@Override
		public void run() {
		}
	};

	private byte[] getSend(HJT_MSG_BODY_HEAD hbh) {
		return null;
	}

	public static void displayReciveInfo(DatagramSocket sock) throws IOException {
	}

	public byte[] ObjectToByte(Object SendEntry) {
		return null;
	}
}
