/*
 * Carries WAN settings (connection type, user name, password, status and IP address) as fixed-size
 * byte fields after a response header. convertdata2byte packs the five byte arrays into the
 * header's send buffer in a fixed order. convertbyte2data lets the header parse the received
 * bytes, then copies each field from the offset after it and derives the int and String views.
 * Both directions use the same field order and lengths, so the two methods must change together.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG;

public class HJT_TERM_GET_WAN_INFO {

	static{
		GLibrary.getLibrary().i1("ODIz");
	}
	int wan_type_int;
	String user_name_str;
	String passwd_str;
	int wan_status_int;
	String ipaddr_str;
	
	
	HJT_TERM_RSP_MSG head=new HJT_TERM_RSP_MSG();
	byte[] wan_type=new byte[1];
	byte[] user_name=new byte[33];
	byte[] passwd=new byte[33];
			byte[] wan_status=new byte[1];
			byte[] ipaddr=new byte[16];
	/**
	 * Offsets are running sums of the field lengths: 0, 1, 34, 67 and 68, spanning 84 bytes. Only
	 * the byte arrays are written, so the _int and _str fields have no effect on what is sent.
	 */
	public void convertdata2byte() {
		byte[] sendbytes = head.getSendbytes();
		sendbytes= ByteConvertUtil.getFixedLengthByte(sendbytes, wan_type, 0);
		sendbytes= ByteConvertUtil.getFixedLengthByte(sendbytes, user_name, wan_type.length);
		sendbytes= ByteConvertUtil.getFixedLengthByte(sendbytes, passwd, wan_type.length+user_name.length);
		sendbytes= ByteConvertUtil.getFixedLengthByte(sendbytes, wan_status, wan_type.length+user_name.length+passwd.length);
		sendbytes= ByteConvertUtil.getFixedLengthByte(sendbytes, ipaddr, wan_type.length+user_name.length+passwd.length+wan_status.length);
		head.setSendbytes(sendbytes);
	}
	public void convertbyte2data() {
		byte[] recvbytes = head.getRecvbytes();
		int headlen = head.convertbyte2data();
		System.arraycopy(recvbytes, headlen, wan_type, 0,wan_type.length);
		// Java bytes are signed, so a type byte of 0xC8 yields -56 here rather than 200.
		wan_type_int=wan_type[0];
		System.arraycopy(recvbytes, headlen+wan_type.length, user_name, 0,user_name.length);
		user_name_str=ByteConvertUtil.byte2str(user_name);
		
		System.arraycopy(recvbytes, headlen+wan_type.length+user_name.length, passwd, 0,passwd.length);
		passwd_str=ByteConvertUtil.byte2str(passwd);
		
		System.arraycopy(recvbytes, headlen+wan_type.length+user_name.length+passwd.length, wan_status, 0,wan_status.length);
		wan_status_int=wan_status[0];
		
		// The address ends at headlen+84; the received buffer must be at least that long or
		// arraycopy throws.
		System.arraycopy(recvbytes, headlen+wan_type.length+user_name.length+passwd.length+wan_status.length, ipaddr, 0,ipaddr.length);
		ipaddr_str=ByteConvertUtil.byte2str(ipaddr);
	}
	public HJT_TERM_RSP_MSG getHead() {
		return head;
	}
	public void setHead(HJT_TERM_RSP_MSG head) {
		this.head = head;
	}
	public byte[] getWan_type() {
		return wan_type;
	}
	public void setWan_type(byte[] wan_type) {
		this.wan_type = wan_type;
	}
	public byte[] getUser_name() {
		return user_name;
	}
	/**
	 * Offsets come from each array's length, so setting an array of another size shifts every
	 * later field; a 20-byte user name moves passwd to offset 21.
	 */
	public void setUser_name(byte[] user_name) {
		this.user_name = user_name;
	}
	public byte[] getPasswd() {
		return passwd;
	}
	public void setPasswd(byte[] passwd) {
		this.passwd = passwd;
	}
	public byte[] getWan_status() {
		return wan_status;
	}
	public void setWan_status(byte[] wan_status) {
		this.wan_status = wan_status;
	}
	public int getWan_type_int() {
		return wan_type_int;
	}
	public void setWan_type_int(int wan_type_int) {
		this.wan_type_int = wan_type_int;
	}
	public String getUser_name_str() {
		return user_name_str;
	}
	public void setUser_name_str(String user_name_str) {
		this.user_name_str = user_name_str;
	}
	public String getPasswd_str() {
		return passwd_str;
	}
	public void setPasswd_str(String passwd_str) {
		this.passwd_str = passwd_str;
	}
	public int getWan_status_int() {
		return wan_status_int;
	}
	public void setWan_status_int(int wan_status_int) {
		this.wan_status_int = wan_status_int;
	}
	public byte[] getIpaddr() {
		return ipaddr;
	}
	public void setIpaddr(byte[] ipaddr) {
		this.ipaddr = ipaddr;
	}
	public String getIpaddr_str() {
		return ipaddr_str;
	}
	public void setIpaddr_str(String ipaddr_str) {
		this.ipaddr_str = ipaddr_str;
	}
			
	
	
}
