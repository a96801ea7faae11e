/*
 * Pairs a title string with a list of GetZhangDanArray records, both null until set and passed
 * through getter and setter without copying.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

import java.util.List;

public class GetZhangdan {
	private String title;
	private List<GetZhangDanArray> lists;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzkz");
	}
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) { this.title = title; }
	public List<GetZhangDanArray> getLists() {
		return lists;
	}
	public void setLists(List<GetZhangDanArray> lists) { this.lists = lists; }
}
