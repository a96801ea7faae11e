/*
 * Incoming door-call screen. onCreate rings with the default ringtone, shows the caller's name
 * from the "device_name_str" extra, and offers accept and reject buttons. Static isshow and
 * showing keep only one screen open, and a duplicate finishes and releases the player it just
 * made. Accept sets CancelFlag to 0, publishes the name to HomeMenJinMainAdapter, starts
 * DoorCallSendService and logs "已接听"; reject sets CancelFlag to 1 and logs "已拒接". Both release the
 * player and clear context. RingTimeoutThread closes an unanswered screen after about 60 seconds,
 * and static context tells it whether this screen is still the current one.
 */
package com.zenviren.jiankong_e;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.HomeMenJinMainAdapter;
import com.zenviren.jiankong_e.service.msg.DoorCallSendService;
import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;
import com.zenvelix.hex.service.HJT_GET_ALRM_LISTService;

import java.io.IOException;
import java.net.DatagramSocket;

public class Phone extends Activity implements View.OnClickListener {
    Uri uri;
    String device_name_str, infonameString, c;
    private TextView txt_wait;
    /**
     * Static guard so that only one Phone screen stays open. It is set in onCreate and cleared in
     * onDestroy of the screen that set it (showing); a screen already finishing no longer counts.
     */
    private static boolean isshow = false;
    /**
     * The screen that owns the guard; onDestroy compares it by identity, so only that screen
     * resets isshow.
     */
    private static Phone showing;
    private LinearLayout btn_ok, btn_cancel;
    /**
     * Static, so a newer screen's doPlayVoice can release the player an older one left here.
     */
    public static MediaPlayer mMediaPlayer;

    private HJT_GET_ALRM_LISTService service = new HJT_GET_ALRM_LISTService();
    private DatagramSocket socket = null;

    @Override
    protected void onResume() {
        super.onResume();
        LogWriter.getInstance().print("Phone -> onResume");
        // Paired with onActivityStoped in onPause for the push library.
        XGPushManager.onActivityStarted(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A duplicate that finished itself leaves the shown screen's guard and player alone.
        if (showing == this) {
            isshow = false;
            mMediaPlayer = null;
            showing = null;
        }
        // Cleared only while it still points here, so a newer screen's value survives this one's
        // destruction.
        if (context == this) {
            context = null;
        }
        LogWriter.getInstance().print("Phone -> onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogWriter.getInstance().print("Phone -> onPause");
        XGPushManager.onActivityStoped(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogWriter.getInstance().print("Phone -> onCreate");
        setContentView(R.layout.phone);
        // context must be assigned before startRinging, because doPlayVoice passes it to
        // setDataSource.
        context = this;
        startRinging();

        setView();

        setListener();

        // When another Phone is already showing, this one finishes. The static mMediaPlayer now
        // refers to the player this instance created in startRinging.
        if (isshow && !showing.isFinishing()) {
            finish();
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
        } else {
            isshow = true;
            showing = this;
        }

        // The cast assumes FoundPhonePushActivity.mContext is an Activity; that screen is closed
        // while its player still runs.
        if (!FoundPhonePushActivity.isPlayerStop&&FoundPhonePushActivity.mContext != null) {
            ((Activity) FoundPhonePushActivity.mContext).finish();
        }
        // Started for every instance; the thread stops early once context no longer refers to this
        // screen.
        new RingTimeoutThread().start();
    }

    private void setView() {
        LogWriter.getInstance().print("Phone -> setView");
        txt_wait = (TextView) findViewById(R.id.txt_wait);

        infonameString = getIntent().getStringExtra("infonameString");

        device_name_str = getIntent().getStringExtra("device_name_str");

        // The intent must carry device_name_str: when it is absent getStringExtra returns null and
        // trim throws NullPointerException; the static name lets other classes read the caller.
        name=device_name_str.trim();


        txt_wait.setText(name.trim());


        btn_ok = (LinearLayout) findViewById(R.id.btn_ok);

        btn_cancel = (LinearLayout) findViewById(R.id.btn_cancel);
    }

    private void setListener() {
        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * Counts down the ring time off the UI thread; flag set to false by stopThread ends the loop
     * and skips the close.
     */
    class RingTimeoutThread extends Thread {
        private boolean flag = true;

        static {
            GLibrary.getLibrary().i1("MjQy");
        }

        @Override
        public void run() {
            // 响铃最长60秒，无人接听时关闭来电界面
            for (int i = 0; i < 60 && flag; i++) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                if (context != Phone.this) {
                    return;
                }
            }
            if (flag) {
                // finish must run on the UI thread, and context is checked again there because a
                // button may be pressed between the loop ending and this runnable running.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (context == Phone.this) {
                            LogWriter.getInstance().print("Phone -> EThread -> 无人接听");
                            if (mMediaPlayer != null) {
                                mMediaPlayer.release();
                            }
                            finish();
                            context = null;
                        }
                    }
                });
            }
        }

