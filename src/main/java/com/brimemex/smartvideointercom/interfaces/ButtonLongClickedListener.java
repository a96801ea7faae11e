/*
 * Gets the long-pressed view's id; returning true consumes the long press.
 */
package com.brimemex.smartvideointercom.interfaces;

public interface ButtonLongClickedListener {
	boolean onButtonLongClicked(int buttonId);
}
