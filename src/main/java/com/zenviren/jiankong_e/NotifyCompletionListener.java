/*
 * MediaPlayer completion callback tied to the NotifyActivity given at construction; onCompletion
 * takes no action when playback ends.
 */
package com.zenviren.jiankong_e;

import android.media.MediaPlayer;

import com.gdog.GLibrary;

class NotifyCompletionListener implements MediaPlayer.OnCompletionListener {

    final NotifyActivity outer;

    static {
        GLibrary.getLibrary().i1("MjM2");
    }

    NotifyCompletionListener(NotifyActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
    }
}