        public void stopThread(boolean flag) {
            this.flag = flag;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // CancelFlag is static: 0 marks an accepted call, 1 a rejected one, for other
                // classes to read.
                CancelFlag = 0;
                // The caller name is published before DoorCallSendService starts, so the service
                // can read it.
                HomeMenJinMainAdapter.name = device_name_str;
                Intent intent = new Intent(this,DoorCallSendService.class);
                startService(intent);
                HomeMenjinRizhiActivity.setState(this, "已接听");

                // Stops the ringtone; clearing context after finish makes the timeout thread treat
                // the call as handled and exit.
                mMediaPlayer.release();
                finish();
                context = null;
                break;

            case R.id.btn_cancel:
                CancelFlag = 1;
                HomeMenjinRizhiActivity.setState(this, "已拒接");
                mMediaPlayer.release();
                finish();
                context = null;
                break;

            default:
                break;
        }
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * Catches any exception from the ringtone lookup or player setup, so the screen still appears
     * without sound.
     */
    private void startRinging() {

        LogWriter.getInstance().print("Phone -> setStart1");
        try {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            doPlayVoice(uri);
        } catch (Exception e) {
            e.printStackTrace();
            LogWriter.getInstance().print("Phone -> setStart1 -> Exception 错误信息:" + e.getMessage());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest intent so later getIntent calls see it; setView reads the extras only
        // during onCreate.
        setIntent(intent);
    }

    private void doPlayVoice(Uri src) {
        LogWriter.getInstance().print("Phone -> doPlayVoice");
        // An earlier screen's player still held here is released before it is replaced.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();

        try {
            // context was set in onCreate before startRinging; if setup throws, the caught
            // exception is logged and the unprepared player stays in mMediaPlayer.
            mMediaPlayer.setDataSource(context, src);

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                static {
                    GLibrary.getLibrary().i1("MjQw");
                }

                @Override
                public void onPrepared(MediaPlayer mp) {
                    // 准备好后开始响铃
                    mp.start();
                }
            });
            // prepareAsync returns at once; the prepared listener above starts playback when
            // loading finishes.
            mMediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogWriter.getInstance().print("Phone -> doPlayVoice -> IllegalArgumentException 错误信息:" + e.getMessage());
        } catch (SecurityException e) {
            e.printStackTrace();
            LogWriter.getInstance().print("Phone -> doPlayVoice -> SecurityException 错误信息:" + e.getMessage());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            LogWriter.getInstance().print("Phone -> doPlayVoice -> IllegalStateException 错误信息:" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            LogWriter.getInstance().print("Phone -> doPlayVoice -> IOException 错误信息:" + e.getMessage());
        }

        // Attached after the try so it is set even if setup failed; restarting on each completion
        // loops the ringtone until the player is released.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            static {
                GLibrary.getLibrary().i1("MjQx");
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                // 铃声放完后重新播放，直到接听、挂断或呼叫结束
                mp.start();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back press (repeat count 0) is consumed, so the user must answer or
        // reject; repeated key events go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static String name;
    public static int CancelFlag;
    /**
     * Points at the live Phone screen, or null once a call is handled; the timeout thread and
     * onDestroy compare it with this.
     */
    public static Context context;
}
