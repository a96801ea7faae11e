/*
 * Holds one string, url_location, which its accessors pass through unchanged. A GLibrary call runs
 * once on first class initialization.
 */
package com.zenviren.jiankong_e.bean;

import com.gdog.GLibrary;

public class Logo {
	private String url_location;
	static {
		GLibrary.getLibrary().i1("MzU4");
	}

	public String getUrl_location() {
		return url_location;
	}

	public void setUrl_location(String url_location) {
		this.url_location = url_location;
	}

}
