package com.zenviren.jiankong_e.alert;

import com.zenviren.jiankong_e.util.LogWriter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sends commands to an "EP" device (SwitchIpThread: port 8001) over TCP: one text line
 * "SN,password,command,type,url" out, one line back.
 */
public class SocketLXT {
	private static final int TIMEOUT = 3000;

	/**
	 * Tells the device which HTTP address to use and logs its answer; a device not in use is not
	 * asked.
	 */
	public void Set_Http(String type, String url, EP2Device device) {
		if (!device.isUsing() || device.getIp() == null) {
			return;
		}
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress(device.getIp(), device.getPort()), TIMEOUT);
			socket.setSoTimeout(TIMEOUT);
			OutputStream out = socket.getOutputStream();
			out.write((device.getSN() + "," + device.getPwd() + ",Set_Http," + type + "," + url + "\n").getBytes("UTF-8"));
			out.flush();
			String answer = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
			LogWriter.getInstance().print("SocketLXT -> Set_Http -> " + answer);
		} catch (Exception e) {
			LogWriter.getInstance().printE("SocketLXT", "Set_Http -> " + e);
		} finally {
			try {
				socket.close();
			} catch (Exception e) {
			}
		}
	}
}
