/*
 * Wraps a single banner string behind one getter and setter; the value is null until set.
 */
package com.zenviren.jiankong_e.bean.sell;

import com.gdog.GLibrary;

public class GetSellUrl {
	private String bannerurl;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzcx");
	}
	
	public String getBannerurl() {
		return bannerurl;
	}
	public void setBannerurl(String bannerurl) { this.bannerurl = bannerurl; }
}
