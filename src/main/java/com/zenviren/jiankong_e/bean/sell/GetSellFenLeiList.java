package com.zenviren.jiankong_e.bean.sell;

import com.zenviren.jiankong_e.bean.Logo;

/**
 * One entry of productList (Store/ajaxGetProductList): id, name, price and logo of a product, as
 * in GetSellProductDetail. Every field is a String except logo.
 */
public class GetSellFenLeiList {
	private String id;
	private String name;
	private String price;
	private Logo logo;

	public String getId() {
		return id;
	}
	public void setId(String id) { this.id = id; }
	public String getName() {
		return name;
	}
	public void setName(String name) { this.name = name; }
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) { this.price = price; }
	public Logo getLogo() {
		return logo;
	}
	public void setLogo(Logo logo) { this.logo = logo; }
}
