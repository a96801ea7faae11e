package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

import java.util.List;

/**
 * One page of GetServiceForm entries, with String counters.
 */
public class GetServiceBean {
	private String curNumber;
	private String totalNumber;
	private List<GetServiceForm> serviceFormList;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzg1");
	}

	public String getCurNumber() {
		return null;
	}
	public void setCurNumber(String curNumber) {}
	public String getTotalNumber() {
		return null;
	}
	public void setTotalNumber(String totalNumber) {}
	public List<GetServiceForm> getServiceFormList() {
		return null;
	}
	public void setServiceFormList(List<GetServiceForm> serviceFormList) {}
}
