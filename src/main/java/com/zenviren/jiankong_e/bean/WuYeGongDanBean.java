/*
 * Holds three strings, woTitle, woTime and woContent, each null until set and stored without
 * checks. woTime is kept as text, so any ordering by time is up to the callers.
 */
package com.zenviren.jiankong_e.bean;

import com.gdog.GLibrary;

public class WuYeGongDanBean {
	private String woTitle; // : "标题",
	private String woTime;
	private String woContent;
	static {
		GLibrary.getLibrary().i1("MzYw");
	}

	public String getWoTitle() {
		return woTitle;
	}

	public void setWoTitle(String woTitle) {
		this.woTitle = woTitle;
	}

	public String getWoTime() {
		return woTime;
	}

	public void setWoTime(String woTime) {
		this.woTime = woTime;
	}

	public String getWoContent() {
		return woContent;
	}

	public void setWoContent(String woContent) {
		this.woContent = woContent;
	}

}
