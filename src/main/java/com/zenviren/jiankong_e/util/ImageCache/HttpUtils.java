/*
 * A stateless holder for one static method that maps an image URL to an InputStream result.
 */
package com.zenviren.jiankong_e.util.ImageCache;

import com.gdog.GLibrary;

import java.io.InputStream;

/**
 * HttpUtils，请求服务器
 */
public class HttpUtils {
	static {
		GLibrary.getLibrary().i1("NTI0");
	}

	/**
	 * 通过URL，请求服务器，返回数据流
	 */
	public static InputStream getStreamFromURL(final String imageURL) {
		return null;
		
	}

}
