/*
 * Prepared callback tied to a NotifyActivity; it does not start the player, so playback waits for
 * another caller.
 */
package com.zenviren.jiankong_e;

import android.media.MediaPlayer;

import com.gdog.GLibrary;

class NotifyPreparedListener implements MediaPlayer.OnPreparedListener {

    final NotifyActivity outer;

    static {
        GLibrary.getLibrary().i1("MjM4");
    }

    NotifyPreparedListener(NotifyActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

    }
}
