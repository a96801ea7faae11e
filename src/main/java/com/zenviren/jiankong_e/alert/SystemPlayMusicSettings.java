/*
 * Reads the stored sound setting of each alert kind. Every public getter passes its own fixed key
 * to getMusic, so each kind is stored separately.
 */
package com.zenviren.jiankong_e.alert;

import android.content.Context;

/**
 * The sound setting of each alert kind, kept in the preferences file "SystemPlayMusicSettings"
 * (1 when nothing was saved).
 */
public class SystemPlayMusicSettings {
	public static String msgActNullBack = "";

	/**
	 * The file is reopened on each call. A key stored with a non-int value makes getInt throw
	 * ClassCastException.
	 */
	private static int getMusic(Context context, String key) {
		return context.getSharedPreferences("SystemPlayMusicSettings", Context.MODE_PRIVATE)
				.getInt(key, 1);
	}

	public static int getBuFang(Context context) {
		return getMusic(context, "BuFang");
	}

	public static int getCheFang(Context context) {
		return getMusic(context, "CheFang");
	}

	public static int getJieRu(Context context) {
		return getMusic(context, "JieRu");
	}

	public static int getNetWorkJudge(Context context) {
		return getMusic(context, "NetWorkJudge");
	}

	public static int getRemote(Context context) {
		return getMusic(context, "Remote");
	}

	public static int getUrlChange(Context context) {
		return getMusic(context, "UrlChange");
	}
}
