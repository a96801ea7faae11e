/*
 * Holds one page of GetServiceForm entries with current and total counts stored as strings, so a
 * caller comparing pages must parse them first.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

import java.util.List;

public class GetServiceBean {
	private String curNumber;
	private String totalNumber;
	private List<GetServiceForm> serviceFormList;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzg1");
	}

	public String getCurNumber() {
		return curNumber;
	}
	public void setCurNumber(String curNumber) { this.curNumber = curNumber; }
	public String getTotalNumber() {
		return totalNumber;
	}
	public void setTotalNumber(String totalNumber) { this.totalNumber = totalNumber; }
	public List<GetServiceForm> getServiceFormList() {
		// Returns the list reference unchanged, or null before setServiceFormList runs.
		return serviceFormList;
	}
	public void setServiceFormList(List<GetServiceForm> serviceFormList) { this.serviceFormList = serviceFormList; }
}
