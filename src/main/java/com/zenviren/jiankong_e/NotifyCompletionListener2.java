/*
 * A second completion callback tied to a NotifyActivity; it also takes no action when playback
 * ends.
 */
package com.zenviren.jiankong_e;

import android.media.MediaPlayer;

import com.gdog.GLibrary;

class NotifyCompletionListener2 implements MediaPlayer.OnCompletionListener {

    final NotifyActivity outer;

    static {
        GLibrary.getLibrary().i1("MjM5");
    }

    NotifyCompletionListener2(NotifyActivity outer) {
        this.outer = outer;

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
