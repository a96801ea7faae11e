/*
 * Pairs an AB_MSG_HEAD directly with this package's GPIO_LIST_LIST and has no door-address part,
 * unlike HJT_MSG_BODY_HEAD. Both parts are held by reference and are null until set.
 */
package com.zenviren.jiankong_e.bean.family.anfangdian;

import com.zenviren.jiankong_e.bean.AB_MSG_HEAD;
import com.gdog.GLibrary;

public class GPIO_LIST_LIST_BODY {

	private AB_MSG_HEAD ab_MSG_HEAD;
	private GPIO_LIST_LIST gpio_LIST_LIST;
	static {
		GLibrary.getLibrary().i1("MzYy");
	}

	public GPIO_LIST_LIST getGpio_LIST_LIST() {
		return gpio_LIST_LIST;
	}

	public void setGpio_LIST_LIST(GPIO_LIST_LIST gpio_LIST_LIST) {
		this.gpio_LIST_LIST = gpio_LIST_LIST;
	}

	public AB_MSG_HEAD getAb_MSG_HEAD() {
		return ab_MSG_HEAD;
	}

	public void setAb_MSG_HEAD(AB_MSG_HEAD ab_MSG_HEAD) {
		this.ab_MSG_HEAD = ab_MSG_HEAD;
	}

}
