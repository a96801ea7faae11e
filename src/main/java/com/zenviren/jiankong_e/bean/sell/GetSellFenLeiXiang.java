/*
 * Pairs one GetSellProductDetail with a list of FileList picture entries for a single product.
 */
package com.zenviren.jiankong_e.bean.sell;

import com.zenviren.jiankong_e.bean.FileList;
import com.gdog.GLibrary;

import java.util.ArrayList;
import java.util.List;

public class GetSellFenLeiXiang {
	private GetSellProductDetail productDetail;
	/**
	 * Starts as an empty ArrayList, so reading it before any set gives an empty list rather than
	 * null; setPicurlList can still replace it with null.
	 */
	private List<FileList> picurlList = new ArrayList<FileList>();

	// native class initialization
	static {
		GLibrary.getLibrary().i1("MzY4");
	}
	
	public GetSellProductDetail getProductDetail() {
		return productDetail;
	}
	public void setProductDetail(GetSellProductDetail productDetail) { this.productDetail = productDetail; }
	public List<FileList> getPicurlList() {
		return picurlList;
	}
	public void setPicurlList(List<FileList> picurlList) { this.picurlList = picurlList; }
}
