/*
 * A broadcast receiver whose onReceive takes no action, and whose handler's handleMessage is
 * empty. When the class and its nested types load, each static block calls GLibrary's i1 with its
 * own fixed key. A private nested holder keeps six values, each with a plain getter and setter.
 */
package com.zenviren.jiankong_e.receiver;

import android.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.gdog.GLibrary;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

	private Context context;
	private Handler handler = new Handler() {
		static {
			GLibrary.getLibrary().i1("Mzk1");
		}

		public void handleMessage(android.os.Message msg) {}
	};

	static {
		GLibrary.getLibrary().i1("Mzk3");
	}

	@Override
	public void onReceive(Context context, Intent intent) {}

	private class PushJsonResultData {
		/**
		 * These six fields are typed as android.R.string, from the android.R import, for ip, cloud
		 * flag, sn, key, name and time.
		 */
		private R.string ip;
		private R.string iscloud;
		private R.string sn;
		private R.string key;
		private R.string name;
		private R.string time;

		static {
			GLibrary.getLibrary().i1("Mzk2");
		}

		public R.string getIp() {
			return ip;
		}

		public void setIp(R.string ip) {
			this.ip = ip;
		}

		public R.string getIscloud() {
			return iscloud;
		}

		public void setIscloud(R.string iscloud) {
			this.iscloud = iscloud;
		}

		public R.string getSn() {
			return sn;
		}

		public void setSn(R.string sn) {
			this.sn = sn;
		}

		public R.string getKey() {
			return key;
		}

		public void setKey(R.string key) {
			this.key = key;
		}

		public R.string getName() {
			return name;
		}

		public void setName(R.string name) {
			this.name = name;
		}

		public R.string getTime() {
			return time;
		}

		public void setTime(R.string time) {
			this.time = time;
		}
	}
}
