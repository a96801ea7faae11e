/*
 * Holds one page of GetZhangDanForm records grouped as a list of lists, with current and total
 * counts stored as strings.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

import java.util.List;

public class GetZhangdanBean {

	private String curNumber;
	private String totalNumber;
	
	/**
	 * Each inner list is one group; for two groups of three forms,
	 * getCheckFormList().get(1).get(2) reaches the last form.
	 */
	private List<List<GetZhangDanForm>> checkFormList;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzk0");
	}
	
	public String getCurNumber() {
		return curNumber;
	}
	public void setCurNumber(String curNumber) { this.curNumber = curNumber; }
	public String getTotalNumber() {
		return totalNumber;
	}
	public void setTotalNumber(String totalNumber) { this.totalNumber = totalNumber; }
	public List<List<GetZhangDanForm>> getCheckFormList() {
		return checkFormList;
	}
	public void setCheckFormList(List<List<GetZhangDanForm>> checkFormList) { this.checkFormList = checkFormList; }

}
