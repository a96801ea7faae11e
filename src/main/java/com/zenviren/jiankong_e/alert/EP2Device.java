/*
 * Holds how to reach one EP device: an in-use flag, IP, port, password and SN. SocketLXT.Set_Http
 * skips the device unless it is in use and has an IP, then sends the SN and password as the first
 * two fields of its command line.
 */
package com.zenviren.jiankong_e.alert;

/**
 * The "EP" device a SocketLXT command goes to.
 */
public class EP2Device {
	private boolean using;
	private String ip;
	private int port;
	private String pwd;
	private String SN;

	public void setUsing(boolean using) {
		this.using = using;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setSN(String SN) {
		this.SN = SN;
	}

	public boolean isUsing() {
		return using;
	}

	public String getIp() {
		return ip;
	}

	public int getPort() {
		return port;
	}

	public String getPwd() {
		return pwd;
	}

	public String getSN() {
		return SN;
	}
}
