/*
 * Holds two strings, small and big. The fields are package-private, so other classes in this
 * package can read and write them without going through the accessors.
 */
package com.zenviren.jiankong_e.bean;

import com.gdog.GLibrary;

public class FileList {
	String small;
	String big;
	static {
		GLibrary.getLibrary().i1("MzUx");
	}

	public String getSmall() {
		return small;
	}

	public void setSmall(String small) {
		this.small = small;
	}

	public String getBig() {
		return big;
	}

	public void setBig(String big) {
		this.big = big;
	}

}
