/*
 * Carries a single Wi-Fi mode byte after a response header, packing it at offset 0 of the send
 * buffer or reading it right after the header length that header parsing returns.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG;

import java.io.IOException;

public class HJT_TERM_GET_WIFI_MODE {

	static{
		GLibrary.getLibrary().i1("ODI1");
	}
	HJT_TERM_RSP_MSG head=new HJT_TERM_RSP_MSG();
	byte[] mode=new byte[1];
	int mode_int;
	/**
	 * Declared to throw IOException, so callers must catch or propagate it.
	 */
	public void convertdata2byte() throws IOException {
		byte[] sendbytes = head.getSendbytes();
		sendbytes= ByteConvertUtil.getFixedLengthByte(sendbytes, mode, 0);
		head.setSendbytes(sendbytes);
		
	}
	public void convertbyte2data() throws IOException {
		byte[] recvbytes = head.getRecvbytes();
		
		int headlen = head.convertbyte2data();
		
		System.arraycopy(recvbytes, headlen, mode, 0, mode.length);
		// Signed conversion: a mode byte of 0xFF gives -1.
		mode_int=mode[0];
		
	}
	public HJT_TERM_RSP_MSG getHead() {
		return head;
	}
	public void setHead(HJT_TERM_RSP_MSG head) {
		this.head = head;
	}
	public byte[] getMode() {
		return mode;
	}
	public void setMode(byte[] mode) {
		this.mode = mode;
	}
	public int getMode_int() {
		return mode_int;
	}
	public void setMode_int(int mode_int) {
		this.mode_int = mode_int;
	}
	
	
}
