package com.zenviren.jiankong_e.bean.sell;

import com.zenviren.jiankong_e.bean.Logo;
import com.gdog.GLibrary;

/**
 * Every field, including price and addtime, is a String. Nothing here parses numbers or dates.
 */
public class GetSellProductDetail {
	private String id;
	private String logofileid;
	private String categoryid;
	private String addtime;
	private String addusr;
	private String name;
	private String description;
	private String price;
	private String telephone;
	/**
	 * Each instance builds its own Logo at construction, so the field starts non-null and no two
	 * instances share one.
	 */
	private Logo logo = new Logo();

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzcw");
	}
	
	public String getId() {
		return null;
	}
	public void setId(String id) {}
	public String getLogofileid() {
		return null;
	}
	public void setLogofileid(String logofileid) {}
	public String getCategoryid() {
		return null;
	}
	public void setCategoryid(String categoryid) {}
	public String getAddtime() {
		return null;
	}
	public void setAddtime(String addtime) {}
	public String getAddusr() {
		return null;
	}
	public void setAddusr(String addusr) {}
	public String getName() {
		return null;
	}
	public void setName(String name) {}
	public String getDescription() {
		return null;
	}
	public void setDescription(String description) {}
	public String getTelephone() {
		return null;
	}
	public void setTelephone(String telephone) {}
	public Logo getLogo() {
		return null;
	}
	public void setLogo(Logo logo) {}
	public String getPrice() {
		return null;
	}
	public void setPrice(String price) {}
}
