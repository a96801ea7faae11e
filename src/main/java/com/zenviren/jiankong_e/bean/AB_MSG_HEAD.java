/*
 * Carries three strings, tag, cmd and cmd_type, as one message header. Both HJT_MSG_BODY_HEAD
 * classes embed it, and GPIO_LIST_LIST_BODY pairs it with a GPIO list.
 */
package com.zenviren.jiankong_e.bean;

import com.gdog.GLibrary;

public class AB_MSG_HEAD {

	private String tag;
	private String cmd;
	private String cmd_type;
	static {
		GLibrary.getLibrary().i1("MzQ0");
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	public String getCmd() {
		return cmd;
	}
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	public String getCmd_type() {
		return cmd_type;
	}
	public void setCmd_type(String cmd_type) {
		this.cmd_type = cmd_type;
	}

}
