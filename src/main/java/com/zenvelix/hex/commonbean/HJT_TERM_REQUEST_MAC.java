/*
 * Extends a HJT_TERM_RSP_MSG datagram with a 6-byte mac, a one-byte role and a one-byte type.
 * Decoding has the inner message parse its head and error byte, then continues from the offset it
 * returns. Encoding appends mac, role and type to whatever send bytes the inner message already
 * holds.
 */
package com.zenvelix.hex.commonbean;

import com.gdog.GLibrary;
import com.zenvelix.hex.service.CommonMethods;

/**
 * 协议消息体
 *
 */
public class HJT_TERM_REQUEST_MAC {

	/**
	 * 协议消息头
	 */

	HJT_TERM_RSP_MSG head = new HJT_TERM_RSP_MSG();

	private byte[] mac = new byte[6];
	private byte[] role = new byte[1]; //终端角色
	private byte[] type = new byte[1];

	/**
	 * macString, roleInt and typeInt are set by their setters or by convertbyte2data.
	 */
	private String macString;

	private int roleInt;//终端角色
	private int typeInt;

	static {
		GLibrary.getLibrary().i1("ODQz");
	}


	public byte[] getRole() {
		return role;
	}

	public void setRole(byte[] role) {
		this.role = role;
	}

	public int getRoleInt() {
		return roleInt;
	}

	public void setRoleInt(int roleInt) {
		this.roleInt = roleInt;
	}





	public byte[] getType() {
		return type;
	}

	public void setType(byte[] type) {
		this.type = type;
	}

	public int getTypeInt() {
		return typeInt;
	}

	public void setTypeInt(int typeInt) {
		this.typeInt = typeInt;
	}

	public HJT_TERM_RSP_MSG getHead() {
		return head;
	}

	public void setHead(HJT_TERM_RSP_MSG head) {
		this.head = head;
	}

	public String getMacString() {
		return macString;
	}

	public void setMacString(String macString) {
		this.macString = macString;
	}

	public byte[] getMac() {
		return mac;
	}

	public void setMac(byte[] mac) {
		this.mac = mac;
	}

	/**
	 * 把byte数组转换成数据
	 */
	public void convertbyte2data()  {
		// setRecvbytes must have been called on head first. The body starts after the head and
		// error byte at 6+1+1+32+1 = 41, so mac is bytes 41-46, role 47 and type 48.
		byte[] recvbytes = head.getRecvbytes();
		int off = head.convertbyte2data();
		for (byte[] b : new byte[][] { mac, role, type }) {
			System.arraycopy(recvbytes, off, b, 0, b.length);
			off += b.length;
		}
		macString = CommonMethods.byte2strhex(mac);
		roleInt = role[0];
		typeInt = type[0];
	}

	/**
	 * 把数据转换成byte数组
	 */
	public void convertdata2byte()  {
		role[0] = CommonMethods.int2byte(roleInt);
		type[0] = CommonMethods.int2byte(typeInt);
		// head.convertdata2byte must run first to fill the send bytes. Each call appends the body
		// again, so two calls leave mac, role and type in twice. mac is sent as held and never
		// rebuilt from macString.
		head.setSendbytes(CommonMethods.join(head.getSendbytes(), mac, role, type));
	}

}
