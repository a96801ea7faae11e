/*
 * Holds a gpio_num string and one GPIO_LIST_NODE, unlike the same-named class in AnFang, which
 * keeps a list.
 */
package com.zenviren.jiankong_e.bean.family.anfangdian;

import com.gdog.GLibrary;

public class GPIO_LIST_LIST {

	/**
	 * The sample shows 4, but only a single node is held, so this count is not tied to the node at
	 * all.
	 */
	private String gpio_num; // : "4",
	private GPIO_LIST_NODE gpio_LIST_NODE;
	static {
		GLibrary.getLibrary().i1("MzYx");
	}

	public String getGpio_num() {
		return gpio_num;
	}

	public void setGpio_num(String gpio_num) {
		this.gpio_num = gpio_num;
	}

	public GPIO_LIST_NODE getGpio_LIST_NODE() {
		return gpio_LIST_NODE;
	}

	public void setGpio_LIST_NODE(GPIO_LIST_NODE gpio_LIST_NODE) {
		this.gpio_LIST_NODE = gpio_LIST_NODE;
	}

}
