/*
 * Declares a detail screen on BaseActivity that handles its own clicks and single taps on a
 * MatrixImageView. Pictures are shown in a GongDanViewPager with a page counter view and a
 * page-change listener. Product data is held in a GetSellProductDetail bean, and picture addresses
 * are held in urlArray and mris. As on the other screens, a class initializer hands GLibrary a
 * fixed string when the class loads.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.SellFenLeiAdapter;
import com.zenviren.jiankong_e.bean.sell.GetSellProductDetail;
import com.zenviren.jiankong_e.util.AsyncImageLoader;
import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.GongDanViewPager;
import com.zenviren.jiankong_e.view.ImageControl;
import com.gdog.GLibrary;
import com.tencent.android.tpush.XGPushManager;
import com.localalbum.widget.MatrixImageView;

import net.tsz.afinal.http.AjaxParams;

public class SellFeiLeiXiangActivity extends BaseActivity implements
		View.OnClickListener, MatrixImageView.OnSingleTapListener {
	ImageControl gallery;
	private RelativeLayout RL;
	private String urlString;
	private String id;
	private String nativeIp;
	/**
	 * Public and static, so every instance shares it and other classes in the app can read it; a
	 * value set once stays until it is reassigned or the process ends.
	 */
	public static String url_top;
	TextView phone;

	TextView price;
	private SellFenLeiAdapter adapter;
	TextView name;
	private ImageView iv_Call;

	private LinearLayout ovalLayout;

	TextView txt_details1;

	String[] urlArray;
	GetSellProductDetail detail;
	TextView txt_isNull;
	LinearLayout ll_isNull;
	private TextView title_text;
	View pagerContainer;
	GongDanViewPager viewpager;
	TextView mCountView;
	View editContainer;
	LinearLayout picContainer;

	private String[] mris = {
			"http://img.taopic.com/uploads/allimg/110102/292-1101020TZ751.jpg",
			"http://img.taopic.com/uploads/allimg/110102/292-1101020TZ751.jpg",
			"http://img.taopic.com/uploads/allimg/110102/292-1101020TZ751.jpg" };

	static {
		GLibrary.getLibrary().i1("MTI4Ng==");
	}

	@Override
	protected void onResume() {
		super.onResume();
		XGPushManager.onActivityStarted(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		XGPushManager.onActivityStoped(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sell_fenlei_xiang);
		sm.pushActivity(this);
		// 商品的id，由商品列表传入
		id = getIntent().getStringExtra("id");
		Button titleBack = (Button) findViewById(R.id.title_back);
		Button titleEdit = (Button) findViewById(R.id.title_edit);
		title_text = (TextView) findViewById(R.id.title_text);
		title_text.setText("商品详情");
		gallery = (ImageControl) findViewById(R.id.gallery);
		RL = (RelativeLayout) findViewById(R.id.RL);
		name = (TextView) findViewById(R.id.name);
		price = (TextView) findViewById(R.id.price);
		phone = (TextView) findViewById(R.id.phone);
		iv_Call = (ImageView) findViewById(R.id.iv_Call);
		txt_details1 = (TextView) findViewById(R.id.txt_details1);
		picContainer = (LinearLayout) findViewById(R.id.picContainer);
		txt_isNull = (TextView) findViewById(R.id.txt_isNull);
		ll_isNull = (LinearLayout) findViewById(R.id.ll_isNull);
		editContainer = findViewById(R.id.editContainer);
		pagerContainer = findViewById(R.id.pagerContainer);
		viewpager = (GongDanViewPager) findViewById(R.id.viewpager);
		mCountView = (TextView) findViewById(R.id.mCountView);
		ll_isNull.setVisibility(View.GONE);
		pagerContainer.setVisibility(View.GONE);
		viewpager.setOnPageChangeListener(pageChangeListener);
		titleBack.setOnClickListener(this);
		titleEdit.setOnClickListener(this);
		gallery.setOnClickListener(this);
		iv_Call.setOnClickListener(this);
		setData();
	}

	/**
	 * 获取商品详情
	 */
	private void setData() {
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		LogWriter.getInstance().printE("asp", "SellFeiLeiXiangActivity -> setDate -> " + params.getParamString());
		fh.post(HTTPUrl.getSellFenLeiXiang(), params, new SellFeiLeiXiangActivityCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_edit:
			finish();
			startActivity(new Intent(this, MainActivity.class));
			break;
		case R.id.iv_Call:// 拨打商品的电话
			if (detail != null && detail.getTelephone() != null) {
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detail.getTelephone())));
			}
			break;
		case R.id.gallery:
			showViewPager(0);
			break;
		default:// 商品图片，tag为它的序号
			if (v.getTag() instanceof Integer) {
				showViewPager((Integer) v.getTag());
			}
			break;
		}
	}

	/**
	 * 全屏显示商品图片，从第startIndex张开始
	 */
	private void showViewPager(int startIndex) {
		if (urlArray == null || urlArray.length == 0) {
			return;
		}
		final AsyncImageLoader loader = new AsyncImageLoader();
		viewpager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urlArray.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				final MatrixImageView image = new MatrixImageView(SellFeiLeiXiangActivity.this);
				image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				image.setOnSingleTapListener(SellFeiLeiXiangActivity.this);
				Drawable cached = loader.loadDrawable(urlArray[position], new AsyncImageLoader.ImageCallback() {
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
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		viewpager.setCurrentItem(startIndex);
		mCountView.setText((startIndex + 1) + "/" + urlArray.length);
		editContainer.setVisibility(View.GONE);
		pagerContainer.setVisibility(View.VISIBLE);
	}

	private void hideViewPager() {
		pagerContainer.setVisibility(View.GONE);
		editContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onSingleTap() {
		hideViewPager();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the full-screen pictures first, then the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && pagerContainer.getVisibility() == View.VISIBLE) {
			hideViewPager();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Set by a field initializer, so each instance gets its own listener at construction; being an
	 * anonymous inner class, it keeps a reference to its enclosing activity.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			mCountView.setText((position + 1) + "/" + urlArray.length);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};
}
