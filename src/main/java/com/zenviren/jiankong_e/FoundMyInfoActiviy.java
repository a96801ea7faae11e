/*
 * Lets the user pick one host from a list handed over in the launching intent and make it the
 * current one. onCreate builds the views, then setData fills the list. A tap opens a confirmation
 * dialog whose positive button, through FoundMyInfoSwitchHostListener, calls switchHost with the
 * tapped position. Switching writes the host's serial to Session and to the static ConstantUtil
 * fields, then closes the screen.
 */
package com.zenviren.jiankong_e;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Session;
import com.zenviren.jiankong_e.util.Utils;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

import java.util.ArrayList;

public class FoundMyInfoActiviy extends BaseActivity implements AdapterView.OnItemClickListener , View.OnClickListener
{
	
	private ListView lv;
	private Context mContext;
	/**
	 * Hosts in display order: list row N maps to info.get(N), which is why names is built by
	 * walking this list in the same order.
	 */
	private ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> info;

	static {
		GLibrary.getLibrary().i1("MTI2MQ==");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LogWriter.getInstance().print("FoundMyInfoActiviy -> onCreate");
		setContentView(R.layout.found_my_info);
		sm.pushActivity(this);
		mContext = this;
		initView();
		setData();
	}
	
	private void initView() 
	{
		((TextView) findViewById(R.id.title_text)).setText("切换小区");
		findViewById(R.id.title_back).setOnClickListener(this);
		findViewById(R.id.title_edit).setOnClickListener(this);
		lv = (ListView) findViewById(R.id.lv_info);
		lv.setOnItemClickListener(this);
	}
	
	@SuppressWarnings("unchecked")
	private void setData() 
	{
		// MainActivity 传来的主机列表
		info = (ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>) getIntent().getSerializableExtra("info");
		// A missing extra becomes an empty list so the loop below and later lookups still work;
		// the list then shows no rows.
		if (info == null) 
		{
			info = new ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp>();
		}
		ArrayList<String> names = new ArrayList<String>();
		for (FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp rsp : info) 
		{
			names.add(rsp.getInfo());
		}
		lv.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, names));
	}

	/** 切换到第 position 个主机（确认框的确定） */
	void switchHost(int position) 
	{
		FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp rsp = info.get(position);
		LogWriter.getInstance().print("FoundMyInfoActiviy -> switchHost -> " + rsp.getSn());
		// Both the stored session serial and the in-memory ConstantUtil values are updated, so
		// code reading either one sees the new host.
		Session.setSn(mContext, rsp.getSn());
		ConstantUtil.sn = rsp.getSn();
		ConstantUtil.ip = rsp.getIp();
		Utils.makeText(mContext, "已切换到" + rsp.getInfo());
		finish();
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, View view,final int position, long id) 
	{
		new AlertDialog.Builder(mContext).setTitle("提示").setMessage("确定切换到" + info.get(position).getInfo() + "？")
				.setPositiveButton("确定", new FoundMyInfoSwitchHostListener(this, position))
				.setNegativeButton("取消", new FoundMyInfoCancelListener(this)).show();
	}

	/**
	 * Both title buttons share this listener, and either one just closes the screen.
	 */
	@Override
	public void onClick(View v) 
	{
		// 返回、首页：回到主页面
		finish();
	}
}
