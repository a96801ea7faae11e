/*
 * Shows the property company's name, two phone numbers, description and logo, fetched by posting
 * the compound's sn. While open it sets MyNetReceiver.isWuyeWuGuang and puts its handler in the
 * static netReceiverHandler, so network messages reach this screen. Message 1 fetches again and
 * 403 shows the dialog; onDestroy clears the flag. The fh client and sm manager come from
 * BaseActivity.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenviren.jiankong_e.bean.GetWuGuang;
import com.zenviren.jiankong_e.bean.GetWuGuangInfo;
import com.zenviren.jiankong_e.receiver.MyNetReceiver;
import com.zenviren.jiankong_e.util.AsyncImageLoader;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Session;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;
import com.google.gson.Gson;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

public class HomeMenjinWuguanActivity extends BaseActivity implements
		View.OnClickListener {
	public static Handler netReceiverHandler;// MyNetReceiver的网络变化消息（1、3、403）

	static {
		GLibrary.getLibrary().i1("MTI3MA==");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeMenjinWuguanActivity -> onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_menjin_wuguan);
		sm.pushActivity(this);
		((TextView) findViewById(R.id.title_text)).setText("物管");
		((Button) findViewById(R.id.title_back)).setOnClickListener(this);
		((Button) findViewById(R.id.title_edit)).setOnClickListener(this);
		netReceiverHandler = new Handler(new HomeMenjinWuguanHandlerCallback(this));
		MyNetReceiver.isWuyeWuGuang = true;
		setDate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyNetReceiver.isWuyeWuGuang = false;
	}

	private String urlString;

	/**
	 * 物业公司信息：名称、电话、logo和介绍
	 */
	void setDate() {
		urlString = HTTPUrl.getWuGuang();
		AjaxParams params = new AjaxParams();
		// Falls back to the session sn when the global one is null or empty.
		params.put("sn", ConstantUtil.sn == null || ConstantUtil.sn.equals("") ? Session.getSn(this) : ConstantUtil.sn);
		LogWriter.getInstance().print("上送的数据报文：" + params.toString());
		fh.post(urlString, params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				LogWriter.getInstance().print("HomeMenjinWuguanActivity -> setDate -> " + t);
				try {
					// The reply is expected as {"error": {"code", "name", "info"}}; a code other
					// than "0" shows the name and stops.
					JSONObject error = new JSONObject((String) t).getJSONObject("error");
					if (!"0".equals(error.getString("code"))) {
						Utils.makeText(HomeMenjinWuguanActivity.this, error.getString("name"), 2000);
						return;
					}
					// Only the info object goes to Gson, read as GetWuGuang, and its company info
					// fills the views.
					GetWuGuangInfo info = new Gson().fromJson(error.getJSONObject("info").toString(), GetWuGuang.class).getCompanyInfo();
					((TextView) findViewById(R.id.tv_companyname)).setText(info.getCompanyname());
					((TextView) findViewById(R.id.tv_telephone1)).setText("电话：" + info.getTelephone1());
					((TextView) findViewById(R.id.tv_telephone2)).setText("电话：" + info.getTelephone2());
					((TextView) findViewById(R.id.tv_description)).setText(info.getCompanydescription());
					final ImageView iv_logo = (ImageView) findViewById(R.id.iv_logo);
					// The returned drawable is set when non-null, and the callback sets one
					// delivered later; null drawables are ignored on both paths.
					Drawable logo = new AsyncImageLoader().loadDrawable(info.getCompanylogo(), new AsyncImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Drawable imageDrawable, String imageUrl) {
							if (imageDrawable != null) {
								iv_logo.setImageDrawable(imageDrawable);
							}
						}
					});
					if (logo != null) {
						iv_logo.setImageDrawable(logo);
					}
				} catch (Exception e) {
					LogWriter.getInstance().printE("asp", "HomeMenjinWuguanActivity -> setDate -> " + e.getMessage());
					Utils.makeText(HomeMenjinWuguanActivity.this, "数据解析失败", 2000);
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				LogWriter.getInstance().printE("asp", "HomeMenjinWuguanActivity -> setDate -> onFailure " + errorNo + " " + strMsg);
				Utils.makeText(HomeMenjinWuguanActivity.this, "网络异常，请稍后重试", 2000);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back: // 返回
			finish();
			break;
		case R.id.title_edit: // 首页
			// Goes to the home screen and closes this one.
			finish();
			startActivity(new Intent(this, MainActivity.class));
			break;
		default:
			break;
		}
	}
}
