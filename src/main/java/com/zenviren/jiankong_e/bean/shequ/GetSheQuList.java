package com.zenviren.jiankong_e.bean.shequ;

/**
 * One entry of categoryList (Village/ajaxGetCategoryList): a vendor category with its id and name.
 */
public class GetSheQuList {
	private String id;
	private String name;

	public String getId() {
		return id;
	}
	public void setId(String id) { this.id = id; }
	public String getName() {
		return name;
	}
	public void setName(String name) { this.name = name; }
}
