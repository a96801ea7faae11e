/*
 * Wraps one GetGongGaoPostContent; the field has package access, so classes in this package can
 * read it without the getter.
 */
package com.zenviren.jiankong_e.bean.wuye;

import com.gdog.GLibrary;

public class GetGongGaoPostDetail {
	GetGongGaoPostContent postcontent;

	// native class initialization
	static {
		GLibrary.getLibrary().i1("Mzgz");
	}

	public GetGongGaoPostContent getPostcontent() {
		return postcontent;
	}
	public void setPostcontent(GetGongGaoPostContent postcontent) { this.postcontent = postcontent; }
}
