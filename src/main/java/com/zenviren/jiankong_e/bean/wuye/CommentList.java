/*
 * Represents one comment as three strings: user info, add time and content; GetServiceForm,
 * GetServiceFormDetails, Comment and GetGongGaoPostContent all reference this type.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

public class CommentList {
	/**
	 * Explicit no-argument constructor leaves every field null.
	 */
	public CommentList(){
		
	}
	private String userInfo;
	private String addtime;
	private String content;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzc5");
	}
	
	public String getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(String userInfo) { this.userInfo = userInfo; }
	public String getContent() {
		return content;
	}
	public void setContent(String content) { this.content = content; }
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) { this.addtime = addtime; }
	
}
