/*
 * Shows the results of a terminal query as one list in three sections: unauthorised, online and
 * offline devices, in that order. The section sizes come in through the constructor and must match
 * how the list is ordered. Each row shows the host name, the MAC address with colons and a role
 * label. The first row of each non-empty section also shows a header with that section's count.
 */
package com.zenviren.jiankong_e.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gdog.GLibrary;
import com.zenviren.jiankong_e.R;
import com.zenvelix.hex.commonbean.HJT_TERM_QUERY_RSP_INFO;

import java.util.List;

public class HJT_TERM_GET_ALLAdapter extends BaseAdapter {
    static {
        GLibrary.getLibrary().i1("MzEw");
    }

    Context context;
    private int ONJoin, OFFJoin, noneLimits;
    LayoutInflater inflater;
    int isNum;
    List<HJT_TERM_QUERY_RSP_INFO> list = null;

    public HJT_TERM_GET_ALLAdapter(Context context,
                                   List<HJT_TERM_QUERY_RSP_INFO> list, int noneLimits,
                                   int ONJoin, int OFFJoin, int isNum) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.ONJoin = ONJoin;
        this.OFFJoin = OFFJoin;
        this.noneLimits = noneLimits;
        this.isNum = isNum;
    }

    private HJT_TERM_GET_ALLAdapter() {
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public View getView(final int pos, View view, final ViewGroup group) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.home_wifi_list_item, null);
            holder = new ViewHolder();
            holder.ll_line = (LinearLayout) view.findViewById(R.id.ll_line);
            holder.tv_ll_txt = (TextView) view.findViewById(R.id.tv_ll_txt);
            holder.txt_name = (TextView) view.findViewById(R.id.txt_name);
            holder.txt_mac = (TextView) view.findViewById(R.id.txt_mac);
            holder.txt_role = (TextView) view.findViewById(R.id.txt_role);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HJT_TERM_QUERY_RSP_INFO info = list.get(pos);
        // 列表依次为：未授权的、在线的、离线的设备，各段第一行显示段名
        holder.ll_line.setVisibility(View.VISIBLE);
        if (pos == 0 && noneLimits > 0) {
            holder.tv_ll_txt.setText("未授权设备(" + noneLimits + ")");
        } else if (pos == noneLimits && ONJoin > 0) {
            holder.tv_ll_txt.setText("在线设备(" + ONJoin + ")");
        } else if (pos == noneLimits + ONJoin && OFFJoin > 0) {
            holder.tv_ll_txt.setText("离线设备(" + OFFJoin + ")");
        } else {
            holder.ll_line.setVisibility(View.GONE);
        }
        holder.txt_name.setText(info.getHost_name_str());
        // A colon goes after every pair of characters except the last, so "a1b2c3d4e5f6" becomes
        // "a1:b2:c3:d4:e5:f6" and "abc" becomes "ab:c". A null MAC throws.
        holder.txt_mac.setText(info.getMac_str().replaceAll("(..)(?!$)", "$1:"));
        // Roles 1 to 4 index roleNames directly, so role 2 gives the second label. Any other
        // value, 0 included, shows empty text.
        holder.txt_role.setText(info.getRole_int() >= 1 && info.getRole_int() <= 4 ? roleNames[info.getRole_int()] : "");
        return view;
    }

    /**
     * Entry 0 is empty so that a role value can be used as the index without an offset.
     */
    private static final String[] roleNames = { "", "管理员", "家人", "客人", "智能设备" };

    class ViewHolder {
        LinearLayout ll_item, ll_line;
        TextView txt;
        TextView txt_name, tv_ll_txt, txt_mac, txt_role;
        ImageView isShow;
        RelativeLayout linear_home1;
    }

    private int selectItem = -1; // 选中的position


    public void setSelectItem(int select) {
        selectItem = select;
    }
}
