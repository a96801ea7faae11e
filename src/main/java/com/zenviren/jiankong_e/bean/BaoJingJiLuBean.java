/*
 * Holds one record of four strings: portNumber, report, putSome and time. Each is null until set,
 * and no format or range is checked, so time and portNumber are kept exactly as passed.
 */
package com.zenviren.jiankong_e.bean;

import com.gdog.GLibrary;

public class BaoJingJiLuBean {
	private String portNumber ;
	private String report     ;
	private String putSome    ;
	private String time       ;
	static {
		GLibrary.getLibrary().i1("MzQ5");
	}

	
	
	public String getPortNumber() {
		return portNumber;
	}



	public void setPortNumber(String portNumber) {
		this.portNumber = portNumber;
	}



	public String getPutSome() {
		return putSome;
	}



	public void setPutSome(String putSome) {
		this.putSome = putSome;
	}



	public String getReport() {
		return report;
	}



	public void setReport(String report) {
		this.report = report;
	}



	public String getTime() {
		return time;
	}



	public void setTime(String time) {
		this.time = time;
	}



	
}
