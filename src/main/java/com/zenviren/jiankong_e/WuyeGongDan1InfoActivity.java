/*
 * Shows one repair request fetched from the server: its title, its author and time, a row of photo
 * thumbnails, and a list adapter built from its description and comments. onCreate reads the id
 * and calls setData, which creates the adapter. addComment posts a new comment and, on success,
 * calls getComment, which swaps fresh comments into that adapter. Every request sends the id with
 * the trimmed static sn. Parse errors inside onSuccess are passed to the same callback's
 * onFailure, so malformed data ends like a network error.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.NoticeCommentAdapter;
import com.zenviren.jiankong_e.bean.FileList;
import com.zenviren.jiankong_e.bean.wuye.Comment;
import com.zenviren.jiankong_e.bean.wuye.GetServiceBeanDetails;
import com.zenviren.jiankong_e.bean.wuye.GetServiceFormDetails;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.GsonTools;
import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.ImageLoadManager;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.zenviren.jiankong_e.view.GongDanImageShower;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

/**
 * 物业工单详情 (started from WuyeGongdanListActivity with extras "id", "isNative", "nativeIp"): the
 * order, its photos (a tap opens GongDanImageShower), its comments, and a new comment.
 */
public class WuyeGongDan1InfoActivity extends BaseActivity implements View.OnClickListener {
	private String id;
	private boolean isNative;
	private String nativeIp;
	private TextView tv_header;
	private TextView tv_time;
	LinearLayout ll_pics;
	ListView lv_comment;
	private EditText et_comment;
	/**
	 * Created only when setData succeeds. getComment updates this instance, so a comment refresh
	 * assumes the detail load has finished.
	 */
	NoticeCommentAdapter adapter;

	@Override
	protected void onResume() {
		super.onResume();
		XGPushManager.onActivityStarted(this); // 统计应用
	}

	@Override
	protected void onPause() {
		super.onPause();
		XGPushManager.onActivityStoped(this); //统计应用
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wuye_info);
		sm.pushActivity(this);
		id = getIntent().getStringExtra("id");
		isNative = getIntent().getBooleanExtra("isNative", false);
		nativeIp = getIntent().getStringExtra("nativeIp");
		LogWriter.getInstance().print("WuyeGongDan1InfoActivity -> onCreate -> " + id + " isNative=" + isNative + " nativeIp=" + nativeIp);
		((TextView) findViewById(R.id.title_text)).setText("工单详情");
		findViewById(R.id.title_back).setOnClickListener(this);
		findViewById(R.id.title_edit).setOnClickListener(this);
		tv_header = (TextView) findViewById(R.id.tv_header);
		tv_time = (TextView) findViewById(R.id.tv_time);
		ll_pics = (LinearLayout) findViewById(R.id.ll_pics);
		lv_comment = (ListView) findViewById(R.id.lv_comment);
		et_comment = (EditText) findViewById(R.id.et_comment);
		findViewById(R.id.btn_comment).setOnClickListener(this);
		setData();
	}

	/**
	 * 工单内容、图片和评论
	 */
	private void setData() {
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("sn", ConstantUtil.sn.trim());
		fh.post(HTTPUrl.getWuYeFuWuXiang(), params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				try {
					GetServiceFormDetails form = GsonTools.getBean(new JSONObject((String) t), GetServiceBeanDetails.class).getServiceForm();
					tv_header.setText(form.getHeader());
					// Author and add time share one line, separated by two spaces.
					tv_time.setText(form.getAdduser() + "  " + form.getAddtime());
					setPics(form.getFileList());
					adapter = new NoticeCommentAdapter(WuyeGongDan1InfoActivity.this, form.getDescription(), form.getCommentList());
					lv_comment.setAdapter(adapter);
				} catch (Exception e) {
					// A parse or cast error ends the same way as a network failure: the error text
					// shows in the title view.
					onFailure(e, 0, e.getMessage());
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				LogWriter.getInstance().printE("asp", "WuyeGongDan1InfoActivity -> setData -> onFailure " + errorNo + " " + strMsg);
				tv_header.setText("网络异常，请稍后重试");
			}
		});
	}

	/**
	 * 工单图片：小图一行，点击看大图
	 */
	private void setPics(List<FileList> fileList) {
		// Cleared first, so a repeated call replaces the row instead of adding to it. A null list
		// leaves the row empty.
		ll_pics.removeAllViews();
		if (fileList == null) {
			return;
		}
		// One array of full-size URLs is shared by every thumbnail's click handler. Tapping the
		// second of three thumbnails sends all three URLs with position 1.
		final String[] urls = new String[fileList.size()];
		int size = (int) (80 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < fileList.size(); i++) {
			urls[i] = fileList.get(i).getBig();
			final ImageView iv = new ImageView(this);
			// Final locals give each loop pass its own values for the click handler and loader
			// thread to capture.
			final String small = fileList.get(i).getSmall();
			final int position = i;
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(8, 8, 0, 8);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The colour background shows while the small image loads in the thread below.
			iv.setBackgroundResource(R.color.huicolor);
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(WuyeGongDan1InfoActivity.this, GongDanImageShower.class);
					intent.putExtra("urls", urls);
					intent.putExtra("position", position);
					startActivity(intent);
				}
			});
			ll_pics.addView(iv, lp);
			// One new thread per thumbnail loads the small picture into its view, off the UI
			// thread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ImageLoadManager.getLoaderInstance().displayNormalImg(small, iv, position);
				}
			}).start();
		}
	}

	/**
	 * 评论列表
	 */
	private void getComment() {
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		// Requests page 1 with up to 100 entries, so at most the first 100 comments are shown.
		params.put("page_size", "100");
		params.put("page_num", "1");
		params.put("sn", ConstantUtil.sn.trim());
		fh.post(HTTPUrl.getWuYeFuWuComment(), params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				try {
					Comment comment = GsonTools.getBean(new JSONObject((String) t), Comment.class);
					// Swaps the new comments into the existing adapter and redraws the list.
					adapter.setList(comment.getCommentList());
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					onFailure(e, 0, e.getMessage());
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Utils.makeText(WuyeGongDan1InfoActivity.this, "网络异常，请稍后重试");
			}
		});
	}

	/**
	 * 发表评论，成功后刷新评论列表
	 */
	private void addComment() {
		// Blank or whitespace-only input is rejected before any request is made.
		String content = et_comment.getText().toString().trim();
		if (content.equals("")) {
			Utils.makeText(this, "评论内容不能为空");
			return;
		}
		Utils.getHideKeyBoard(this, et_comment);
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("content", content);
		params.put("sn", ConstantUtil.sn.trim());
		fh.post(HTTPUrl.getWuYeFuWuAddComment(), params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				try {
					GsonTools.getBean(new JSONObject((String) t), Object.class);
					// The input is cleared and the comments reloaded only after the response
					// parsed without an exception.
					et_comment.setText("");
					Utils.makeText(WuyeGongDan1InfoActivity.this, "评论成功");
					getComment();
				} catch (Exception e) {
					onFailure(e, 0, e.getMessage());
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Utils.makeText(WuyeGongDan1InfoActivity.this, "评论失败，请稍后重试");
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		// Closes this screen and opens MainActivity.
		case R.id.title_edit:
			finish();
			startActivity(new Intent(this, MainActivity.class));
			break;
		case R.id.btn_comment:
			addComment();
			break;
		}
	}
}
