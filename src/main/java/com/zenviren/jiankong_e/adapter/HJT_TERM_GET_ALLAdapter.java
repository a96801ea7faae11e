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

    /**
     * All values are stored as given, with no range checks. Context must be non-null because the
     * inflater is taken from it here.
     */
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

    /**
     * Private, so code outside this class must supply the list and the four ints.
     */
    private HJT_TERM_GET_ALLAdapter() {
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
    @SuppressLint("ResourceAsColor")
    public View getView(final int pos, View view, final ViewGroup group) {
        return null;
    }

    class ViewHolder {
        LinearLayout ll_item, ll_line;
        TextView txt;
        TextView txt_name, tv_ll_txt, txt_mac, txt_role;
        ImageView isShow;
        RelativeLayout linear_home1;
    }

    /**
     * -1 means no row is selected, since positions start at 0.
     */
    private int selectItem = -1; // 选中的position


    public void setSelectItem(int select) {
    }
}
