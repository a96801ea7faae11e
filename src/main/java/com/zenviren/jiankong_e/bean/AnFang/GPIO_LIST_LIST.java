/*
 * Holds a gpio_num string and a list of GPIO_LIST_NODE entries from this package.
 */
package com.zenviren.jiankong_e.bean.AnFang;

import com.gdog.GLibrary;

import java.util.List;

public class GPIO_LIST_LIST {

	/**
	 * Set separately from the list, and nothing here keeps it equal to node.size(). The list
	 * itself is null until set.
	 */
	private String gpio_num;
	private List<GPIO_LIST_NODE> node;
	static {
		GLibrary.getLibrary().i1("MzQ3");
	}

	public String getGpio_num() {
		return gpio_num;
	}

	public void setGpio_num(String gpio_num) {
		this.gpio_num = gpio_num;
	}

	public List<GPIO_LIST_NODE> getNode() {
		return node;
	}

	public void setNode(List<GPIO_LIST_NODE> node) {
		this.node = node;
	}

}
