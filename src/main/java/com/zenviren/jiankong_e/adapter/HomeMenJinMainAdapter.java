/*
 * Lists door-station hosts, each row with a name, an unlock button and a monitor button. An unlock
 * tap is accepted at most once per two seconds for the whole adapter. It stores the host name in
 * the static name field and starts the receive and send open-door services. A tap on the name or
 * on monitor stores the name in HomeMenjinMainActivity.nameString and highlights the row. The name
 * then opens the details activity, while monitor calls getMonitor on the hosting context, which
 * must be a HomeMenjinMainActivity. The selected row is kept in selectItem, and getView uses it
 * when it resets backgrounds.
 */
package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenviren.jiankong_e.HomeMenjinMainActivity;
import com.zenviren.jiankong_e.HomeMenjinXiangqingActivity;
import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.service.msg.MobileOpenDoorReceiveService;
import com.zenviren.jiankong_e.service.msg.MobileOpenDoorSendService;
import com.zenviren.jiankong_e.hjtinterface.HJTInterface;
import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.DEVICS_HOST_LIST;

import java.util.Date;
import java.util.List;

import net.tsz.afinal.FinalHttp;

public class HomeMenJinMainAdapter extends BaseAdapter {
    List<DEVICS_HOST_LIST> list = null;

    /**
     * Does not refresh the list, and the list must not be null because getCount does not check for
     * it.
     */
    public void setList(List<DEVICS_HOST_LIST> list) {
        this.list = list;
    }

    Context context;
    LayoutInflater inflater;

    public HomeMenJinMainAdapter(Context context, List<DEVICS_HOST_LIST> list, HJTInterface hjtInterface) {
        super();
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        dataCallBack = hjtInterface;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int pos, View view, ViewGroup group) {
        ViewHolder holder = new ViewHolder();
        if (view == null) {
            view = inflater.inflate(R.layout.home_menjin_main_item, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.linear_openDoor =(LinearLayout) view.findViewById(R.id.ll_unlock);
            holder.ll_monitor = (LinearLayout) view.findViewById(R.id.ll_monitor);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The name is trimmed for display, and a null host name throws.
        holder.tv_name.setText(list.get(pos).getHost_name_str().trim());
        holder.linear_openDoor.setOnClickListener(new View.OnClickListener() {
            static {
                GLibrary.getLibrary().i1("MzEy");
            }
            @Override
            public void onClick(View v) {
                // 开锁：两次开锁之间至少间隔2秒
                long now = new Date().getTime();
                // lastUnlockTime is one field for all rows. After an accepted tap at 10000 ms, a
                // tap at 11500 ms is ignored, since 1500 is not over 2000, and one at 12001 ms is
                // accepted. A gap of exactly 2000 ms is also ignored.
                if (lastUnlockTime == 0 || now - lastUnlockTime > 2000) {
                    lastUnlockTime = now;
                    // The static name is set before the services start, and a later accepted tap
                    // overwrites it.
                    name = list.get(pos).getHost_name_str().trim();
                    // Each accepted tap starts both services, the receive service first and then
                    // the send service.
                    context.startService(new Intent(context, MobileOpenDoorReceiveService.class));
                    context.startService(new Intent(context, MobileOpenDoorSendService.class));
                }
            }
        });
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            static {
                GLibrary.getLibrary().i1("MzEz");
            }
            @Override
            public void onClick(View v) {
                // 选中该门口机，并打开它的详情
                HomeMenjinMainActivity.nameString = list.get(pos).getHost_name_str().trim();
                // Records the selection first so that the rebind triggered by notifyDataSetChanged
                // keeps this row grey.
                setSelectItem(pos);
                ((View) v.getParent()).setBackgroundColor(context.getResources().getColor(R.color.huicolor));
                notifyDataSetChanged();
                Intent intent = new Intent(context, HomeMenjinXiangqingActivity.class);
                intent.putExtra("name", HomeMenjinMainActivity.nameString);
                context.startActivity(intent);
            }
        });
        holder.ll_monitor.setOnClickListener(new View.OnClickListener() {
            static {
                GLibrary.getLibrary().i1("MzE0");
            }
            @Override
            public void onClick(View v) {
                // 监视该门口机
                HomeMenjinMainActivity.nameString = list.get(pos).getHost_name_str().trim();
                // Same selection steps as the name tap, but the hosting activity starts monitoring
                // instead of opening the details screen.
                setSelectItem(pos);
                ((View) v.getParent()).setBackgroundColor(context.getResources().getColor(R.color.huicolor));
                notifyDataSetChanged();
                ((HomeMenjinMainActivity) context).getMonitor();
            }
        });

        // Rows other than the selected one are reset to white, so a reused grey view is cleared.
        // The selected row is not painted here and keeps the grey set by the click handler.
        if (pos != selectItem) {
            view.setBackgroundColor(Color.WHITE);
        }
        return view;
    }

    private int selectItem = -1; // 选中的位置
    private FinalHttp fh = new FinalHttp();
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    class ViewHolder {
        TextView tv_name;
        LinearLayout linear_openDoor;
        LinearLayout ll_monitor ;
    }

    /**
     * Public and static, starts empty, and is replaced on each accepted unlock tap.
     */
    public static String name = "";
    private HJTInterface dataCallBack;
    long lastUnlockTime = 0;
}
