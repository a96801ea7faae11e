package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviren.jiankong_e.bean.wuye.CommentList;
import com.gdog.GLibrary;

import java.util.List;

public class NoticeCommentAdapter extends BaseAdapter {
    static {
        GLibrary.getLibrary().i1("MzE2");
    }

    List<CommentList> list = null;

    Context context;
    LayoutInflater inflater;
    String mContent;

    public NoticeCommentAdapter(Context context, String content, List<CommentList> list) {
        super();
        this.list = list;
        this.context = context;
        // A null or empty content leaves mContent null.
        if (!TextUtils.isEmpty(content)) {
            this.mContent = content;
        }
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<CommentList> list) {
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

    // Type的数量
    @Override
    public int getViewTypeCount() {
        // ListView requires getItemViewType to return a value from 0 to 3 here. The types used are
        // 0, 1 and 3.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup group) {
        return null;
    }

    class ViewHolder0 {
        TextView title_content;
    }

    class ViewHolder1 {
        LinearLayout ll_comment;
    }

    class ViewHolder3 {
        ImageView strokes;
        TextView id, phone, time, content;
    }

    /**
     * These numbers match the holder class names. Type 2 has no holder.
     */
    int typeView0 = 0;
    int typeView1 = 1;
    int typeView3 = 3;

    /**
     * -1 means no row is selected.
     */
    private int selectItem = -1; // 选中的位置

    public void setSelectItem(int selectItem) {
    }
}
