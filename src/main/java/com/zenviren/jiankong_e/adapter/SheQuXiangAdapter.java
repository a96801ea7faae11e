package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenviren.jiankong_e.bean.shequ.GetSheQuXingList;
import com.zenviren.jiankong_e.util.AsyncImageLoader;
import com.gdog.GLibrary;

import java.util.List;

public class SheQuXiangAdapter extends BaseAdapter {
    static {
        GLibrary.getLibrary().i1("MzIy");
    }

    List<GetSheQuXingList> list = null;
    Context context;
    LayoutInflater inflater;
    private AsyncImageLoader asyncImageLoader;
    private ListView listView;
    /**
     * Static, so one bitmap is shared by all instances and outlives any one adapter.
     */
    static Bitmap bitmap;

    /**
     * Keeps the ListView passed in, and creates one AsyncImageLoader for each adapter.
     */
    public SheQuXiangAdapter(Context context, List<GetSheQuXingList> list,
                             ListView listview) {
        super();
        this.list = list;
        this.context = context;
        asyncImageLoader = new AsyncImageLoader();
        this.inflater = LayoutInflater.from(context);
        this.listView = listview;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int pos, View view, final ViewGroup group) {
        return null;
    }

    public class ViewHolder {
        TextView txt_name, mainbusinesses, telephone;
        /**
         * Public, unlike the text fields, so code outside this class can reach it.
         */
        public ImageView img_url_location;
    }

    private int selectItem = -1; // 选中的位置

    public void setSelectItem(int selectItem) {
    }
}
