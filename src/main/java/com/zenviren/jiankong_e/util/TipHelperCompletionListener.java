/*
 * Completion listener bound to one TipHelper at construction; onCompletion receives the finished
 * MediaPlayer and takes no action on it or the owner.
 */
package com.zenviren.jiankong_e.util;

import android.media.MediaPlayer;

import com.gdog.GLibrary;

class TipHelperCompletionListener
        implements MediaPlayer.OnCompletionListener {

    final TipHelper owner;

    static {
        GLibrary.getLibrary().i1("NTQ4");
    }

    TipHelperCompletionListener(TipHelper tipHelper) {
        owner = tipHelper;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {


    }


}
