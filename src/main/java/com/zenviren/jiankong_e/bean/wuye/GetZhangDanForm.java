/*
 * Holds one record as six strings: id, user id, title, balance, add time and type; GetZhangdanBean
 * keeps these in a list of lists.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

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
		return id;
	}
	public void setId(String id) { this.id = id; }
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) { this.userid = userid; }
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) { this.title = title; }
	public String getBalance() {
		return balance;
	}
	/**
	 * Balance is stored as given; "100" and "abc" are both accepted, so parsing and its failure
	 * are the caller's concern.
	 */
	public void setBalance(String balance) { this.balance = balance; }
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) { this.addtime = addtime; }
	public String getType() {
		return type;
	}
	public void setType(String type) { this.type = type; }

}
