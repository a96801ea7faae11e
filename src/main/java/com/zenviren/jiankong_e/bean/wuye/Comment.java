/*
 * Holds one page of CommentList entries with current and total counts as strings; fields start
 * null and getters hand back stored references without copying.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

import java.util.List;

public class Comment{
	private String curNumber;
	private String totalNumber;
	private List<CommentList> commentList;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzc4");
	}

	public String getCurNumber() {
		return curNumber;
	}
	public void setCurNumber(String curNumber) { this.curNumber = curNumber; }
	public String getTotalNumber() {
		return totalNumber;
	}
	public void setTotalNumber(String totalNumber) { this.totalNumber = totalNumber; }
	public List<CommentList> getCommentList() {
		// Callers should check for null, since no default list is created.
		return commentList;
	}
	public void setCommentList(List<CommentList> commentList) { this.commentList = commentList; }
}
