/*
 * Extends ProgressDialog. The three-argument constructor keeps the given context, tip text and
 * resource id, and makes the dialog cancel on a touch outside it. The constructor that takes an
 * AttributeSet passes only the context to ProgressDialog.
 */
package com.zenviren.jiankong_e.running;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.gdog.GLibrary;

public class CustomProgressDialog extends ProgressDialog {
	private Context mContext;
	private ImageView mImageView;
	private String mLoadingTip;
	private int mResid;
	private TextView mLoadingTv;
	private AnimationDrawable mAnimation;
	/**
	 * Starts at 0 for each new dialog.
	 */
	private int count = 0;
	private String oldLoadingTip;

	static {
		GLibrary.getLibrary().i1("NDAw");
	}

	/**
	 * This constructor ignores the attribute set and leaves context, tip text and resource id
	 * unset.
	 */
	public CustomProgressDialog(Context context, AttributeSet attributeSet) {
		super(context);
	}

	public CustomProgressDialog(Context context, String content, int id) {
		// Only the context reaches ProgressDialog; the tip text and id stay in this class's
		// fields.
		super(context);
		this.mContext = context;
		this.mLoadingTip = content;
		this.mResid = id;
		// A touch outside the dialog cancels it.
		setCanceledOnTouchOutside(true);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}

	private void initData() {}

	public void setContent(String str) {}

	private void initView() {}

}
