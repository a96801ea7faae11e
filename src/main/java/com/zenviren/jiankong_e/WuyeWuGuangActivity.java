package com.zenviren.jiankong_e;

/**
 * The 物管 (property management info) screen under the name MyNetReceiver uses: it is
 * HomeMenjinWuguanActivity, whose netReceiverHandler MyNetReceiver reaches through this name.
 */
public class WuyeWuGuangActivity extends HomeMenjinWuguanActivity {
}
