package com.zenviren.jiankong_e;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenviren.jiankong_e.bean.FoundMyInfoServerRsp;
import com.zenviren.jiankong_e.view.BaseActivity;
import com.gdog.GLibrary;

import java.util.ArrayList;

/**
 * Handles both taps on list rows and clicks on its own views.
 */
public class FoundMyInfoActiviy extends BaseActivity implements AdapterView.OnItemClickListener , View.OnClickListener
{
	
	private ListView lv;
	private Context mContext;
	private ArrayList<FoundMyInfoServerRsp.FoundMyInfoServerInfoRsp> info;

	static {
		// Runs once when the class is first loaded, before any instance is created.
		GLibrary.getLibrary().i1("MTI2MQ==");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	}
	
	private void initView() 
	{
	}
	
	private void setData() 
	{
	}
	
	/**
	 * parent and position are final so anonymous dialog listeners can capture them.
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, View view,final int position, long id) 
	{
	}

	@Override
	public void onClick(View v) 
	{
	}
}
