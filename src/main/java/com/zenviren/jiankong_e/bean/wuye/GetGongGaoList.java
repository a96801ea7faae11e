/*
 * Holds one post's summary as ten string fields, from id and name to header, subheader,
 * description, location and header image file id, each null until set.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

public class GetGongGaoList {
	/**
	 * No-argument constructor does nothing beyond field defaults, so every field starts null.
	 */
	public GetGongGaoList(){
		
	}
	
	private String addtime;
	private String addusr;
	private String description;
	private String header;
	private String subheader;
	private String url_location;
	/**
	 * Stored as a string id, not a loaded file object; resolving it is left to callers.
	 */
	private String headerimagefileid;
	/**
	 * Village id kept as a string; no check ties it to any existing record.
	 */
	private String villageid;
	private String name;
	private String id;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzgx");
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) { this.id = id; }
	public String getName() {
		return name;
	}
	public void setName(String name) { this.name = name; }
	public String getVillageid() {
		return villageid;
	}
	public void setVillageid(String villageid) { this.villageid = villageid; }
	public String getHeaderimagefileid() {
		return headerimagefileid;
	}
	public void setHeaderimagefileid(String headerimagefileid) { this.headerimagefileid = headerimagefileid; }
	public String getUrl_location() {
		return url_location;
	}
	public void setUrl_location(String url_location) { this.url_location = url_location; }
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) { this.header = header; }
	public String getSubheader() {
		return subheader;
	}
	public void setSubheader(String subheader) { this.subheader = subheader; }
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) { this.description = description; }
	public void setAddusr(String addusr) { this.addusr = addusr; }
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) { this.addtime = addtime; }
}
