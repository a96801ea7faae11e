package com.brimemex.smartvideointercom.fragments;

import android.support.v4.app.Fragment;

/**
 * The video part of the call screen, returned by InCallActivity.newVideoCallFragment(). Bare for
 * now.
 */
public class VideoCallFragment extends Fragment {
}
