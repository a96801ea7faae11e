/*
 * Holds the descriptive strings for one entry: companyname, two telephone fields, companylogo and
 * companydescription, plus a separate id, name and description. All eight are stored as given with
 * no parsing, so id stays a string even where its sample is a number.
 */
package com.zenviren.jiankong_e.bean;

import com.gdog.GLibrary;

public class GetWuGuangInfo {

	private String companyname;
	/**
	 * There are two independent phone fields, and nothing requires either one to be present or
	 * different from the other.
	 */
	private String telephone1;
	private String telephone2;
	private String companylogo;
	private String companydescription; // : “描述”,
	private String id; // : “1”,
	/**
	 * The fields name and description are separate from companyname and companydescription, and
	 * each pair is read and written on its own.
	 */
	private String name; // : “物业”,
	private String description; // : “描述”
	static {
		GLibrary.getLibrary().i1("MzU2");
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getCompanydescription() {
		return companydescription;
	}

	public void setCompanydescription(String companydescription) {
		this.companydescription = companydescription;
	}

	public String getCompanylogo() {
		return companylogo;
	}

	public void setCompanylogo(String companylogo) {
		this.companylogo = companylogo;
	}

	public String getTelephone1() {
		return telephone1;
	}

	public void setTelephone1(String telephone1) {
		this.telephone1 = telephone1;
	}

	public String getTelephone2() {
		return telephone2;
	}

	public void setTelephone2(String telephone2) {
		this.telephone2 = telephone2;
	}

}
