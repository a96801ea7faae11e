/*
 * Carries a WAN setting result: a one-byte code followed by connection type, user name, password
 * and a status byte, after a request header. Encoding packs the five byte arrays at running
 * offsets into the header's send buffer; decoding has the header parse itself and reads the same
 * order from the header length it returns, also filling the int and String views. The leading code
 * byte puts each shared field one byte later than in HJT_TERM_SET_WAN_INFO_REQ.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_REQ_MSG;

public class HJT_TERM_SET_WAN_INFO_RSP {

	static{
		GLibrary.getLibrary().i1("ODI4");
	}
	/**
	 * Both conversions go through this header's send and receive buffers and its parse method.
	 */
	HJT_TERM_REQ_MSG head=new HJT_TERM_REQ_MSG();
	byte[] code=new byte[1];
	int code_int;
	public int getCode_int() {
		return code_int;
	}
	public void setCode_int(int code_int) {
		this.code_int = code_int;
	}
	int wan_type_int;
	String user_name_str;
	String passwd_str;
	int wan_status_int;
	
	
	
	byte[] wan_type=new byte[1];
	byte[] user_name=new byte[33];
	byte[] passwd=new byte[33];
	byte[] wan_status=new byte[1];
	public void convertdata2byte() {
		byte[] sendbytes = head.getSendbytes();
		// Offsets are 0, 1, 2, 35 and 68, 69 bytes in all; the sums list the same lengths in
		// varying order, which does not change them.
		sendbytes =ByteConvertUtil.getFixedLengthByte(sendbytes,code,0);
		sendbytes =ByteConvertUtil.getFixedLengthByte(sendbytes,wan_type,code.length);
		sendbytes =ByteConvertUtil.getFixedLengthByte(sendbytes,user_name,wan_type.length+code.length);
		sendbytes =ByteConvertUtil.getFixedLengthByte(sendbytes,passwd,user_name.length+wan_type.length+code.length);
		sendbytes =ByteConvertUtil.getFixedLengthByte(sendbytes,wan_status,passwd.length+user_name.length+wan_type.length+code.length);
		this.head.setSendbytes(sendbytes);
		
	}
	public void convertbyte2data() {
		byte[] recvbytes = head.getRecvbytes();
		int headlen = head.convertbyte2data();
		System.arraycopy(recvbytes, headlen, code, 0, code.length);
		
		// Signed conversion applies to the code, type and status bytes alike: 0xFE gives -2.
		code_int=code[0];
		System.arraycopy(recvbytes, headlen+code.length, wan_type, 0,wan_type.length);
		wan_type_int=wan_type[0];
		System.arraycopy(recvbytes, headlen+wan_type.length+code.length, user_name, 0,user_name.length);
		user_name_str=ByteConvertUtil.byte2str(user_name);
		System.arraycopy(recvbytes, headlen+wan_type.length+user_name.length+code.length, passwd, 0,passwd.length);
		passwd_str=ByteConvertUtil.byte2str(passwd);
		// Status sits at headlen+68, so the received buffer needs at least headlen+69 bytes.
		System.arraycopy(recvbytes, headlen+wan_type.length+user_name.length+code.length+passwd.length, wan_status, 0,wan_status.length);
		
		wan_status_int=wan_status[0];
	}

	
	public byte[] getCode() {
		return code;
	}
	public void setCode(byte[] code) {
		this.code = code;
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
	public byte[] getWan_status() {
		return wan_status;
	}
	public void setWan_status(byte[] wan_status) {
		this.wan_status = wan_status;
	}
	public int getWan_status_int() {
		return wan_status_int;
	}
	public void setWan_status_int(int wan_status_int) {
		this.wan_status_int = wan_status_int;
	}
	
	
	
}
