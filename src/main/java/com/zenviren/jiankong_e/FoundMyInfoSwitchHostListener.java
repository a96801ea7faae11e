/*
 * Dialog button listener that remembers the tapped list position and, when pressed, asks the
 * owning FoundMyInfoActiviy to switch to that host.
 */
package com.zenviren.jiankong_e;

import android.content.DialogInterface;

import com.gdog.GLibrary;

class FoundMyInfoSwitchHostListener implements DialogInterface.OnClickListener {
    static {
    	GLibrary.getLibrary().i1("MTM3");
    }
    final FoundMyInfoActiviy outer;
    final int position;

    FoundMyInfoSwitchHostListener(FoundMyInfoActiviy foundMyInfoActiviy, int position) {
        this.outer = foundMyInfoActiviy;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        outer.switchHost(position);
    }
}
