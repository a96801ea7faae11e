package com.zenviren.jiankong_e;

import android.os.Handler;

/**
 * The 物管 (property management info) screen under the name MyNetReceiver uses. It is
 * HomeMenjinWuguanActivity; this name only adds the handler that MyNetReceiver sends the Wi-Fi
 * change messages (1, 3, 403) to while MyNetReceiver.isWuyeWuGuang is set.
 */
public class WuyeWuGuangActivity extends HomeMenjinWuguanActivity {
	public static Handler netReceiverHandler;
}
