/*
 * Shows the scenes of one alarm profile as a numbered list and marks the scene that is currently
 * armed. The profile and its scene list are read once, at construction. getView reads the
 * profile's enable and active values each time it binds a row, so the caller must call
 * notifyDataSetChanged after the profile changes. A tap on a row goes through ItemClickListener to
 * onRowClick, which passes the position to the HJTInterface. It calls the withdraw listener for
 * the armed scene and the defence listener for any other scene. The adapter never changes the
 * profile itself.
 */
package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.hjtinterface.HJTDataCallback;
import com.zenviren.jiankong_e.hjtinterface.HJTInterface;
import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROF;
import com.zenvelix.hex.commonbean.PRO_NODE;

import java.util.List;

public class ChangJingAdapter extends BaseAdapter {
    static {
        GLibrary.getLibrary().i1("MzA0");
    }

    public static HJTDataCallback callback;
    Context context;
    LayoutInflater inflater;
    HJT_SET_ALRM_PROF prof=null;
    List<PRO_NODE> nodeList;
    // 上次改变的位置
    private int withdrawPosition = -1;
    long t1=0;
    /**
     * Receives every row tap and must not be null, because onRowClick calls it without a check.
     */
    HJTInterface mDataCallBack;
    private ChangJingAdapter(){
    }

    public ChangJingAdapter(Context context, HJT_SET_ALRM_PROF prof, HJTInterface dataCallBack) {
        this.prof=prof;
        this.context=context;
        this.inflater = LayoutInflater.from(context);
        // Read once here, so a list that is later set on prof is not picked up. getCount treats
        // null as zero rows, but getItem and getView expect a list.
        this.nodeList=prof.getNodeList();
        this.mDataCallBack=dataCallBack;
    }
    @Override
    public int getCount() {
        return nodeList == null ? 0 : nodeList.size();
    }

    @Override
    public Object getItem(int position) {
        return nodeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int pos, View view, final ViewGroup group) {
        if (view == null) {
            view = inflater.inflate(R.layout.home_fangqu_main_item, group, false);
            // holder is an adapter field shared by all calls, and it refers to the current row's
            // views only while one getView call runs.
            holder = new ViewHolder();
            holder.id = (TextView) view.findViewById(R.id.tv_id);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.iv_state = (ImageView) view.findViewById(R.id.iv_state);
            holder.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PRO_NODE node = nodeList.get(pos);
        // Numbering starts at one, so position 0 shows "1".
        holder.id.setText(String.valueOf(pos + 1));
        // A null name shows as empty text, and any other name is trimmed.
        holder.tv_name.setText(node.getProf_name_str() == null ? "" : node.getProf_name_str().trim());
        // 当前布防的场景
        if (prof.getEnable_int() == 1 && prof.getActive_int() == pos) {
            // The armed icon needs enable_int 1 and active_int equal to this position. With enable
            // 1 and active 2, only the third row shows it; with enable 0, no row does.
            holder.iv_state.setImageResource(R.drawable.bufang);
        } else {
            holder.iv_state.setImageResource(R.drawable.chefang);
        }
        // Both colours are set because a reused view keeps the background it had for its last row.
        holder.ll_item.setBackgroundResource(selectItem == pos ? R.color.huicolor : R.color.white);
        // A new listener on every bind keeps the stored position in step with the row this view
        // now shows.
        holder.ll_item.setOnClickListener(new ItemClickListener(this, pos));
        return view;
    }
    ViewHolder holder = null;
    /**
     * The value -1 means no row is highlighted, and the caller must call notifyDataSetChanged
     * after setting it.
     */
    private int selectItem = -1; // 选中的位置
    public void setSelectItem(final int selectItem) {
        this.selectItem = selectItem;
    }

    /**
     * Keeps the adapter and position in its own fields and forwards the tap to onRowClick.
     */
    class ItemClickListener implements android.view.View.OnClickListener {
        static {
            GLibrary.getLibrary().i1("MzAx");
        }

         final int pos;
         final ChangJingAdapter adapter;

        ItemClickListener(ChangJingAdapter adapter, int pos) {
            this.adapter = adapter;
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {
            adapter.onRowClick(pos);
        }
    }

    class ChangJingCallback implements HJTDataCallback {
        static {
            GLibrary.getLibrary().i1("MTMyNQ==");
        }
        final ChangJingAdapter adapter;
        @Override
        public void onConfirm() {
        }

        ChangJingCallback(ChangJingAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onCancel() {
        }
    }

    class PosChangJingCallback implements HJTDataCallback {
        static {
            GLibrary.getLibrary().i1("MTMyNg==");
        }
        final ChangJingAdapter adapter;
        final int pos;
        @Override
        public void onConfirm() {
        }

        PosChangJingCallback(ChangJingAdapter adapter, int pos) {
            this.adapter = adapter;
            this.pos = pos;
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * Called only from ItemClickListener, and it uses the same test as getView, so the action
     * always matches the icon the user sees.
     */
    private void onRowClick(final int pos) {
        // 点击已布防的场景为撤防，其他场景交给界面判断能否布防
        if (prof.getEnable_int() == 1 && prof.getActive_int() == pos) {
            withdrawPosition = pos;
            setWithdraw();
        } else {
            mDataCallBack.getDefenceListener(pos);
        }
    }

    private void setWithdraw() {
        // Reads the field rather than a parameter, so withdrawPosition has to be set before this
        // call.
        mDataCallBack.getWithdrawListener(withdrawPosition);
    }

    class ChangJingCallbackHandler implements android.os.Handler.Callback {
        static {
            GLibrary.getLibrary().i1("MzAy");
        }
        final ChangJingCallback changJingCallback;

        ChangJingCallbackHandler(ChangJingCallback changJingCallback) {
            this.changJingCallback = changJingCallback;
        }

        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    }

    class PosChangJingCallbackHandler implements android.os.Handler.Callback {
        static {
            GLibrary.getLibrary().i1("MzAz");
        }
        final PosChangJingCallback posChangJingCallback;

        PosChangJingCallbackHandler(PosChangJingCallback posChangJingCallback) {
            this.posChangJingCallback = posChangJingCallback;
        }

        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    }
    class ViewHolder {
        TextView id;
        TextView tv_name;
        ImageView iv_state;
        LinearLayout ll_item;
    }

}
