/*
 * Holds one product's detail fields as strings, plus a Logo object, each reachable through a
 * getter and setter pair that stores values exactly as given.
 */
package com.zenviren.jiankong_e.bean.sell;

import com.zenviren.jiankong_e.bean.Logo;
import com.gdog.GLibrary;

public class GetSellProductDetail {
	private String id;
	private String logofileid;
	private String categoryid;
	private String addtime;
	private String addusr;
	private String name;
	private String description;
	/**
	 * Kept as a string, so a price such as "12.50" must be parsed before any arithmetic, and a
	 * malformed value is not caught here.
	 */
	private String price;
	private String telephone;
	/**
	 * Created eagerly, so getLogo returns a non-null Logo until setLogo is called with null.
	 */
	private Logo logo = new Logo();

	// native class initialization
	static {
		// Runs once on first class initialization, so it happens before any instance is
		// constructed.
		GLibrary.getLibrary().i1("Mzcw");
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) { this.id = id; }
	public String getLogofileid() {
		return logofileid;
	}
	public void setLogofileid(String logofileid) { this.logofileid = logofileid; }
	public String getCategoryid() {
		return categoryid;
	}
	public void setCategoryid(String categoryid) { this.categoryid = categoryid; }
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) { this.addtime = addtime; }
	public String getAddusr() {
		return addusr;
	}
	public void setAddusr(String addusr) { this.addusr = addusr; }
	public String getName() {
		return name;
	}
	public void setName(String name) { this.name = name; }
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) { this.description = description; }
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) { this.telephone = telephone; }
	public Logo getLogo() {
		return logo;
	}
	public void setLogo(Logo logo) { this.logo = logo; }
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) { this.price = price; }
}
