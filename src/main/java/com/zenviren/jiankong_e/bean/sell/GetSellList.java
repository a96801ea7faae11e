package com.zenviren.jiankong_e.bean.sell;

/**
 * One entry of productCategoryList (Store/ajaxProductCategoryList): a product category with its id
 * and name.
 */
public class GetSellList {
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
