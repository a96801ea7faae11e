/*
 * Holds one string, reserved, behind plain accessors, and it is null until set. The first time the
 * class is initialized, its static block makes a GLibrary call.
 */
package com.zenviren.jiankong_e.bean;

import com.gdog.GLibrary;

public class AB_IN_DOOR_ADDR {

	private String reserved;
	static {
		GLibrary.getLibrary().i1("MzQz");
	}

	public String getReserved() {
		return reserved;
	}

	public void setReserved(String reserved) {
		this.reserved = reserved;
	}
}
