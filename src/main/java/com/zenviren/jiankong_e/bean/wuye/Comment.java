package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

import java.util.List;

/**
 * One page of CommentList entries, with String counters curNumber and totalNumber.
 */
public class Comment{
	private String curNumber;
	private String totalNumber;
	private List<CommentList> commentList;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzc4");
	}

	public String getCurNumber() {
		return null;
	}
	public void setCurNumber(String curNumber) {}
	public String getTotalNumber() {
		return null;
	}
	public void setTotalNumber(String totalNumber) {}
	public List<CommentList> getCommentList() {
		return null;
	}
	public void setCommentList(List<CommentList> commentList) {}
}
