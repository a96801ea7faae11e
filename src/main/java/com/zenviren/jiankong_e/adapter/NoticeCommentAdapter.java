/*
 * Shows a notice and its comments in one list. Row 0 holds the notice text, row 1 a fixed comment
 * title, and every later row one comment, numbered by floor. getViewTypeCount, getItemViewType and
 * getView must agree on this layout. ListView hands each row only a recycled view of its own type,
 * which is why getView can cast the tag to the holder it expects.
 */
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

import com.zenviren.jiankong_e.R;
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
        // Null or empty content leaves mContent null, so row 0 then shows no text.
        if (!TextUtils.isEmpty(content)) {
            this.mContent = content;
        }
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<CommentList> list) {
        this.list = list;
    }

    // 内容、评论标题，再加上每条评论
    @Override
    public int getCount() {
        // The two leading rows are always counted: 3 comments give 5 rows, and a null list gives
        // 2.
        return 2 + (list == null ? 0 : list.size());
    }

    @Override
    public Object getItem(int position) {
        if (position == 0) {
            return mContent;
        }
        // Row 1 has no data item, so it returns null, and comments are shifted by the two leading
        // rows.
        return position == 1 ? null : list.get(position - 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Type的数量
    @Override
    public int getViewTypeCount() {
        // Declares 4 types although only 0, 1 and 3 are returned. ListView needs every returned
        // type to be below this count, so type 3 needs at least 4.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return typeView0;
        }
        // Every position from 2 upward is a comment row.
        return position == 1 ? typeView1 : typeView3;
    }

    @Override
    public View getView(final int position, View view, ViewGroup group) {
        int type = getItemViewType(position);
        if (type == typeView0) {
            ViewHolder0 holder0;
            if (view == null) {
                view = inflater.inflate(R.layout.notice_comment_content, group, false);
                holder0 = new ViewHolder0();
                holder0.title_content = (TextView) view.findViewById(R.id.title_content);
                view.setTag(holder0);
            } else {
                holder0 = (ViewHolder0) view.getTag();
            }
            holder0.title_content.setText(mContent);
        } else if (type == typeView1) {
            // The title row binds no data, so a reused view is returned as it is.
            if (view == null) {
                view = inflater.inflate(R.layout.notice_comment_title, group, false);
                ViewHolder1 holder1 = new ViewHolder1();
                holder1.ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
                view.setTag(holder1);
            }
        } else {
            ViewHolder3 holder3;
            if (view == null) {
                view = inflater.inflate(R.layout.notice_comment_item, group, false);
                holder3 = new ViewHolder3();
                holder3.strokes = (ImageView) view.findViewById(R.id.strokes);
                holder3.id = (TextView) view.findViewById(R.id.id);
                holder3.phone = (TextView) view.findViewById(R.id.phone);
                holder3.time = (TextView) view.findViewById(R.id.time);
                holder3.content = (TextView) view.findViewById(R.id.content);
                view.setTag(holder3);
            } else {
                holder3 = (ViewHolder3) view.getTag();
            }
            // Position 2 maps to the first comment, at list index 0.
            CommentList comment = list.get(position - 2);
            // The floor is position minus 1, so the first comment reads "1楼" and the third, at
            // position 4, reads "3楼".
            holder3.id.setText((position - 1) + "楼");
            holder3.phone.setText(comment.getUserInfo());
            holder3.time.setText(comment.getAddtime());
            holder3.content.setText(comment.getContent());
        }
        return view;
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
     * These ids are what getItemViewType returns, and each one must stay between 0 and
     * getViewTypeCount() - 1.
     */
    int typeView0 = 0;
    int typeView1 = 1;
    int typeView3 = 3;

    private int selectItem = -1; // 选中的位置

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
