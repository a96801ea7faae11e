/*
 * Alert screen built on BaseActivity. Each lifecycle override only calls through to the
 * superclass, and onCreate sets no layout. The MediaPlayer fields, context, CancelFlag and name
 * are public static, so the listener classes that hold a NotifyActivity, and other screens, can
 * reach them without an instance.
 */
package com.zenviren.jiankong_e;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;

import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.zenvelix.hex.service.HJT_GET_ALRM_LISTService;

import java.net.DatagramSocket;

public class NotifyActivity extends BaseActivity {
    Uri uri;
    String device_name_str, infonameString, c;
    private SoundPool sp;
    private int music;
    /**
     * Static players are shared by every NotifyActivity instance and outlive any one screen.
     */
    public static MediaPlayer mp;
    public static MediaPlayer mMediaPlayer;
    public static MediaPlayer mMediaPlayer1;
    public static Context context;
    private HJT_GET_ALRM_LISTService service = new HJT_GET_ALRM_LISTService();
    private DatagramSocket socket = null;

    static {
        GLibrary.getLibrary().i1("MTI4MQ==");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setView() {

    }

    private void setCLister() {

    }

    private void setStart() {

    }

    private void setStart1() {

    }

    private void doPlayVoice(Uri src) {

    }

    public static int CancelFlag;

    public static String name;
}
