package com.zenviren.jiankong_e.alert;

import com.zenviren.jiankong_e.util.HTTPUrl;

/**
 * Address, password and SN of the "EP" device that SwitchIpThread talks to; the address is the
 * gateway's (setting "gateway.address").
 */
public class EPPublicInfo {
	public static String Url_EP1 = HTTPUrl.address;
	public static String epwd = "";
	public static String SN_EP1 = "";
}
