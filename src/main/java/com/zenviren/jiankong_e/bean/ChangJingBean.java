/*
 * Pairs a name with a state string, both stored as given with no validation. A GLibrary call runs
 * once when the class is first initialized.
 */
package com.zenviren.jiankong_e.bean;

import com.gdog.GLibrary;

public class ChangJingBean {
	private String name;
	private String state;
	static {
		GLibrary.getLibrary().i1("MzUw");
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	
}
