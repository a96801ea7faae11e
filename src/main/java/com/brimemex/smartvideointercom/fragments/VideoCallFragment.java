package com.brimemex.smartvideointercom.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenviren.jiankong_e.R;

/**
 * The video part of the call screen, returned by InCallActivity.newVideoCallFragment(): the
 * surface the other party's video is shown on.
 */
public class VideoCallFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.intercom_video, container, false);
    }
}
