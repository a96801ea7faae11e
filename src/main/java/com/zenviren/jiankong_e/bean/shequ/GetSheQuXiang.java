/*
 * Holds one page of GetSheQuXingList entries with total and current counts, the counts stored as
 * strings that callers must parse before comparing them.
 */
package com.zenviren.jiankong_e.bean.shequ;

import com.gdog.GLibrary;

import java.util.List;

public class GetSheQuXiang {
	private List<GetSheQuXingList> vendorList;
	private String totalNumber;
	private String curNumber;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzc2");
	}
	
	public String getCurNumber() {
		return curNumber;
	}
	public void setCurNumber(String curNumber) { this.curNumber = curNumber; }
	public String getTotalNumber() {
		return totalNumber;
	}
	public void setTotalNumber(String totalNumber) { this.totalNumber = totalNumber; }
	public List<GetSheQuXingList> getVendorList() {
		// Returns the stored list reference, or null if setVendorList was never called.
		return vendorList;
	}
	public void setVendorList(List<GetSheQuXingList> vendorList) { this.vendorList = vendorList; }
}
