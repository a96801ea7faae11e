/*
 * Holds ten string fields for one logo record, all null until set and exposed through matching
 * getter and setter pairs; GetSheQuXingList carries one of these as its logo.
 */
package com.zenviren.jiankong_e.bean.shequ;

import com.gdog.GLibrary;

public class GetSheQULogo {
	private String id;
	private String title;
	private String name;
	private String type;
	/**
	 * Size is a string, so a caller comparing sizes must parse it first; the class imposes no unit
	 * or range.
	 */
	private String size;
	private String url_location;
	private String addtime;
	private String addusr;
	private String status;
	/**
	 * Like status, isdel is free text here: no set of allowed values is enforced, so
	 * interpretation rests with callers.
	 */
	private String isdel;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzcy");
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) { this.id = id; }
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) { this.title = title; }
	public String getName() {
		return name;
	}
	public void setName(String name) { this.name = name; }
	public String getType() {
		return type;
	}
	public void setType(String type) { this.type = type; }
	public String getSize() {
		return size;
	}
	public void setSize(String size) { this.size = size; }
	public String getUrl_location() {
		return url_location;
	}
	public void setUrl_location(String url_location) { this.url_location = url_location; }
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) { this.addtime = addtime; }
	public String getAddusr() {
		return addusr;
	}
	public void setAddusr(String addusr) { this.addusr = addusr; }
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) { this.status = status; }
	public String getIsdel() {
		return isdel;
	}
	public void setIsdel(String isdel) { this.isdel = isdel; }
}
