/*
 * Callback for the user's choice to confirm or to cancel.
 */
package com.zenviren.jiankong_e.hjtinterface;

public interface HJTDataCallback {
	void onConfirm();
	void onCancel();
}
