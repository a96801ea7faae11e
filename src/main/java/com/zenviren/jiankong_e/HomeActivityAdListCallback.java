/*
 * Handles the ad list reply. On success it parses the info array into FileList entries, empties
 * the ad directory and downloads each image into it as a numbered file. It then saves the current
 * versions string in the guanggao preferences. Every path, failure included, ends with the
 * activity reloading whatever files the directory holds and restarting its gallery.
 */
package com.zenviren.jiankong_e;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.StrictMode;

import com.google.gson.Gson;
import com.zenviren.jiankong_e.bean.FileList;
import com.zenviren.jiankong_e.util.LogWriter;
import com.gdog.GLibrary;

import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP callback bound to its enclosing HomeActivityAdListRequest instance.
 */
class HomeActivityAdListCallback extends AjaxCallBack<Object> {
    static {
    	GLibrary.getLibrary().i1("MTI2Mw==");
    }
    final HomeActivityAdListRequest outer;

    HomeActivityAdListCallback(HomeActivityAdListRequest outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        LogWriter.getInstance().printE("HomeActivity", "getGuangGao -> onFailure -> " + strMsg);
        // 取不到广告时显示之前保存的图片
        outer.outer.loadAdFiles();
        outer.outer.startGallery();
    }

    /**
     * The NewApi lint suppression covers only this method.
     */
    @Override
    @SuppressLint({"NewApi"})
    public void onSuccess(Object t) {
        // 在主线程下载广告图片
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        HomeActivity activity = outer.outer;
        try {
            // The reply must hold an object error with an array info. Any parse or download
            // exception jumps to the catch, which skips the preferences write and leaves the saved
            // version unchanged.
            String info = new JSONObject((String) t).getJSONObject("error").getJSONArray("info").toString();
            FileList[] files = new Gson().fromJson(info, FileList[].class);
            File dir = activity.getAdDir();
            dir.mkdirs();
            // Old images are removed first, so files from an earlier, longer list do not stay
            // behind.
            File[] old = dir.listFiles();
            if (old != null) {
                for (File file : old) {
                    file.delete();
                }
            }
            for (int i = 0; i < files.length; i++) {
                // Uses the big URL, or the small one when big is null or empty.
                String url = files[i].getBig() != null && !files[i].getBig().equals("")
                        ? files[i].getBig() : files[i].getSmall();
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                InputStream in = conn.getInputStream();
                // The index is zero-padded to three digits, so i = 7 gives 007.jpg and the names
                // sort in list order.
                OutputStream out = new FileOutputStream(new File(dir, String.format("%03d.jpg", i)));
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.close();
                in.close();
            }
            // 图片都已保存，记下版本
            activity.getSharedPreferences("guanggao", Context.MODE_PRIVATE).edit()
                    .putString("versions", activity.getVersions()).commit();
        } catch (Exception e) {
            LogWriter.getInstance().printE("HomeActivity", "getGuangGao -> " + e);
        }
        // Runs whether or not the download succeeded, so a failure partway shows only the images
        // saved so far.
        activity.loadAdFiles();
        activity.startGallery();
    }
}
