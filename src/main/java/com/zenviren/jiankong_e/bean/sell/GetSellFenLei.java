/*
 * Holds one page of GetSellFenLeiList products together with total and current counts, which are
 * kept as strings, so any arithmetic on them needs parsing by the caller.
 */
package com.zenviren.jiankong_e.bean.sell;

import com.gdog.GLibrary;

import java.util.List;

public class GetSellFenLei {
	private List<GetSellFenLeiList> productList;
	private String totalNumber;
	private String curNumber;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("MzY2");
	}
	
	public String getTotalNumber() {
		return totalNumber;
	}
	public void setTotalNumber(String totalNumber) { this.totalNumber = totalNumber; }
	public String getCurNumber() {
		return curNumber;
	}
	public void setCurNumber(String curNumber) { this.curNumber = curNumber; }
	public List<GetSellFenLeiList> getProductList() {
		// Returns the list reference itself; null if setProductList was never called.
		return productList;
	}
	public void setProductList(List<GetSellFenLeiList> productList) { this.productList = productList; }
}
