/*
 * Models a received message made of three parts: a head from the family.anfangdian package, a
 * GPIO_LIST_LIST from this package, and one separate GPIO_LIST_NODE. Its head type differs from
 * the one ARS_SEND_GPIO uses, so the two messages name their head fields differently.
 */
package com.zenviren.jiankong_e.bean.AnFang;

import com.zenviren.jiankong_e.bean.family.anfangdian.HJT_MSG_BODY_HEAD;
import com.gdog.GLibrary;

public class ARS_RECEIVE_GPIO {

	private HJT_MSG_BODY_HEAD head;
	private GPIO_LIST_LIST list_LIST;
	/**
	 * Kept apart from the list's own nodes, and nothing links this node to them.
	 */
	private GPIO_LIST_NODE node;
	static {
		GLibrary.getLibrary().i1("MzQ1");
	}

	public GPIO_LIST_LIST getList_LIST() {
		return list_LIST;
	}

	public void setList_LIST(GPIO_LIST_LIST list_LIST) {
		this.list_LIST = list_LIST;
	}

	public HJT_MSG_BODY_HEAD getHead() {
		return head;
	}

	public void setHead(HJT_MSG_BODY_HEAD head) {
		this.head = head;
	}

	public GPIO_LIST_NODE getNode() {
		return node;
	}

	public void setNode(GPIO_LIST_NODE node) {
		this.node = node;
	}

}
