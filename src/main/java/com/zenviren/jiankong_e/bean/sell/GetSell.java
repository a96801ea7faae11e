/*
 * Carries banner strings and a list of GetSellList categories; both fields start null and are read
 * and written only through getter and setter pairs that pass references through unchanged.
 */
package com.zenviren.jiankong_e.bean.sell;

import com.gdog.GLibrary;

import java.util.List;

public class GetSell {
	private String[] banner_urlList;
	private List<GetSellList> productCategoryList;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("MzY1");
	}
	
	public List<GetSellList> getProductCategoryList() {
		return productCategoryList;
	}
	public void setProductCategoryList(List<GetSellList> productCategoryList) { this.productCategoryList = productCategoryList; }
	public String[] getBanner_urlList() {
		return banner_urlList;
	}
	public void setBanner_urlList(String[] banner_urlList) { this.banner_urlList = banner_urlList; }
}
