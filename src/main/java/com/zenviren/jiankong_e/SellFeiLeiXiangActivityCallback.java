/*
 * Delivers an afinal AjaxCallBack result to one SellFeiLeiXiangActivity, fixed at construction;
 * onSuccess suppresses the NewApi lint warning for calls that need a newer platform level.
 */
package com.zenviren.jiankong_e;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zenviren.jiankong_e.bean.FileList;
import com.zenviren.jiankong_e.bean.sell.GetSellFenLeiXiang;
import com.zenviren.jiankong_e.util.AsyncImageLoader;
import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONObject;

class SellFeiLeiXiangActivityCallback extends AjaxCallBack<Object> {
	final SellFeiLeiXiangActivity activity;

	static {
		GLibrary.getLibrary().i1("MTI4NA==");
	}

	SellFeiLeiXiangActivityCallback(SellFeiLeiXiangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		LogWriter.getInstance().printE("asp", "SellFeiLeiXiangActivityCallback -> onFailure -> " + errorNo + " " + strMsg);
		Toast.makeText(activity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
		showNull("网络异常，请稍后重试");
	}

	@Override
	@SuppressLint("NewApi")
	public void onSuccess(Object t) {
		try {
			JSONObject error = new JSONObject((String) t).getJSONObject("error");
			if (!error.has("info")) {
				showNull(error.optString("name"));
				return;
			}
			GetSellFenLeiXiang xiang = new Gson().fromJson(error.getJSONObject("info").toString(), GetSellFenLeiXiang.class);
			activity.detail = xiang.getProductDetail();
			if (activity.detail == null) {
				showNull("没有查询对象");
				return;
			}
			activity.ll_isNull.setVisibility(View.GONE);
			activity.name.setText(activity.detail.getName());
			activity.price.setText("￥" + activity.detail.getPrice());
			activity.phone.setText("电话：" + activity.detail.getTelephone());
			activity.txt_details1.setText(activity.detail.getDescription());
			AsyncImageLoader loader = new AsyncImageLoader();
			SellFeiLeiXiangActivity.url_top = activity.detail.getLogo() == null ? null : activity.detail.getLogo().getUrl_location();
			show(loader, SellFeiLeiXiangActivity.url_top, activity.gallery);
			// 商品图片：小图排在下方，点开看大图
			List<FileList> pics = xiang.getPicurlList();
			activity.urlArray = new String[pics.size()];
			activity.picContainer.removeAllViews();
			int size = (int) (80 * activity.getResources().getDisplayMetrics().density);
			for (int i = 0; i < pics.size(); i++) {
				activity.urlArray[i] = pics.get(i).getBig();
				ImageView image = new ImageView(activity);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
				lp.setMargins(0, 0, size / 8, 0);
				image.setLayoutParams(lp);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setTag(i);
				image.setOnClickListener(activity);
				activity.picContainer.addView(image);
				show(loader, pics.get(i).getSmall(), image);
			}
		} catch (Exception e) {
			LogWriter.getInstance().printE("asp", "SellFeiLeiXiangActivityCallback -> onSuccess -> " + e);
			showNull("网络异常，请稍后重试");
		}
	}

	private static void show(AsyncImageLoader loader, String url, final ImageView image) {
		if (url == null || url.length() == 0) {
			return;
		}
		Drawable cached = loader.loadDrawable(url, new AsyncImageLoader.ImageCallback() {
			@Override
			public void imageLoaded(Drawable imageDrawable, String imageUrl) {
				if (imageDrawable != null) {
					image.setImageDrawable(imageDrawable);
				}
			}
		});
		if (cached != null) {
			image.setImageDrawable(cached);
		}
	}

	private void showNull(String text) {
		activity.ll_isNull.setVisibility(View.VISIBLE);
		activity.txt_isNull.setText(text);
	}
}
