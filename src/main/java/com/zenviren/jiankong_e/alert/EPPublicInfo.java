package com.zenviren.jiankong_e.alert;

/**
 * Address, password and SN of the "EP" device that SwitchIpThread talks to.
 */
public class EPPublicInfo {
	public static String Url_EP1;
	public static String epwd;
	public static String SN_EP1;
}
