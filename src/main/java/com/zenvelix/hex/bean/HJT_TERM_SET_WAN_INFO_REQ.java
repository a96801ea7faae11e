/*
 * Carries a WAN setting request (connection type, user name and password) as fixed-size byte
 * fields after a request header. convertdata2byte packs the byte arrays into the header's send
 * buffer; convertbyte2data lets the header parse the received bytes, copies the same three fields
 * from after the returned header length and derives the int and String views.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_REQ_MSG;

public class HJT_TERM_SET_WAN_INFO_REQ {

	static{
		GLibrary.getLibrary().i1("ODI3");
	}
	HJT_TERM_REQ_MSG head=new HJT_TERM_REQ_MSG();
	int wan_type_int;
	String user_name_str;
	String passwd_str;
	
	
	byte[] wan_type=new byte[1];
	byte[] user_name=new byte[33];
	byte[] passwd=new byte[33];
			
	public void convertdata2byte() {
		byte[] sendbytes = head.getSendbytes();
		// Running offsets 0, 1 and 34 cover 67 bytes; the int and String fields are not read when
		// encoding.
		sendbytes= ByteConvertUtil.getFixedLengthByte(sendbytes, wan_type, 0);
		sendbytes= ByteConvertUtil.getFixedLengthByte(sendbytes, user_name, wan_type.length);
		sendbytes= ByteConvertUtil.getFixedLengthByte(sendbytes, passwd, wan_type.length+user_name.length);
		head.setSendbytes(sendbytes);
		
	}
	public void convertbyte2data() {
		byte[] recvbytes = head.getRecvbytes();
		int headlen = head.convertbyte2data();
		System.arraycopy(recvbytes, headlen, wan_type, 0,wan_type.length);
		// Signed byte conversion: 0x90 gives -112.
		wan_type_int=wan_type[0];
		System.arraycopy(recvbytes, headlen+wan_type.length, user_name, 0,user_name.length);
		user_name_str=ByteConvertUtil.byte2str(user_name);
		// The password ends at headlen+67; a shorter received buffer makes arraycopy throw.
		System.arraycopy(recvbytes, headlen+wan_type.length+user_name.length, passwd, 0,passwd.length);
		passwd_str=ByteConvertUtil.byte2str(passwd);
	}
	public HJT_TERM_REQ_MSG getHead() {
		return head;
	}
	public void setHead(HJT_TERM_REQ_MSG head) {
		this.head = head;
	}
	public byte[] getWan_type() {
		return wan_type;
	}
	/**
	 * A replacement array of another length moves the user name and password offsets, which are
	 * taken from array lengths.
	 */
	public void setWan_type(byte[] wan_type) {
		this.wan_type = wan_type;
	}
	public byte[] getUser_name() {
		return user_name;
	}
	public void setUser_name(byte[] user_name) {
		this.user_name = user_name;
	}
	public byte[] getPasswd() {
		return passwd;
	}
	public void setPasswd(byte[] passwd) {
		this.passwd = passwd;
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
	
	
	
}
