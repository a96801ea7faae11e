package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

public class GetServiceForm {
	/**
	 * This holds a single CommentList object, not a list.
	 */
	private CommentList lastcomment;

	private String type;
	private String id;
	private String header;
	private String description;
	private String addtime;
	/**
	 * This is spelled adduser, unlike addusr in other beans, and the accessors follow that
	 * spelling.
	 */
	private String adduser;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzg3");
	}
	
	public String getDescription() {
		return null;
	}
	public void setDescription(String description) {}
	public String getType() {
		return null;
	}
	public void setType(String type) {}
	public String getId() {
		return null;
	}
	public void setId(String id) {}
	public String getHeader() {
		return null;
	}
	public void setHeader(String header) {}
	public String getAddtime() {
		return null;
	}
	public void setAddtime(String addtime) {}
	public String getAdduser() {
		return null;
	}
	public void setAdduser(String adduser) {}

	public CommentList getLastcomment() {
		return null;
	}
	public void setLastcomment(CommentList lastcomment) {}
	
	
}
