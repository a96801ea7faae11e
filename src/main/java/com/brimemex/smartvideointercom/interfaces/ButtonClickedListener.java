/*
 * Called with the call button's id once every address field holds text.
 */
package com.brimemex.smartvideointercom.interfaces;

public interface ButtonClickedListener {
    void onButtonClicked(int buttonId);
}
