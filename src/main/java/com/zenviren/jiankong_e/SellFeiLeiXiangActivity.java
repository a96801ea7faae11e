/*
 * Declares a detail screen on BaseActivity that handles its own clicks and single taps on a
 * MatrixImageView. Pictures are shown in a GongDanViewPager with a page counter view and a
 * page-change listener. Product data is held in a GetSellProductDetail bean, and picture addresses
 * are held in urlArray and mris. As on the other screens, a class initializer hands GLibrary a
 * fixed string when the class loads.
 */
package com.zenviren.jiankong_e;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.SellFenLeiAdapter;
import com.zenviren.jiankong_e.bean.sell.GetSellProductDetail;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.GongDanViewPager;
import com.zenviren.jiankong_e.view.ImageControl;
import com.gdog.GLibrary;
import com.localalbum.widget.MatrixImageView;

public class SellFeiLeiXiangActivity extends BaseActivity implements
		View.OnClickListener, MatrixImageView.OnSingleTapListener {
	private ImageControl gallery;
	private RelativeLayout RL;
	private String urlString;
	private String id;
	private String nativeIp;
	/**
	 * Public and static, so every instance shares it and other classes in the app can read it; a
	 * value set once stays until it is reassigned or the process ends.
	 */
	public static String url_top;
	private TextView phone;

	private TextView price;
	private SellFenLeiAdapter adapter;
	private TextView name;
	private ImageView iv_Call;

	private LinearLayout ovalLayout;

	private TextView txt_details1;

	String[] urlArray;
	private GetSellProductDetail detail;
	private TextView txt_isNull;
	private LinearLayout ll_isNull;
	private TextView title_text;
	View pagerContainer;
	GongDanViewPager viewpager;
	TextView mCountView;
	View editContainer;
	private LinearLayout picContainer;

	private String[] mris = {
			"http://img.taopic.com/uploads/allimg/110102/292-1101020TZ751.jpg",
			"http://img.taopic.com/uploads/allimg/110102/292-1101020TZ751.jpg",
			"http://img.taopic.com/uploads/allimg/110102/292-1101020TZ751.jpg" };

	static {
		GLibrary.getLibrary().i1("MTI4Ng==");
	}

	@Override
	protected void onResume() {
	}

	@Override
	protected void onPause() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	private void setDate() {
	}

	@Override
	public void onClick(View v) {
	}

	private void showViewPager(int startIndex) {
	}

	private void hideViewPager() {
	}

	@Override
	public void onSingleTap() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Always returns false, so no key is ever reported as consumed, and the superclass
		// onKeyDown is never called from here.
		return false;
	}

	/**
	 * Set by a field initializer, so each instance gets its own listener at construction; being an
	 * anonymous inner class, it keeps a reference to its enclosing activity.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};
}
