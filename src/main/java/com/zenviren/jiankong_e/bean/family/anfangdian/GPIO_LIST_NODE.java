package com.zenviren.jiankong_e.bean.family.anfangdian;

import com.gdog.GLibrary;

public class GPIO_LIST_NODE {

	private String no;
	private String name;
	static {
		GLibrary.getLibrary().i1("MzYz");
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
