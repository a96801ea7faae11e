package com.zenviren.jiankong_e.alert;

/**
 * Sends commands to an "EP" device (SwitchIpThread: port 8001).
 */
public class SocketLXT {

	public void Set_Http(String type, String url, EP2Device device) {
		// The EP device's command format appears nowhere in this code, so nothing is sent yet.
	}
}
