/*
 * Shows a small centered alert saying someone is looking for the user. For command type 1 or 01 it
 * also rings the default ringtone in a loop until OK is pressed or the screen is destroyed.
 * onCreate sizes the window and creates the player, onStart starts ringing once through setData,
 * and onDestroy stops and releases the player. The static flags isStartActivity and isPlayerStop
 * record whether ringing was started and whether the player was released.
 */
package com.zenviren.jiankong_e;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.AlertHelper;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;

import java.io.IOException;

public class FoundPhonePushActivity extends BaseActivity
{
	private TextView AlertDialogText;
	private Button btn_ok,btn_cancel;
	private String cString;
	public MediaPlayer player;
	/**
	 * Set when ringing starts and cleared in onDestroy, so repeated onStart calls on the same
	 * alert don't start the player again.
	 */
	public static boolean isStartActivity = false;
	public static boolean isPlayerStop = false;
	
	public static Context mContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_alert);
		Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高  
		WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
		// The window takes 77% of the screen width and 29% of its height; on a 1080×1920 display
		// that is 831×556 pixels after the int cast truncates.
		p.height = (int)(d.getHeight() * 0.29); //高度设置为屏幕的0.29
		p.width = (int)(d.getWidth() * 0.77);    //宽度设置为屏幕的0.77
		p.alpha = 1.0f;      //设置本身透明度    
		p.dimAmount = 0.0f;      //设置黑暗度    
		getWindow().setAttributes(p);     //设置生效
		getWindow().setGravity(Gravity.CENTER); 
		setFinishOnTouchOutside(false);
		btn_ok = (Button) findViewById(R.id.btn_ok);
		AlertDialogText = (TextView) findViewById(R.id.AlertDialogText);
		isPlayerStop = false;
		String cString = getIntent().getStringExtra("cString");
		// An empty or missing cString gives the bare message; otherwise the text is appended after
		// a full-width space.
		if (TextUtils.isEmpty(cString)) 
		{
			AlertDialogText.setText("有人找你!");
		}else {
			AlertDialogText.setText("有人找你　"+cString);
		}
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		// Only the OK button is used on this alert.
		btn_cancel.setVisibility(View.GONE);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			static {
				GLibrary.getLibrary().i1("MTM4");
			}

			@Override
			public void onClick(View v) 
			{
				// 停止响铃并关闭，onDestroy 释放播放器
				if (player != null && player.isPlaying()) {
					player.stop();
				}
				finish();
			}
		});
		XGPushManager.onActivityStarted(FoundPhonePushActivity.this);
		mContext = this;
		sm.pushActivity(FoundPhonePushActivity.this);
		Utils.mActivity = this;
		Uri alert = RingtoneManager.getActualDefaultRingtoneUri(mContext,RingtoneManager.TYPE_RINGTONE);

		// The player is only created here; it is started later from onStart through setData.
		player = MediaPlayer.create(mContext, alert);
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		Intent mIntent = getIntent();
		if (!isStartActivity) {
			setData(mIntent.getStringExtra("cmdType"),player);
		}
	}
	
	private void setData(String cmdType,MediaPlayer player) {
		isStartActivity = true;
		// MediaPlayer.create 失败时返回 null
		if (player != null && ("1".equals(cmdType)||"01".equals(cmdType))) {
			player.setLooping(true);
			try {
				player.prepare();
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			player.start();
			// Once ringing begins, any dialog that AlertHelper currently holds is cancelled.
			if(AlertHelper.dlg!=null)
			{
				AlertHelper.dlg.cancel();
			}
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The flags are reset so a later alert can ring again, and the static context is cleared
		// so it no longer points at this destroyed activity.
		isStartActivity = false;
		mContext=null;
		try {
			if (player!=null) {
			player.stop();
			player.release();
			isPlayerStop = true;
		}
	} catch (IllegalStateException e1) {
		e1.printStackTrace();
	}
	}
}
