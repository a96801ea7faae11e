/*
 * Groups an AB_MSG_HEAD and an AB_IN_DOOR_ADDR into one message head under the short names head
 * and addr. ARS_SEND_GPIO uses this class, while a same-named class in family.anfangdian uses
 * longer field names.
 */
package com.zenviren.jiankong_e.bean;

import com.gdog.GLibrary;

public class HJT_MSG_BODY_HEAD {

	private AB_MSG_HEAD head;
	private AB_IN_DOOR_ADDR addr;
	static {
		GLibrary.getLibrary().i1("MzU3");
	}

	public AB_IN_DOOR_ADDR getAddr() {
		return addr;
	}

	public void setAddr(AB_IN_DOOR_ADDR addr) {
		this.addr = addr;
	}

	public AB_MSG_HEAD getHead() {
		return head;
	}

	public void setHead(AB_MSG_HEAD head) {
		this.head = head;
	}

}
