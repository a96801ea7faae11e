/*
 * Groups an AB_MSG_HEAD and an AB_IN_DOOR_ADDR into one head, like the bean package's class of the
 * same name but with fields named ab_MSG_HEAD and ab_IN_DOOR_ADDR. ARS_RECEIVE_GPIO uses this one,
 * and the two are distinct types that cannot stand in for each other.
 */
package com.zenviren.jiankong_e.bean.family.anfangdian;

import com.zenviren.jiankong_e.bean.AB_IN_DOOR_ADDR;
import com.zenviren.jiankong_e.bean.AB_MSG_HEAD;
import com.gdog.GLibrary;

public class HJT_MSG_BODY_HEAD {

	private AB_MSG_HEAD ab_MSG_HEAD; // ab_MSG_HEAD : {...},
	/**
	 * Null until set, so callers must check it before calling getReserved on it.
	 */
	private AB_IN_DOOR_ADDR ab_IN_DOOR_ADDR;
	static {
		GLibrary.getLibrary().i1("MzY0");
	}

	public AB_MSG_HEAD getAb_MSG_HEAD() {
		return ab_MSG_HEAD;
	}

	public void setAb_MSG_HEAD(AB_MSG_HEAD ab_MSG_HEAD) {
		this.ab_MSG_HEAD = ab_MSG_HEAD;
	}

	public AB_IN_DOOR_ADDR getAb_IN_DOOR_ADDR() {
		return ab_IN_DOOR_ADDR;
	}

	public void setAb_IN_DOOR_ADDR(AB_IN_DOOR_ADDR ab_IN_DOOR_ADDR) {
		this.ab_IN_DOOR_ADDR = ab_IN_DOOR_ADDR;
	}

}
