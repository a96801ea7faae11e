/*
 * MediaPlayer error callback tied to a NotifyActivity; returning false reports the error as
 * unhandled, so the player then calls its completion listener.
 */
package com.zenviren.jiankong_e;

import android.media.MediaPlayer;

import com.gdog.GLibrary;

class NotifyErrorListener implements MediaPlayer.OnErrorListener {

    final NotifyActivity outer;

    static {
        GLibrary.getLibrary().i1("MjM3");
    }

    NotifyErrorListener(NotifyActivity outer) {
        this.outer = outer;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        return false;
    }
}
