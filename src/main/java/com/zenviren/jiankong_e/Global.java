package com.zenviren.jiankong_e;

import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;

import java.util.ArrayList;

/**
 * Holds the host list fetched by foundMyInfoServer and the device id of the host chosen for a
 * remote connection.
 */
public class Global {
	public static ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> foundMyInfoServerInfoRsp = new ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>();
	public static String conn_dev_id_str;
}
