/*
 * Decodes a received message holding a 32-byte serial number and a one-byte error code placed
 * after a header. The header object owns the received bytes, parses itself first and returns its
 * length, which anchors both field offsets.
 */
package com.zenvelix.hex.bean;

import android.content.Context;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG_FoundPhone_Head;

public class HJT_TERM_GET_FoundPhone {

	static{
		GLibrary.getLibrary().i1("ODIy");
	}
	private int int_error_code;

	private Context mContext;
	public HJT_TERM_GET_FoundPhone(Context context){
		this.mContext=context;
		head=new HJT_TERM_RSP_MSG_FoundPhone_Head(mContext);
		
	}
	
	
	/**
	 * Field initializers run before the constructor body, so this instance is made first and then
	 * replaced by the one the constructor creates.
	 */
	private HJT_TERM_RSP_MSG_FoundPhone_Head head=new HJT_TERM_RSP_MSG_FoundPhone_Head(mContext);

	private byte[] sn=new byte[32];
	private byte[] error_code=new byte[1];
	
	public void convertbyte2data() {
		byte[] recvbytes=head.getRecvbytes();
		
		int head_len=head.convertbyte2data();
		// With a header length of 12, the serial fills bytes 12 to 43 and the error code is byte
		// 44; a shorter buffer makes arraycopy throw.
		System.arraycopy(recvbytes, head_len, sn, 0, sn.length);
		// The error code follows the serial number; with the 8-byte header it sits at offset 40.
		System.arraycopy(recvbytes, head_len+sn.length, error_code, 0, error_code.length);
		int_error_code=ByteConvertUtil.byte2int(error_code);
	}
	
	
	public int getInt_error_code() {
		return int_error_code;
	}
	public void setInt_error_code(int int_error_code) {
		this.int_error_code = int_error_code;
	}
	public HJT_TERM_RSP_MSG_FoundPhone_Head getHead() {
		return head;
	}
	public void setHead(HJT_TERM_RSP_MSG_FoundPhone_Head head) {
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

}
