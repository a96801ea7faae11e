package com.zenviren.jiankong_e.bean.shequ;

import com.gdog.GLibrary;

/**
 * logo reuses GetSheQULogo. Unlike GetSellProductDetail, it has no initializer, so it starts as
 * null.
 */
public class GetSheQuXingList {
	private String id;
	private GetSheQULogo logo;
	private String name;
	private String telephone;
	private String mainbusinesses;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzc3");
	}
	
	public String getId() {
		return null;
	}
	public void setId(String id) {}
	public String getName() {
		return null;
	}
	public void setName(String name) {}
	public String getTelephone() {
		return null;
	}
	public void setTelephone(String telephone) {}
	public String getMainbusinesses() {
		return null;
	}
	public void setMainbusinesses(String mainbusinesses) {}
	public GetSheQULogo getLogo() {
		return null;
	}
	public void setLogo(GetSheQULogo logo) {}
}
