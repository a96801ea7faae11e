/*
 * Holds packet helpers next to a Service whose worker does nothing: onStart starts networkTask1,
 * whose run is empty, and then assigns a static Handler whose callback returns false. getReceive
 * decodes a command-186 packet through ALarm_Service.wubaoReceive. getParse prints 36-byte
 * key/value records to standard error, and the last two methods turn bytes and strings into hex.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_ALRM_CNF_REPT;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.service.ALarm_Service;
import com.zenvelix.hex.service.CommonMethods;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

public class HJT_ALRM_CNF_REPTReceiveService extends Service {
	public static String dateString = "";
	public static Handler handler;
	public static HJT_GET_ALRM_LIST list;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

		super.onCreate();
		LogWriter.getInstance().print("HJT_ALRM_CNF_REPTReceiveService -> onCreate");
	}

	@Override
	public void onStart(Intent intent, int startId) {

		super.onStart(intent, startId);
		LogWriter.getInstance().print("HJT_ALRM_CNF_REPTReceiveService -> onStart");
		new Thread(networkTask1).start();
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				return false;
			}
		});

	}

	// 成员变量
	DatagramSocket socket1 = null;

	Runnable networkTask1 = new Runnable() {
		// 通过GLibrary初始化
		static {
			GLibrary.getLibrary().i1("NDEy");
		}

		@Override
		public void run() {
		}
	};

	/**
	 * 解析数据包，命令字为186时返回解析结果，否则返回null
	 */
	private HJT_ALRM_CNF_REPT getReceive(byte[] receivedata) {
		LogWriter.getInstance().print("HJT_ALRM_CNF_REPTReceiveService -> onStart -> networkTask1 -> run -> getReceive");
		ALarm_Service service = new ALarm_Service();
		HJT_ALRM_CNF_REPT result = null;
		// Command 186 yields the decoded HJT_ALRM_CNF_REPT; any other command, or an IOException
		// while decoding, returns null.
		int c = CommonMethods.getCmdValue(receivedata);
		switch (c) {
			case 186:
				try {
					result = service.wubaoReceive(receivedata);
				} catch (IOException e) {
					LogWriter.getInstance().print("HJT_ALRM_CNF_REPTReceiveService -> onStart -> networkTask1 -> run -> getReceive -> IOException错误信息:"+e.getMessage());
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
		return result;
	}
	private static void getParse(byte[] data) {
		// Each record is a 4-byte key followed by a 32-byte value, so the first record spans bytes
		// 34 to 69 and the next one starts at 70.
		int startIndex = 34;

		String id = null;
		String applicationId = null;
		List<String> topicList = new ArrayList<String>();
		byte[] b_key = new byte[4];
		byte[] b_value = new byte[32];
		int m = 0;
		int k = 0;
		String key = null;
		String value = null;

		for (int i = 0; i < data.length; i++) {
			// id starts as the decimal text of the signed byte at index 6, and bytes 34 to 37 are
			// appended to it; for example, 5 followed by 1, 0, 0, -1 gives "5100-1".
			if (i == 6) {
				id = data[i] + "";
			}
			if (i == 7) {
				applicationId = data[i] + "";
			}

			if (i >= 34 && i <= 37) {
				id += data[i] + "";
			}

			// A record is printed when i reaches the byte just after it, at i == 70 for the first
			// one. startIndex then moves to i, so the key test below copies data[70] as the next
			// key's first byte. A record ending at the last byte of data is not printed.
			if (i == (startIndex + 4 + 32)) {
				startIndex = i;
				key = "";
				value = "";
				topicList.add(value);
				for (int j = 0; j < b_value.length; j++) {
					value += b_value[j] + "";

				}
				// key值
				for (int j = 0; j < b_key.length; j++) {
					key += b_key[j] + "";

				}

				// Replaces the decimal text built above with lowercase hex, so only the key is
				// printed as concatenated signed decimals.
				value = byte2strhex(b_value);

				System.err.println(key + "===========" + value);
				b_key = new byte[4];
				b_value = new byte[32];

				m = 0;
				k = 0;
			}

			if (i >= startIndex && i < (startIndex + 4)) {
				b_key[m] = data[i];
				m++;
			}

			if ((startIndex + 4) <= i && i < startIndex + 4 + 32) {
				b_value[k] = data[i];
				k++;
			}

		}

	}

	public static String byte2strhex(byte[] bt) {
		int i;
		String temp;
		String str = "";
		for (i = 0; i < bt.length; i++) {
			// Masking with 0xff maps negative bytes to 0 to 255, and single digits get a leading
			// zero, so {0x0A, (byte)0xFF} becomes "0aff".
			temp = Integer.toHexString(0x000000ff & bt[i]);
			if (temp.length() == 1) {
				temp = "0" + temp;
			}
			str += temp;
		}
		return str;
	}

	public static String str2HexStr(String str) {

		char[] chars = "0123456789ABCDEF".toCharArray();
		StringBuilder sb = new StringBuilder("");
		// Uses the platform default charset, and each byte becomes two uppercase hex digits; for
		// example, "A" gives byte 65, which splits into nibbles 4 and 1 to give "41".
		byte[] bs = str.getBytes();
		int bit;
		for (int i = 0; i < bs.length; i++) {
			bit = (bs[i] & 0x0f0) >> 4;
			sb.append(chars[bit]);
			bit = bs[i] & 0x0f;
			sb.append(chars[bit]);
		}
		return sb.toString();
	}
}
