package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

/**
 * It has the fields of GetZhangDanArray plus title. The two types are separate and not
 * interchangeable.
 */
public class GetZhangDanForm {
	private String id;
	private String userid;
	private String title;
	private String balance;
	private String addtime;
	private String type;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzkx");
	}
	
	public String getId() {
		return null;
	}
	public void setId(String id) {}
	public String getUserid() {
		return null;
	}
	public void setUserid(String userid) {}
	public String getTitle() {
		return null;
	}
	public void setTitle(String title) {}
	public String getBalance() {
		return null;
	}
	public void setBalance(String balance) {}
	public String getAddtime() {
		return null;
	}
	public void setAddtime(String addtime) {}
	public String getType() {
		return null;
	}
	public void setType(String type) {}

}
