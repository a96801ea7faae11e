/*
 * Prepared listener bound to one TipHelper at construction; onPrepared receives the ready
 * MediaPlayer and takes no action on it.
 */
package com.zenviren.jiankong_e.util;

import android.media.MediaPlayer;

import com.gdog.GLibrary;

class TipHelperPreparedListener
        implements MediaPlayer.OnPreparedListener {

    final TipHelper owner;

    static {
        GLibrary.getLibrary().i1("NTQ3");
    }

    TipHelperPreparedListener(TipHelper tipHelper) {
        owner = tipHelper;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {


    }


}
