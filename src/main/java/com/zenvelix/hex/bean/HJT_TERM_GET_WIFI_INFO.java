/*
 * Holds Wi-Fi settings (SSID, password mode and password) as fixed-size byte fields after a
 * response header, and converts them both ways. Encoding writes the three arrays at running
 * offsets into the header's send buffer; decoding lets the header parse itself and reads the same
 * layout after the header length it returns.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG;

public class HJT_TERM_GET_WIFI_INFO {

	static{
		GLibrary.getLibrary().i1("ODI0");
	}
	HJT_TERM_RSP_MSG head=new HJT_TERM_RSP_MSG();
	byte[] ssid=new byte[33];
	byte[] passwd_mode=new byte[1];
	byte[] passwd=new byte[33];
	
	String ssid_str=null;
	int passwd_mode_int;
	String passwd_str;
	
	
	public void convertdata2byte() {

		byte[] sendbytes = head.getSendbytes();
		// Fields go at 0, 33 and 34, 67 bytes in all; the String and int views are not read here.
		sendbytes= ByteConvertUtil.getFixedLengthByte(sendbytes, ssid, 0);
		sendbytes= ByteConvertUtil.getFixedLengthByte(sendbytes, passwd_mode, ssid.length);
		sendbytes= ByteConvertUtil.getFixedLengthByte(sendbytes, passwd, ssid.length+passwd_mode.length);
		
		head.setSendbytes(sendbytes);
		
		
	}
	public void convertbyte2data() {
		byte[] recvbytes = head.getRecvbytes();
		
		int headlen=head.convertbyte2data();
		
		
		System.arraycopy(recvbytes, headlen, ssid, 0, ssid.length);
		ssid_str=ByteConvertUtil.byte2str(ssid);
		
		
		System.arraycopy(recvbytes, headlen+ssid.length, passwd_mode, 0, passwd_mode.length);
		
		// Signed byte: mode values above 127 come out negative.
		passwd_mode_int=passwd_mode[0];
		
		// The password runs to headlen+67, the minimum length of the received buffer.
		System.arraycopy(recvbytes, headlen+ssid.length+passwd_mode.length, passwd, 0, passwd.length);
		passwd_str=ByteConvertUtil.byte2str(passwd);
		
		
	}
	public HJT_TERM_RSP_MSG getHead() {
		return head;
	}
	public void setHead(HJT_TERM_RSP_MSG head) {
		this.head = head;
	}
	public byte[] getSsid() {
		return ssid;
	}
	public void setSsid(byte[] ssid) {
		this.ssid = ssid;
	}
	public byte[] getPasswd_mode() {
		return passwd_mode;
	}
	public void setPasswd_mode(byte[] passwd_mode) {
		this.passwd_mode = passwd_mode;
	}
	public byte[] getPasswd() {
		return passwd;
	}
	public void setPasswd(byte[] passwd) {
		this.passwd = passwd;
	}
	public String getSsid_str() {
		return ssid_str;
	}
	public void setSsid_str(String ssid_str) {
		this.ssid_str = ssid_str;
	}
	public int getPasswd_mode_int() {
		return passwd_mode_int;
	}
	public void setPasswd_mode_int(int passwd_mode_int) {
		this.passwd_mode_int = passwd_mode_int;
	}
	public String getPasswd_str() {
		return passwd_str;
	}
	public void setPasswd_str(String passwd_str) {
		this.passwd_str = passwd_str;
	}
	
	
	
}
