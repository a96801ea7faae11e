/*
 * Decides from the version reply whether to reuse the saved ads. Loading saved images happens on a
 * new thread, which then posts startGallery back through the activity's handler.
 */
package com.zenviren.jiankong_e;

import android.content.Context;

import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONObject;

/**
 * 广告文件版本的回调（HomeActivity.setDate）：版本未变且有保存的图片时显示保存的图片，
 * 版本变了就重新取广告，取不到版本时显示保存的图片。
 */
class HomeActivityAdVersionCallback extends AjaxCallBack<Object>
{
	final HomeActivity outer;

	static {
		GLibrary.getLibrary().i1("MTI2Mg==");
	}

	HomeActivityAdVersionCallback(HomeActivity outer)
	{
		super();
		this.outer = outer;
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) 
	{
		LogWriter.getInstance().printE("HomeActivity", "getDuanKou -> onFailure -> " + strMsg);
		new HomeActivityNoVersionAdLoader(this).start();
	}

	@Override
	public void onSuccess(Object t)
	{
		// Stays "0" when the reply cannot be parsed. It is then compared with the stored value,
		// which is "" if none was ever saved.
		String versions = "0";
		try
		{
			JSONObject info = new JSONObject((String) t).getJSONObject("error").getJSONObject("info");
			versions = info.getString("versions");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		LogWriter.getInstance().print("HomeActivity -> getDuanKou -> versions:" + versions);
		String oldVersions = outer.getSharedPreferences("guanggao", Context.MODE_PRIVATE).getString("versions", "");
		// Kept on the activity so that the list callback stores it only after all downloads
		// finish.
		outer.setVersions(versions);
		// list() gives null when the directory is missing. Both null and an empty array force a
		// new fetch.
		String[] files = outer.getAdDir().list();
		if (versions.equals(oldVersions) && files != null && files.length > 0)
		{
			new HomeActivityKeptAdLoader(this).start();
		}
		else
		{
			outer.getGuanggaoHandler().sendEmptyMessage(0);
		}
	}

}
