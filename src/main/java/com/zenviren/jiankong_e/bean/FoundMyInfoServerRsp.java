/*
 * Models a nested response. The outer object holds one error part, and that part holds a code, a
 * name and a list of info entries; each entry has sn, ip, iscloud and info strings. Both nested
 * types are non-static inner classes, so every instance of them is tied to an enclosing
 * FoundMyInfoServerRsp and must be created through one. Each of the three classes runs its own
 * GLibrary call once, on first initialization.
 */
package com.zenviren.jiankong_e.bean;

import com.gdog.GLibrary;

import java.io.Serializable;
import java.util.ArrayList;

public class FoundMyInfoServerRsp implements Serializable {

	/**
	 * Null until set, so a caller reading getError().getInfo() must check both levels for null.
	 */
	private FoundMyInfoServerErrorRsp error;
	static {
		GLibrary.getLibrary().i1("MzU0");
	}

	public FoundMyInfoServerErrorRsp getError() {
		return error;
	}

	public void setError(FoundMyInfoServerErrorRsp error) {
		this.error = error;
	}

	public class FoundMyInfoServerErrorRsp implements Serializable {
		private String code;
		private String name;
		/**
		 * The list given to setInfo is stored by reference, so later changes the caller makes to
		 * it show through getInfo.
		 */
		private ArrayList<FoundMyInfoServerInfoRsp> info;
		static {
			GLibrary.getLibrary().i1("MzUy");
		}

		public ArrayList<FoundMyInfoServerInfoRsp> getInfo() {
			return info;
		}

		public void setInfo(ArrayList<FoundMyInfoServerInfoRsp> info) {
			this.info = info;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

	}

	public class FoundMyInfoServerInfoRsp implements Serializable {
		private String sn;
		private String ip;
		private String iscloud;
		private String info;
		private String device_openid;
		static {
			GLibrary.getLibrary().i1("MzUz");
		}

		public String getSn() {
			return sn;
		}

		public void setSn(String sn) {
			this.sn = sn;
		}

		public String getIp() {
			return ip;
		}

		public void setIp(String ip) {
			this.ip = ip;
		}

		public String getIscloud() {
			return iscloud;
		}

		public void setIscloud(String iscloud) {
			this.iscloud = iscloud;
		}

		public String getInfo() {
			return info;
		}

		public void setInfo(String info) {
			this.info = info;
		}

		public String getDevice_openid() {
			return device_openid;
		}

	}
}
