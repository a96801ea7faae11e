/*
 * Holds six private string fields and is the type ProList keeps as its node. It declares no
 * accessors and no static initializer.
 */
package com.zenviren.jiankong_e.bean;

public class ProNode {


	private String gpio_num; // : "~",
	private String prof_name; // : "1",
	private String gpio_count; // : "-",
	private String gpio_alarm_type; // : "1",
	private String gpio_name; // : "0",
	private String buzz_switch; // : "0"

}
