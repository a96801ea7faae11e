package com.brimemex.smartvideointercom;

import android.os.Bundle;

import com.gdog.GLibrary;

public class IncomingCallActivity extends org.linphone.IncomingCallActivity {

    static {
        // Runs once at class initialization, before onCreate can be called.
        GLibrary.getLibrary().i1("MTc5OQ==");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
    }

    protected void answer(boolean video) {
    }
    
    @Override
    protected void answer() {
    }
}
