/*
 * Reuses the Wi-Fi settings layout and both conversions unchanged from its superclass.
 */
package com.zenvelix.hex.bean;

public class HJT_TERM_SET_WIFI_INFO  extends HJT_TERM_GET_WIFI_INFO{

}
