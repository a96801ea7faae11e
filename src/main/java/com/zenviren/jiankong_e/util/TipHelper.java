/*
 * Holds a MediaPlayer field and declares private sound helpers: PlaySound takes a Context, and
 * doPlayVoice takes a URL.
 */
package com.zenviren.jiankong_e.util;

import android.content.Context;
import android.media.MediaPlayer;

import com.gdog.GLibrary;

public class TipHelper {

    MediaPlayer mp = null;

    static {
        GLibrary.getLibrary().i1("NTQ5");
    }


    private static int PlaySound(Context context) {

        return 0;
    }


    private void doPlayVoice(String url) {


    }

}
