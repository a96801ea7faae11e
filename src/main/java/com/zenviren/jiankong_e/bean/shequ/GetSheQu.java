/*
 * Bundles a list of GetSheQuList categories with an array of banner strings, both null until set.
 */
package com.zenviren.jiankong_e.bean.shequ;

import com.gdog.GLibrary;

import java.util.List;

public class GetSheQu {
	private List<GetSheQuList> categoryList;
	private String[] bannerurlList;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzcz");
	}
	
	public List<GetSheQuList> getCategoryList() {
		return categoryList;
	}
	public void setCategoryList(List<GetSheQuList> categoryList) { this.categoryList = categoryList; }
	public String[] getBannerurlList() {
		// Returns the array itself, so writes to its elements by a caller change this object's
		// contents.
		return bannerurlList;
	}
	public void setBannerurlList(String[] bannerurlList) { this.bannerurlList = bannerurlList; }
}
