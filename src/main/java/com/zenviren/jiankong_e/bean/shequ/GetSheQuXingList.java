/*
 * Describes one listed entry by id, name, telephone and main business text, and links one
 * GetSheQULogo record.
 */
package com.zenviren.jiankong_e.bean.shequ;

import com.gdog.GLibrary;

public class GetSheQuXingList {
	private String id;
	/**
	 * Unlike the logo in GetSellProductDetail, this starts null, so getLogo may return null until
	 * setLogo runs.
	 */
	private GetSheQULogo logo;
	private String name;
	private String telephone;
	private String mainbusinesses;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzc3");
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) { this.id = id; }
	public String getName() {
		return name;
	}
	public void setName(String name) { this.name = name; }
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) { this.telephone = telephone; }
	public String getMainbusinesses() {
		return mainbusinesses;
	}
	public void setMainbusinesses(String mainbusinesses) { this.mainbusinesses = mainbusinesses; }
	public GetSheQULogo getLogo() {
		return logo;
	}
	public void setLogo(GetSheQULogo logo) { this.logo = logo; }
}
