package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

/**
 * Every field, including balance and addtime, is a String.
 */
public class GetZhangDanArray {
	private String id;
	private String userid;
	private String balance;
	private String addtime;
	private String type;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzg5");
	}
	
	public String getId() {
		return null;
	}
	public void setId(String id) {}
	public String getUserid() {
		return null;
	}
	public void setUserid(String userid) {}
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
