/*
 * Dialog button listener that only dismisses its dialog; the activity reference is kept, but
 * onClick never reads it.
 */
package com.zenviren.jiankong_e;

import android.content.DialogInterface;

import com.gdog.GLibrary;

/**
 * Dialog button listener bound to the activity passed at construction.
 */
class FoundMyInfoCancelListener implements DialogInterface.OnClickListener {
    static {
		GLibrary.getLibrary().i1("MTM2");
	}
    final FoundMyInfoActiviy outer;

    FoundMyInfoCancelListener(FoundMyInfoActiviy foundMyInfoActiviy) {
        this.outer = foundMyInfoActiviy;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
