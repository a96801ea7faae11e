/*
 * Keeps, per instance, a map from string keys to soft-referenced bitmaps, and defines
 * ImageCallBack, through which a bitmap is handed over together with the ImageView it belongs to.
 */
package com.zenviren.jiankong_e.util.ImageCache;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.gdog.GLibrary;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 异步加载图片
 */
public class AsyncBitmapLoader {
	static {
		GLibrary.getLibrary().i1("NTIz");
	}

	/** 保存图片，建议最好用LruCache<String, SoftReference<Bitmap>> */
	private HashMap<String, SoftReference<Bitmap>> imageCache = null;

	public AsyncBitmapLoader() {
		// Each loader starts with its own empty map, so separate instances share no cached
		// bitmaps.
		imageCache = new HashMap<String, SoftReference<Bitmap>>();
	}

	/**
	 * 异步加载图片
	 * 
	 * @param imageURL
	 *            图片url
	 * @param imageCallBack
	 *            回调接口
	 * @return 返回内存中缓存的图片，第一次加载返回null
	 */
	public Bitmap loadBitmap(final String imageURL,

	ImageCallBack imageCallBack) {
		return null;

	}

	public static interface ImageCallBack {

		public void imageLoad(ImageView imageView, Bitmap bitmap);
	}

}
