/*
 * Models an outgoing message that pairs the bean package's HJT_MSG_BODY_HEAD with a GPIO_LIST_LIST
 * from this package. Unlike ARS_RECEIVE_GPIO, it carries no extra single node.
 */
package com.zenviren.jiankong_e.bean.AnFang;

import com.zenviren.jiankong_e.bean.HJT_MSG_BODY_HEAD;
import com.gdog.GLibrary;

public class ARS_SEND_GPIO {

	private HJT_MSG_BODY_HEAD head;
	private GPIO_LIST_LIST list_LIST;
	static {
		GLibrary.getLibrary().i1("MzQ2");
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

}
