/*
 * Summarizes one service form by type, id, header, description, add time and adding user, and
 * keeps one CommentList in lastcomment rather than a list of them.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

public class GetServiceForm {
	/**
	 * Holds a single CommentList that stays null until setLastcomment runs, so readers must handle
	 * a form without one.
	 */
	private CommentList lastcomment;

	/**
	 * Type is free text; no allowed set of values is enforced here.
	 */
	private String type;
	private String id;
	private String header;
	private String description;
	private String addtime;
	private String adduser;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzg3");
	}
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) { this.description = description; }
	public String getType() {
		return type;
	}
	public void setType(String type) { this.type = type; }
	public String getId() {
		return id;
	}
	public void setId(String id) { this.id = id; }
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) { this.header = header; }
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) { this.addtime = addtime; }
	public String getAdduser() {
		return adduser;
	}
	public void setAdduser(String adduser) { this.adduser = adduser; }

	public CommentList getLastcomment() {
		return lastcomment;
	}
	public void setLastcomment(CommentList lastcomment) { this.lastcomment = lastcomment; }
	
	
}
