/*
 * Describes one entry with prof_num, active and enable strings plus a ProNode held by reference.
 * It can be built empty and filled through the setters, or built in one step with all four values.
 */
package com.zenviren.jiankong_e.bean;

import com.gdog.GLibrary;

public class ProList {

	/**
	 * The samples show 0 for these three fields, but any string, or null, is accepted.
	 */
	private String prof_num; // : "0",
	private String active; // : "0",
	private String enable; // : "0",
	private ProNode node;
	static {
		GLibrary.getLibrary().i1("MzU5");
	}
	public String getProf_num() {
		return prof_num;
	}
	public void setProf_num(String prof_num) {
		this.prof_num = prof_num;
	}
	public String getActive() {
		return active;
	}
	public void setActive(String active) {
		this.active = active;
	}
	public String getEnable() {
		return enable;
	}
	public void setEnable(String enable) {
		this.enable = enable;
	}
	public ProNode getNode() {
		return node;
	}
	public void setNode(ProNode node) {
		this.node = node;
	}
	public ProList(String prof_num, String active, String enable, ProNode node)
	{
		super();
				this.prof_num = prof_num;
				this.active = active;
				this.enable = enable;
				this.node = node;
	} 
	/**
	 * Leaves all four fields null until the setters are called.
	 */
	public ProList()
	{
	} 
}
