/*
 * Decodes a notification listing terminals: a request header, a one-byte count, then that many
 * fixed-size terminal records back to back. Encoding writes only the count byte into the header's
 * send buffer.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERMINAL_INFO;
import com.zenvelix.hex.commonbean.HJT_TERM_REQ_MSG;

import java.util.ArrayList;
import java.util.List;

public class HJT_TERM_NOTIFY_NEW {

	static{
		GLibrary.getLibrary().i1("ODI2");
	}
	HJT_TERM_REQ_MSG head=new HJT_TERM_REQ_MSG();
	byte[] count=new byte[1];
	int count_int;
	List<HJT_TERMINAL_INFO> infoList=new ArrayList<HJT_TERMINAL_INFO>();
	
	
	public void convertdata2byte() {

		byte[] sendbytes = head.getSendbytes();
		sendbytes = ByteConvertUtil.getFixedLengthByte(sendbytes, count, 0);
		head.setSendbytes(sendbytes);
		
		
	}
	public void convertbyte2data() {
		byte[] recvbytes = head.getRecvbytes();
		// With no received bytes the method returns, leaving the count and list unchanged.
		if (null!=recvbytes) {
			int headlen = head.convertbyte2data();
			System.arraycopy(recvbytes, headlen, count, 0, count.length);
			// The count is a signed byte, so 0x80 and above give a negative count and the loop
			// below adds nothing.
			count_int=count[0];
			// Records start right after the count; with record length R, three entries sit at
			// headlen+1, headlen+1+R and headlen+1+2R.
			int terminfolen=headlen+count.length;
			
			// each terminal entry is read whole into its record
			for (int i = 0; i < count_int; i++) {
				HJT_TERMINAL_INFO info=new HJT_TERMINAL_INFO();
				System.arraycopy(recvbytes, terminfolen, info.getRecord(), 0, info.getRecord().length);
				terminfolen=terminfolen+info.getRecord().length;
				// Entries are appended, never cleared, so decoding twice on one object lists each
				// terminal twice.
				infoList.add(info);
			}
		}
		
	}
	public HJT_TERM_REQ_MSG getHead() {
		return head;
	}
	public void setHead(HJT_TERM_REQ_MSG head) {
		this.head = head;
	}
	public byte[] getCount() {
		return count;
	}
	public void setCount(byte[] count) {
		this.count = count;
	}
	public int getCount_int() {
		return count_int;
	}
	public void setCount_int(int count_int) {
		this.count_int = count_int;
	}
	public List<HJT_TERMINAL_INFO> getInfoList() {
		return infoList;
	}
	public void setInfoList(List<HJT_TERMINAL_INFO> infoList) {
		this.infoList = infoList;
	}
	
	
}
