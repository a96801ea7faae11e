package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

public class GetGongGaoList {
	/**
	 * Keep this public no-argument constructor if another constructor is ever added.
	 */
	public GetGongGaoList(){
		
	}
	
	/**
	 * These are declared after the constructor but have no initializers, so every field starts as
	 * null.
	 */
	private String addtime;
	private String addusr;
	private String description;
	private String header;
	private String subheader;
	private String url_location;
	private String headerimagefileid;
	private String villageid;
	private String name;
	private String id;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzgx");
	}
	
	public String getId() {
		return null;
	}
	public void setId(String id) {}
	public String getName() {
		return null;
	}
	public void setName(String name) {}
	public String getVillageid() {
		return null;
	}
	public void setVillageid(String villageid) {}
	public String getHeaderimagefileid() {
		return null;
	}
	public void setHeaderimagefileid(String headerimagefileid) {}
	public String getUrl_location() {
		return null;
	}
	public void setUrl_location(String url_location) {}
	public String getHeader() {
		return null;
	}
	public void setHeader(String header) {}
	public String getSubheader() {
		return null;
	}
	public void setSubheader(String subheader) {}
	public String getDescription() {
		return null;
	}
	public void setDescription(String description) {}
	public void setAddusr(String addusr) {}
	public String getAddtime() {
		return null;
	}
	public void setAddtime(String addtime) {}
}
