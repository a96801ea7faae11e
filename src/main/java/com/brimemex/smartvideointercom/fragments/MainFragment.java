/*
 * Builds the intercom main screen as a ViewPager whose pages all come from the tabs list.
 * onCreateView refills the list with one dial tab, colours the tab strip and page margin from that
 * tab, and installs an adapter that reads fragments, count and titles from the same list. The host
 * activity must implement both ButtonClickedListener and ButtonLongClickedListener, because the
 * dial is wired to it by cast.
 */
package com.brimemex.smartvideointercom.fragments;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimemex.smartvideointercom.interfaces.ButtonClickedListener;
import com.brimemex.smartvideointercom.interfaces.ButtonLongClickedListener;
import com.brimemex.smartvideointercom.widgets.slidingtabs.SlidingPagerItem;
import com.zenviren.jiankong_e.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The intercom's main tab fragment (made by MainActivity): its tabs, one SlidingPagerItem each, in
 * a ViewPager; the dial pad reports its buttons to the activity.
 */
public class MainFragment extends Fragment {
    private final List<SlidingPagerItem> tabs = new ArrayList<SlidingPagerItem>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IntercomDialFragment dial = new IntercomDialFragment();
        // Throws ClassCastException when the host activity does not implement the listener
        // interface.
        dial.setButtonClickedListener((ButtonClickedListener) getActivity());
        dial.setButtonLongClickedListener((ButtonLongClickedListener) getActivity());
        // The view can be created again for the same fragment, so clearing stops a second dial tab
        // being appended.
        tabs.clear();
        tabs.add(new SlidingPagerItem(dial, "对讲", getResources().getColor(R.color.btn_normal), getResources().getColor(R.color.huicolor)));
        ViewPager pager = (ViewPager) inflater.inflate(R.layout.intercom_main_fragment, container, false);
        ((PagerTabStrip) pager.findViewById(R.id.intercom_tabs)).setTabIndicatorColor(tabs.get(0).getIndicatorColor());
        pager.setPageMarginDrawable(new ColorDrawable(tabs.get(0).getDividerColor()));
        // Pages are fragments nested in this one, so they go through the child fragment manager.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getTitle();
            }
        });
        return pager;
    }
}
