/*
 * Splash screen that shows an advertisement gallery and, three seconds after its first resume,
 * moves on to MainActivity unless the user skips earlier through txt_tiao. onCreate starts
 * NotifyService and the XG push service and builds the delayed-navigation handler. Each onResume
 * starts RemoteUtil and rebinds the views, but only the first calls setDate, which schedules
 * navigation and posts an ad-version request. Ad images are read from the app's files/guanggao
 * folder into the static fileList, which startGallery hands to the gallery together with a default
 * drawable.
 */
package com.zenviren.jiankong_e;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.service.alrm.NotifyService;
import com.zenviren.jiankong_e.util.CustomApplication;
import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.MyAdGallery2;
import com.zenviren.jiankong_e.util.RemoteUtil;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @说明：启动页面
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener 
{
	public static Context context;
	/** 启动页面显示的时间（单位：毫秒） */
	private final int SPLASH_DISPLAY_LENGHT = 3000;
	private ImageView iv_pic;
	/** 显示图片下面的导航点 */
	private LinearLayout ovalLayout;
	private static String[] urls;
	private String versions = "0";
	public Handler handler;
	private Handler guanggaoHandler = new Handler();
	private CustomApplication application;
	/**
	 * Static, so it is shared across instances; loadAdFiles refills it and onDestroy empties it.
	 */
	private static List<Bitmap> fileList = new ArrayList<Bitmap>();
	private RelativeLayout RL;
	private ImageView guanggao;
	private MyAdGallery2 gallery;
	/**
	 * Fallback drawable passed to the gallery alongside the loaded ad bitmaps.
	 */
	int[] res = { R.drawable.log };
	private TextView txt_tiao;
	public static boolean isSkipClick = false;
	/**
	 * False while the splash is alive, and true once it has been destroyed.
	 */
	public static Boolean IsHome = false;
	@Override
	protected void onResume()
	{
	 super.onResume();
	 LogWriter.getInstance().print("HomeActivity -> onResume");
	 JPushInterface.onResume(this);
	 context = this;
	 Intent mIntent = new Intent(HomeActivity.this, RemoteUtil.class);
	 startService(mIntent);
	 setView();
	 // Later resumes skip setDate, so coming back to the splash doesn't queue a second navigation
	 // message.
	 if (isStop) 
	 {
		 setDate();
		 isStop = false;
	}
	 
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		XGPushManager.onActivityStoped(this);
		JPushInterface.onPause(HomeActivity.this);
	}
	private boolean isSkipFoundMyInfo = false;
	private ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> mInfo = new ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>();
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.splash);
			HomeActivity.context = this;
			IsHome = false;
			LogWriter.getInstance().print("HomeActivity -> onCreate");
			Intent mIntent = new Intent(HomeActivity.this, NotifyService.class);
			startService(mIntent);
			handler = new Handler() 
			{
				static {
					GLibrary.getLibrary().i1("MTM5");
				}

				@Override
				public void handleMessage(Message msg) 
				{
					// 启动页显示时间到，进入主页面（已跳过或已关闭时不再进入）
					if (!HomeActivity.this.isFinishing())
					{
						if (gallery != null)
						{
							gallery.stopTimer();
						}
						startActivity(new Intent(HomeActivity.this, MainActivity.class));
						HomeActivity.this.finish();
					}
				}
			};
			// If this activity is not the root of its task, for example when the app is relaunched
			// into an existing task, the splash closes at once. Only the root instance starts the
			// push service and registers itself as Utils.mActivity.
			if (!this.isTaskRoot()) 
			{
				    finish();
			}
			else
			{
				Intent service = new Intent(this,
						XGPushService.class);
				this.getApplicationContext().startService(service);
				Utils.mActivity = this;	
			}
	}
	@Override
	protected void onStart()
	{
	    super.onStart();	    
	    LogWriter.getInstance().print("HomeActivity -> onStart");
	    if (isSkipFoundMyInfo)
	    {
		}
	    LogWriter.getInstance().print("HJT_TERM_REQUEST_MACReceiveService 和  HJT_TERM_REQUEST_MACSendService -> 启动");
	    application = ((CustomApplication) getApplication());
	    txt_tiao = (TextView) findViewById(R.id.txt_tiao);
	    txt_tiao.setOnClickListener(this);
	}
	
	
	/** 只在第一次 onResume 时请求数据 */
	private boolean isStop = true;
	private void setDate()
	{
		LogWriter.getInstance().print("HomeActivity -> onResume -> setDate");
		// Message 0 is delivered after 3000 ms, and the handler built in onCreate then opens
		// MainActivity.
		handler.sendEmptyMessageDelayed(0, SPLASH_DISPLAY_LENGHT);
		//得到端口号
		fh.post(HTTPUrl.getGuangGaoVersions(), new HomeActivityAdVersionCallback(this));
		
		// Replaces the field handler with one whose callback is a HomeActivityAdListRequest bound
		// to this activity, so messages sent to getGuanggaoHandler() are handled by that callback.
		guanggaoHandler = new Handler(new HomeActivityAdListRequest(this));
		
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		IsHome = true;
		// Pending messages are removed so the delayed navigation and any queued ad messages can't
		// run after the activity is gone.
		if (handler != null) 
		{
			handler.removeCallbacksAndMessages(null);
		}
		if (guanggaoHandler != null) 
		{
			guanggaoHandler.removeCallbacksAndMessages(null);
		}
		fileList.clear();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Only the first event of a repeating back press stops the gallery and closes the screen;
		// the event still goes on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
		{
			gallery.stopTimer();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 填充View 组件属性
	 */
	private void setView() 
	{
		LogWriter.getInstance().print("HomeActivity -> onStart -> setView");
		ovalLayout = (LinearLayout) findViewById(R.id.ovalLayout1);
		gallery = (MyAdGallery2) findViewById(R.id.adgallery);
		RL = (RelativeLayout) findViewById(R.id.RL);
		iv_pic = (ImageView) findViewById(R.id.iv_pic);
		gallery.setMyOnItemClickListener(new MyAdGallery2.MyOnItemClickListener() 
		{
			@Override
			public void onItemClick(int curIndex) {
			}

		});
	}

	@Override
	public void onClick(View arg0) 
	{
		// Skipping opens MainActivity right away; if the delayed message still arrives, it finds
		// the activity finishing and does nothing.
		isSkipClick  = true;
		LogWriter.getInstance().print("HomeActivity -> onClick");
		Intent mainIntent = new Intent(HomeActivity.this,MainActivity.class);
		startActivity(mainIntent);
		HomeActivity.this.finish();
		// Also cancels the gallery's static auto-advance runnable and drops its handler.
		if (MyAdGallery2.handlermore != null) 
		{
			MyAdGallery2.handlermore.removeCallbacks(MyAdGallery2.runnableRef);
			MyAdGallery2.handlermore = null;
		}
	}
	 
	 @Override
	protected void onStop() 
	{
		 LogWriter.getInstance().print("HomeActivity -> onStop");
		super.onStop();
	}
	 
	/** 广告图片保存的目录 */
	File getAdDir()
	{
		return new File(getFilesDir(), "guanggao");
	}

	/** 读取保存的广告图片到 fileList（在线程中调用） */
	void loadAdFiles()
	{
		// The list is cleared first so repeated calls don't duplicate images; a missing or
		// unreadable folder leaves it empty.
		fileList.clear();
		File[] files = getAdDir().listFiles();
		if (files == null)
		{
			return;
		}
		// Sorting by path gives the images a fixed display order.
		java.util.Arrays.sort(files);
		for (File file : files)
		{
			// A file that fails to open is skipped, and so is one that decodeStream can't turn
			// into a bitmap (null result).
			try
			{
				java.io.FileInputStream in = new java.io.FileInputStream(file);
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				if (bitmap != null)
				{
					fileList.add(bitmap);
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		LogWriter.getInstance().print("HomeActivity -> loadAdFiles -> " + fileList.size());
	}

	/** 显示广告图片，没有时显示默认图片 */
	void startGallery()
	{
		// Does nothing before setView has found the gallery or once the activity is finishing.
		if (gallery != null && !isFinishing())
		{
			gallery.start(this, fileList, res, 1000, ovalLayout);
		}
	}

	/**
	 * Package-level accessors for the ad handler and for the ad version string, which starts as
	 * "0".
	 */
	Handler getGuanggaoHandler()
	{
		return guanggaoHandler;
	}

	String getVersions()
	{
		return versions;
	}

	void setVersions(String versions)
	{
		this.versions = versions;
	}
	 
	 

	
}
