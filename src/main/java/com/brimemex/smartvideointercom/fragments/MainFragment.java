package com.brimemex.smartvideointercom.fragments;

import android.support.v4.app.Fragment;

/**
 * The intercom's main tab fragment (made by MainActivity). Bare for now.
 */
public class MainFragment extends Fragment {
}
