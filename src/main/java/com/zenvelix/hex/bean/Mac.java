/*
 * Holds a header, a 32-byte serial number, a one-byte error code and a six-byte MAC address, with
 * no conversion of its own; the arrays are only reached through the accessors.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;

public class Mac {

	static{
		GLibrary.getLibrary().i1("ODMw");
	}
	
	
	/**
	 * Set only through its setter; nothing here derives it from error_code.
	 */
	String error_code_str;
	
	AB_MSG_HEAD head = new AB_MSG_HEAD();
	byte[] sn = new byte[32];
	byte[] error_code = new byte[1];
	byte[] mac = new byte[6];
	public String getError_code_str() {
		return error_code_str;
	}

	public void setError_code_str(String error_code_str) {
		this.error_code_str = error_code_str;
	}
	public AB_MSG_HEAD getHead() {
		return head;
	}

	public void setHead(AB_MSG_HEAD head) {
		this.head = head;
	}

	public byte[] getSn() {
		return sn;
	}

	public void setSn(byte[] sn) {
		this.sn = sn;
	}

	public byte[] getError_code() {
		return error_code;
	}

	public void setError_code(byte[] error_code) {
		this.error_code = error_code;
	}

	public byte[] getMac() {
		return mac;
	}

	public void setMac(byte[] mac) {
		this.mac = mac;
	}
	
	
	
}
