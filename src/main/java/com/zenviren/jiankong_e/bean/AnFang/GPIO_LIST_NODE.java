/*
 * Holds a no string and a name string for one entry, and is Serializable so it can be written out
 * as a whole.
 */
package com.zenviren.jiankong_e.bean.AnFang;

import com.gdog.GLibrary;

import java.io.Serializable;

public class GPIO_LIST_NODE implements Serializable {

	/**
	 * Fixed explicitly, so serialized forms are matched by this value rather than by a computed
	 * one. Changing it makes copies written earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String no;
	private String name;
	static {
		GLibrary.getLibrary().i1("MzQ4");
	}
	public String getNo() {
		return no;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

}
