/*
 * Callbacks that report monitor text and defence and withdraw state codes.
 */
package com.zenviren.jiankong_e.hjtinterface;

public interface HJTInterface {
	void getMonitorListener(String str);
	void getDefenceListener(int state);
	void getWithdrawListener(int state);
}
