/*
 * Both post overloads are native, taking one FormFile or an array of them, and return a String
 * array.
 */
package com.king.photo.util;

import com.gdog.GLibrary;

import java.util.Map;

public class SocketHttpRequester{

	static {
		GLibrary.getLibrary().i1("Njgw");
	}
	
	public native static String[] post(String path, Map<String, Object> params, FormFile[] files)
    throws Exception;

	public native static String[] post(String path, Map<String, Object> params, FormFile file)
    	throws Exception;
	
}
