package com.zenviren.jiankong_e.bean.shequ;

import com.gdog.GLibrary;

/**
 * Every field, including size, status and isdel, is a String. Compare them as text, not as numbers
 * or flags.
 */
public class GetSheQULogo {
	private String id;
	private String title;
	private String name;
	private String type;
	private String size;
	/**
	 * The underscore is kept in the accessor names getUrl_location and setUrl_location.
	 */
	private String url_location;
	private String addtime;
	private String addusr;
	private String status;
	private String isdel;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzcy");
	}
	
	public String getId() {
		return null;
	}
	public void setId(String id) {}
	public String getTitle() {
		return null;
	}
	public void setTitle(String title) {}
	public String getName() {
		return null;
	}
	public void setName(String name) {}
	public String getType() {
		return null;
	}
	public void setType(String type) {}
	public String getSize() {
		return null;
	}
	public void setSize(String size) {}
	public String getUrl_location() {
		return null;
	}
	public void setUrl_location(String url_location) {}
	public String getAddtime() {
		return null;
	}
	public void setAddtime(String addtime) {}
	public String getAddusr() {
		return null;
	}
	public void setAddusr(String addusr) {}
	public String getStatus() {
		return null;
	}
	public void setStatus(String status) {}
	public String getIsdel() {
		return null;
	}
	public void setIsdel(String isdel) {}
}
