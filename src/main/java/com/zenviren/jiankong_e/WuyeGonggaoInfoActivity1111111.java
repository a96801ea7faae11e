/*
 * Shows one notice fetched from the server: its title and time, a list adapter built from its
 * description and comments, and a box for adding a comment. setData creates the adapter.
 * addComment posts a comment and, on success, calls getComment, which reloads the comments into
 * that adapter. Each request sends the id with the trimmed static sn. Parse errors inside
 * onSuccess are passed to onFailure.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviren.jiankong_e.adapter.NoticeCommentAdapter;
import com.zenviren.jiankong_e.bean.wuye.Comment;
import com.zenviren.jiankong_e.bean.wuye.GetGongGaoPostContent;
import com.zenviren.jiankong_e.bean.wuye.GetGongGaoPostDetail;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.GsonTools;
import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.tencent.android.tpush.XGPushManager;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

/**
 * 物业公告详情 (started from WuyeGonggaoListActivity with extra "id"): the notice, its comments, and
 * a new comment.
 */
public class WuyeGonggaoInfoActivity1111111 extends BaseActivity implements View.OnClickListener {
	private String id;
	private TextView tv_header;
	private TextView tv_time;
	ListView lv_comment;
	private EditText et_comment;
	/**
	 * Exists only after setData succeeds; the comment refresh updates this instance.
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
		LogWriter.getInstance().print("WuyeGonggaoInfoActivity1111111 -> onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Uses the same layout as the repair-request detail screen, but this screen fills no photo
		// row.
		setContentView(R.layout.wuye_info);
		sm.pushActivity(this);
		id = getIntent().getStringExtra("id");
		((TextView) findViewById(R.id.title_text)).setText("公告详情");
		findViewById(R.id.title_back).setOnClickListener(this);
		findViewById(R.id.title_edit).setOnClickListener(this);
		tv_header = (TextView) findViewById(R.id.tv_header);
		tv_time = (TextView) findViewById(R.id.tv_time);
		lv_comment = (ListView) findViewById(R.id.lv_comment);
		et_comment = (EditText) findViewById(R.id.et_comment);
		findViewById(R.id.btn_comment).setOnClickListener(this);
		setData();
	}

	/**
	 * 公告内容和评论
	 */
	private void setData() {
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("sn", ConstantUtil.sn.trim());
		fh.post(HTTPUrl.getWuYeGongGaoXiang(), params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				try {
					// The notice body sits under postcontent in the parsed response. Any exception
					// here, including a failed cast of t, goes to onFailure below.
					GetGongGaoPostContent post = GsonTools.getBean(new JSONObject((String) t), GetGongGaoPostDetail.class).getPostcontent();
					tv_header.setText(post.getHeader());
					// Only the add time is shown here, with no author, unlike the repair-request
					// screen.
					tv_time.setText(post.getAddtime());
					adapter = new NoticeCommentAdapter(WuyeGonggaoInfoActivity1111111.this, post.getDescription(), post.getCommentList());
					lv_comment.setAdapter(adapter);
				} catch (Exception e) {
					onFailure(e, 0, e.getMessage());
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				LogWriter.getInstance().printE("asp", "WuyeGonggaoInfoActivity1111111 -> setData -> onFailure " + errorNo + " " + strMsg);
				// The failure text goes into the title view, which is the visible sign that the
				// load failed.
				tv_header.setText("网络异常，请稍后重试");
			}
		});
	}

	/**
	 * 评论列表
	 */
	private void getComment() {
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		// Page 1 with up to 100 entries, so at most the first 100 comments are loaded.
		params.put("page_size", "100");
		params.put("page_num", "1");
		params.put("sn", ConstantUtil.sn.trim());
		fh.post(HTTPUrl.getWuYeGongGaoComment(), params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				try {
					Comment comment = GsonTools.getBean(new JSONObject((String) t), Comment.class);
					// Replaces the comments in the adapter made by setData and redraws the list.
					adapter.setList(comment.getCommentList());
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					onFailure(e, 0, e.getMessage());
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Utils.makeText(WuyeGonggaoInfoActivity1111111.this, "网络异常，请稍后重试");
			}
		});
	}

	/**
	 * 发表评论，成功后刷新评论列表
	 */
	private void addComment() {
		// Blank or whitespace-only input stops here with a toast, before any request.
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
		fh.post(HTTPUrl.getWuYeGongGaoAddComment(), params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				try {
					// Success means only that parsing did not throw; then the input is cleared and
					// the list reloaded.
					GsonTools.getBean(new JSONObject((String) t), Object.class);
					et_comment.setText("");
					Utils.makeText(WuyeGonggaoInfoActivity1111111.this, "评论成功");
					getComment();
				} catch (Exception e) {
					onFailure(e, 0, e.getMessage());
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Utils.makeText(WuyeGonggaoInfoActivity1111111.this, "评论失败，请稍后重试");
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_edit:
			// Finishes this screen and opens MainActivity.
			finish();
			startActivity(new Intent(this, MainActivity.class));
			break;
		case R.id.btn_comment:
			addComment();
			break;
		}
	}
}
