/*
 * Shows the items of one month's property bill. onCreate reads the "id" extra as the bill title,
 * finds the list and three total views, and only then calls setData. setData posts the title and
 * the trimmed sn to the bill-detail URL. On success it parses the reply with GsonTools.getBean,
 * turns each check form into a row map shown through SimpleAdapter, and fills the sum, debt and
 * over texts. A parse error goes to the same onFailure as a network error, which logs and shows a
 * toast.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zenviren.jiankong_e.bean.wuye.GetZhangDanBeanXiang;
import com.zenviren.jiankong_e.bean.wuye.GetZhangDanFormXiang;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.GsonTools;
import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONObject;

/**
 * 物业账单详情 (started from WuyeZhangdanListActivity with extra "id", the bill's month): its items,
 * the sum, what is owed (debt) and what is over (over).
 */
public class WuyeZhangDan1InfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Holds the "id" extra; it is both the header text and the "title" request parameter, so a
	 * missing extra shows "null账单".
	 */
	private String title;
	ListView lv_zhangdan;
	private TextView tv_sum;
	private TextView tv_debt;
	private TextView tv_over;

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
		LogWriter.getInstance().print("WuyeZhangDan1InfoActivity -> onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wuye_zhangdan_info);
		sm.pushActivity(this);
		title = getIntent().getStringExtra("id");
		((TextView) findViewById(R.id.title_text)).setText(title + "账单");
		findViewById(R.id.title_back).setOnClickListener(this);
		findViewById(R.id.title_edit).setOnClickListener(this);
		lv_zhangdan = (ListView) findViewById(R.id.lv_zhangdan);
		tv_sum = (TextView) findViewById(R.id.tv_sum);
		tv_debt = (TextView) findViewById(R.id.tv_debt);
		tv_over = (TextView) findViewById(R.id.tv_over);
		// Must run after the views are found, since the callback writes into lv_zhangdan and the
		// three total views.
		setData();
	}

	private void setData() {
		AjaxParams params = new AjaxParams();
		params.put("title", title);
		// ConstantUtil.sn must be set before this screen opens; trim() on a null sn throws out of
		// onCreate before any request is made.
		params.put("sn", ConstantUtil.sn.trim());
		fh.post(HTTPUrl.getWuYeZhangDanXiang(), params, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				try {
					// getBean throws JSONException when the reply has no error.info; the catch
					// below turns that into the same failure toast.
					GetZhangDanBeanXiang bean = GsonTools.getBean(new JSONObject((String) t), GetZhangDanBeanXiang.class);
					List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
					// A reply whose checkForm is null throws here, and the catch reports it as a
					// failure.
					for (GetZhangDanFormXiang form : bean.getCheckForm()) {
						Map<String, String> row = new HashMap<String, String>();
						// For example, type "水费" with balance "35.5" gives "水费  35.5元".
						row.put("title", form.getType() + "  " + form.getBalance() + "元");
						// Only the exact string "1" counts as paid; null or any other value shows
						// 未缴.
						row.put("time", "1".equals(form.getIspayed()) ? "已缴" : "未缴");
						// A null reason is left out entirely rather than printed as "null".
						row.put("content", form.getNumber() + "  " + form.getAddtime() + (form.getReason() == null ? "" : "  " + form.getReason()));
						rows.add(row);
					}
					// The key array and the id array pair up by index: title into tv_title, time
					// into tv_time, content into tv_content.
					lv_zhangdan.setAdapter(new SimpleAdapter(WuyeZhangDan1InfoActivity.this, rows, R.layout.wuye_list_item,
							new String[] {"title", "time", "content"}, new int[] {R.id.tv_title, R.id.tv_time, R.id.tv_content}));
					tv_sum.setText("合计：" + bean.getSum());
					tv_debt.setText("欠费：" + bean.getDebt());
					tv_over.setText("结余：" + bean.getOver());
				} catch (Exception e) {
					// errorNo 0 marks a parse error in the log, as opposed to a code from the HTTP
					// layer.
					onFailure(e, 0, e.getMessage());
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				LogWriter.getInstance().printE("asp", "WuyeZhangDan1InfoActivity -> setData -> onFailure " + errorNo + " " + strMsg);
				Utils.makeText(WuyeZhangDan1InfoActivity.this, "网络异常，请稍后重试");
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
			// finish() only schedules the close, so the following startActivity still runs from
			// this activity.
			finish();
			startActivity(new Intent(this, MainActivity.class));
			break;
		}
	}
}
