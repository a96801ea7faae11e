/*
 * Call log kept as one JSON array string under "rizhi" in the "menjin_rizhi" preferences, newest
 * entry first. addRecord puts a new unanswered entry at the front, setState changes the state of
 * the front entry, and clear removes the key. Each reads and writes the stored string itself, so
 * any Context can call them. setData reloads the list in onResume and after a clear, showing the
 * name and "time  state" in two-line rows.
 */
package com.zenviren.jiankong_e;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HomeMenjinRizhiActivity extends BaseActivity {
	static {
		GLibrary.getLibrary().i1("MTI2OQ==");
	}

	private ListView lv_rizhi;
	private TextView txt_isNull;

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here shows records added while this screen was in the background.
		setData();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogWriter.getInstance().print("HomeMenjinRizhiActivity -> onCreate");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_menjin_rizhi);
		sm.pushActivity(this);
		((TextView) findViewById(R.id.title_text)).setText("呼叫记录");
		lv_rizhi = (ListView) findViewById(R.id.lv_rizhi);
		txt_isNull = (TextView) findViewById(R.id.txt_isNull);
		((Button) findViewById(R.id.title_back)).setOnClickListener(new HomeMenjinRizhiBackListener(this));
		((Button) findViewById(R.id.title_edit)).setOnClickListener(new HomeMenjinRizhiMainPageListener(this));
		findViewById(R.id.bottom_clear).setOnClickListener(new HomeMenjinRizhiClearListener(this));
	}

	/**
	 * 门口机呼叫记录，最新的在前
	 */
	void setData() {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		JSONArray records = getRecords(this);
		for (int i = 0; i < records.length(); i++) {
			JSONObject record = records.optJSONObject(i);
			Map<String, String> map = new HashMap<String, String>();
			map.put("name", record.optString("name"));
			map.put("info", record.optString("time") + "  " + record.optString("state"));
			list.add(map);
		}
		lv_rizhi.setAdapter(new SimpleAdapter(this, list, android.R.layout.simple_list_item_2,
				new String[] { "name", "info" }, new int[] { android.R.id.text1, android.R.id.text2 }));
		// An empty log hides the list and shows the empty-state text.
		lv_rizhi.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
		txt_isNull.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
	}

	private static JSONArray getRecords(Context context) {
		// A missing key reads as "[]" and a corrupt string as an empty array, so callers never see
		// a parse error.
		String s = context.getSharedPreferences("menjin_rizhi", MODE_PRIVATE).getString("rizhi", "[]");
		try {
			return new JSONArray(s);
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

	/**
	 * 记下一次门口机呼叫（未接听）
	 */
	public static void addRecord(Context context, String name) {
		JSONArray records = getRecords(context);
		// A new array is built with the new entry first and the old entries after it in order, so
		// [A, B] becomes [new, A, B]; the log has no size limit.
		JSONArray out = new JSONArray();
		try {
			JSONObject record = new JSONObject();
			record.put("name", name == null ? "" : name.trim());
			record.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
			record.put("state", "未接听");
			out.put(record);
			for (int i = 0; i < records.length(); i++) {
				out.put(records.get(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		context.getSharedPreferences("menjin_rizhi", MODE_PRIVATE).edit().putString("rizhi", out.toString()).commit();
	}

	/**
	 * 最近一次呼叫的结果：已接听、已拒接
	 */
	public static void setState(Context context, String state) {
		JSONArray records = getRecords(context);
		// Only the newest entry is changed; on an empty log the state is dropped.
		if (records.length() > 0) {
			try {
				records.getJSONObject(0).put("state", state);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			context.getSharedPreferences("menjin_rizhi", MODE_PRIVATE).edit().putString("rizhi", records.toString()).commit();
		}
	}

	/**
	 * 清空记录
	 */
	static void clear(Context context) {
		// After removal, getRecords falls back to "[]".
		context.getSharedPreferences("menjin_rizhi", MODE_PRIVATE).edit().remove("rizhi").commit();
	}
}
