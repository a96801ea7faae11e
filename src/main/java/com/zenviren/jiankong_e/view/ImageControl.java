/*
 * ImageView subclass that adds only the ICustomMethod callback interface, which takes a Boolean
 * status; both constructors forward unchanged to ImageView.
 */
package com.zenviren.jiankong_e.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 可缩放的图片控件
 */
public class ImageControl extends ImageView {

	/**
	 * 缩放状态回调
	 */
	public interface ICustomMethod {
		public void customMethod(Boolean currentStatus);
	}

	public ImageControl(Context context) {
		super(context);
	}

	public ImageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
