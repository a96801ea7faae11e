/*
 * Builds a repair request from a title, a description, one of three types and any number of
 * gallery pictures, then submits it to the server. Each picked picture is copied into the cache
 * directory and recorded in files. submit posts files with the text fields from a background
 * thread. The submit button stays disabled until onSubmitted, back on the UI thread, re-enables it
 * and then either reports failure or flags the list for reload and closes.
 */
package com.zenviren.jiankong_e;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenviren.jiankong_e.util.GsonTools;
import com.zenviren.jiankong_e.util.HttpRequest;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新增物业工单 (started from WuyeGongdanListActivity with extras "Url" the server, "SN" the host):
 * header, type, description and photos go to the server in one multipart POST; the list reloads
 * when it is shown again (WuyeGongdanListActivity.isadd).
 */
public class WuyeAddGongdanActivity extends BaseActivity implements View.OnClickListener {
	private static final int PICK_PICTURE = 1;
	private static final String[] TYPES = {"水电维修", "门窗维修", "公共设施"};
	private String Url;
	private String SN;
	private EditText et_header;
	private EditText et_description;
	private Spinner spinner_type;
	private LinearLayout ll_pics;
	/**
	 * Insertion-ordered, so pictures keep the order they were picked. Keys run file0, file1 and so
	 * on, matching the cache file numbering.
	 */
	private Map<String, File> files = new LinkedHashMap<String, File>();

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
		LogWriter.getInstance().print("WuyeAddGongdanActivity -> onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wuye_add_gongdan);
		sm.pushActivity(this);
		Url = getIntent().getStringExtra("Url");
		SN = getIntent().getStringExtra("SN");
		((TextView) findViewById(R.id.title_text)).setText("我要报修");
		findViewById(R.id.title_back).setOnClickListener(this);
		findViewById(R.id.title_edit).setOnClickListener(this);
		findViewById(R.id.btn_pic).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		et_header = (EditText) findViewById(R.id.et_header);
		et_description = (EditText) findViewById(R.id.et_description);
		ll_pics = (LinearLayout) findViewById(R.id.ll_pics);
		spinner_type = (Spinner) findViewById(R.id.spinner_type);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TYPES);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_type.setAdapter(adapter);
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
		case R.id.btn_pic:
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE);
			break;
		case R.id.btn_submit:
			submit();
			break;
		}
	}

	/**
	 * 选中的图片复制到缓存目录，显示缩略图
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		try {
			// Named by the current count: with two pictures already kept, the next is
			// gongdan_2.jpg under key file2. A failed copy adds no entry, so the next pick reuses
			// the same name.
			File file = new File(getCacheDir(), "gongdan_" + files.size() + ".jpg");
			InputStream in = getContentResolver().openInputStream(data.getData());
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			out.close();
			in.close();
			files.put("file" + files.size(), file);
			ImageView iv = new ImageView(this);
			// 80 dp converted to pixels: at density 2.0 each thumbnail is 160 px square.
			int size = (int) (80 * getResources().getDisplayMetrics().density);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(0, 0, 8, 0);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			iv.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			// Inserted before the last child so that child stays at the end of the row. With an
			// empty row the index is -1, which appends.
			ll_pics.addView(iv, ll_pics.getChildCount() - 1, lp);
		} catch (Exception e) {
			LogWriter.getInstance().printE("asp", "WuyeAddGongdanActivity -> onActivityResult -> " + e);
			Utils.makeText(this, "图片读取失败");
		}
	}

	/**
	 * 提交工单
	 */
	private void submit() {
		String header = et_header.getText().toString().trim();
		if (header.equals("")) {
			Utils.makeText(this, "请输入标题");
			return;
		}
		Utils.getHideKeyBoard(this, et_description);
		final Map<String, String> params = new HashMap<String, String>();
		// A missing SN extra is sent as an empty string instead of failing.
		params.put("sn", SN == null ? "" : SN.trim());
		params.put("header", header);
		params.put("description", et_description.getText().toString().trim());
		params.put("type", (String) spinner_type.getSelectedItem());
		// Disabled until onSubmitted, so a second tap cannot send the same request while the first
		// is in flight.
		findViewById(R.id.btn_submit).setEnabled(false);
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = null;
				try {
					// Url is joined directly with the path, so the extra must carry its own
					// trailing separator. Any exception leaves result null.
					result = HttpRequest.post(Url + "Service/ajaxNewServiceForm", params, files);
				} catch (Exception e) {
					LogWriter.getInstance().printE("asp", "WuyeAddGongdanActivity -> submit -> " + e);
				}
				final String json = result;
				// Views may only be touched on the UI thread, so the result is handed back there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onSubmitted(json);
					}
				});
			}
		}).start();
	}

	private void onSubmitted(String json) {
		findViewById(R.id.btn_submit).setEnabled(true);
		try {
			// The parsed value is discarded; only whether parsing throws matters. A null result
			// from a failed post also throws here and takes the failure branch.
			GsonTools.getBean(new JSONObject(json), Object.class);
		} catch (Exception e) {
			Utils.makeText(this, "提交失败，请稍后重试");
			return;
		}
		Utils.makeText(this, "提交成功");
		// Static flag read by the list screen; it is set only on success.
		WuyeGongdanListActivity.isadd = true;
		finish();
	}
}
