/*
 * Holds one page of GetGongGaoList posts with current and total counts as strings, each reachable
 * through a getter and setter that store and return references unchanged.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

import java.util.List;

public class GetGongGaoBean {
	private String curNumber;
	private String totalNumber;
	private List<GetGongGaoList> postList;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzgw");
	}
	
	public String getCurNumber() {
		return curNumber;
	}
	public void setCurNumber(String curNumber) { this.curNumber = curNumber; }
	public String getTotalNumber() {
		return totalNumber;
	}
	public void setTotalNumber(String totalNumber) { this.totalNumber = totalNumber; }
	public List<GetGongGaoList> getPostList() {
		// Null until setPostList is called.
		return postList;
	}
	public void setPostList(List<GetGongGaoList> postList) { this.postList = postList; }
}
