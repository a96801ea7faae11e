/*
 * Wraps a single GetWuGuangInfo under the name companyInfo. It is stored by reference and is null
 * until set.
 */
package com.zenviren.jiankong_e.bean;

import com.gdog.GLibrary;

public class GetWuGuang {
	private GetWuGuangInfo companyInfo;
	static {
		GLibrary.getLibrary().i1("MzU1");
	}

	public GetWuGuangInfo getCompanyInfo() {
		return companyInfo;
	}

	public void setCompanyInfo(GetWuGuangInfo companyInfo) {
		this.companyInfo = companyInfo;
	}

}
