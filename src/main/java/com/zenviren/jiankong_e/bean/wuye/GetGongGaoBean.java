package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

import java.util.List;

/**
 * One page of GetGongGaoList entries in postList, with String counters.
 */
public class GetGongGaoBean {
	private String curNumber;
	private String totalNumber;
	private List<GetGongGaoList> postList;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzgw");
	}
	
	public String getCurNumber() {
		return null;
	}
	public void setCurNumber(String curNumber) {}
	public String getTotalNumber() {
		return null;
	}
	public void setTotalNumber(String totalNumber) {}
	public List<GetGongGaoList> getPostList() {
		return null;
	}
	public void setPostList(List<GetGongGaoList> postList) {}
}
