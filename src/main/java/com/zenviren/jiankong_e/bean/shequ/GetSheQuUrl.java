/*
 * Wraps one banner string behind a getter and setter; it stays null until set.
 */
package com.zenviren.jiankong_e.bean.shequ;

import com.gdog.GLibrary;

public class GetSheQuUrl {
	private String bannerurl;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzc1");
	}
	
	public String getBannerurl() {
		return bannerurl;
	}
	public void setBannerurl(String bannerurl) { this.bannerurl = bannerurl; }
}
