/*
 * Holds a single post's header, description and add time together with its list of CommentList
 * entries; GetGongGaoPostDetail wraps one of these.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

import java.util.List;

public class GetGongGaoPostContent {
	  private List<CommentList> commentList;
		  private String addtime;
		  private String header;
		  private String description;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzgy");
	}
		
	public List<CommentList> getCommentList() {
		// Returns the stored list itself, so adding to it modifies this object's comments; null if
		// never set.
		return commentList;
	}
	public void setCommentList(List<CommentList> commentList) { this.commentList = commentList; }
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) { this.header = header; }
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) { this.description = description; }
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) { this.addtime = addtime; }
	
}
