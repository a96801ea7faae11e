/*
 * Lists the GPIO names of a PRO_NODE as CheckBoxes. The checked state of each box is read from and
 * written to the static array HomeSettingBufangActivity.alarm_type at the row's position, so the
 * screen owns the state and a recycled box holds none of it.
 */
package com.zenviren.jiankong_e.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zenviren.jiankong_e.HomeSettingBufangActivity;
import com.zenvelix.hex.commonbean.PRO_NODE;

/**
 * One row per GPIO of the chosen alarm profile node: its name, checked when the zone alarms in
 * this scene (alarm type 1, else 0), written to HomeSettingBufangActivity.alarm_type.
 */
public class Gpio_NameAdapter extends BaseAdapter {
	Context context;
	PRO_NODE node;
	int profPosition;

	public Gpio_NameAdapter(Context context, PRO_NODE node, int position) {
		super();
		this.context = context;
		this.node = node;
		this.profPosition = position;
	}

	@Override
	public int getCount() {
		// Both the declared count and the name list limit the rows: a count of 8 with 6 names
		// gives 6 rows.
		return node.getGpio_name_str() == null ? 0 : Math.min(node.getGpio_count_int(), node.getGpio_name_str().size());
	}

	@Override
	public Object getItem(int position) {
		return node.getGpio_name_str().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup group) {
		CheckBox row = (CheckBox) view;
		if (row == null) {
			row = new CheckBox(context);
			row.setPadding(20, 20, 20, 20);
		}
		// The old listener is removed first. A recycled box's listener still writes to its earlier
		// position, and setChecked below would otherwise fire it and overwrite that entry.
		row.setOnCheckedChangeListener(null);
		row.setText(node.getGpio_name_str().get(position).trim());
		// alarm_type needs at least getCount() entries, or this index throws.
		row.setChecked(HomeSettingBufangActivity.alarm_type[position] == 1);
		row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				HomeSettingBufangActivity.alarm_type[position] = isChecked ? 1 : 0;
			}
		});
		return row;
	}
}
