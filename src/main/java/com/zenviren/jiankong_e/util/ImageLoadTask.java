/*
 * AsyncTask that, on its background thread, reads a cached bitmap from disk and asks
 * ImageLoadManager to display the image for a list row.
 */
package com.zenviren.jiankong_e.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zenviren.jiankong_e.adapter.SheQuXiangAdapter;
import com.gdog.GLibrary;

public class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
    SheQuXiangAdapter.ViewHolder mHolder;
    int position;

    static {
        GLibrary.getLibrary().i1("NTI1");
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        // Params must be, in order, the row's ViewHolder, the image URI string and the Integer
        // position. Other types throw ClassCastException, and a null position throws on unboxing.
        mHolder = (SheQuXiangAdapter.ViewHolder) params[0];
        String uri = (String) params[1];
        position = (Integer) params[2];
        ImageLoadManager myImageLoad = ImageLoadManager.getLoaderInstance();
        //先从磁盘缓存里获取bitmap
        Bitmap bitmap = myImageLoad.getDiskBitmap(uri);
        //再交给加载管理器显示图片
        myImageLoad.displayNormalImg(uri, mHolder.img_url_location, position);
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {

    }

}
