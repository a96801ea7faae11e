/*
 * Replaces Linphone's incoming-call screen with intercom buttons to answer with or without video
 * or to decline, naming the caller from the address book. Each path acts on LinphoneManager's
 * current call and then closes the screen. onResume also closes it whenever no call is ringing.
 */
package com.brimemex.smartvideointercom;

import android.os.Bundle;
import android.widget.TextView;

import com.gdog.GLibrary;
import com.zenviren.jiankong_e.R;
import com.brimemex.smartvideointercom.utils.AddressBook;

import org.linphone.LinphoneManager;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

public class IncomingCallActivity extends org.linphone.IncomingCallActivity {

    static {
        GLibrary.getLibrary().i1("MTc5OQ==");
    }

    /**
     * Answer with video, answer without, or decline.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intercom_incoming);
        findViewById(R.id.answer_video).setOnClickListener(v -> answer(true));
        findViewById(R.id.answer_audio).setOnClickListener(v -> answer(false));
        findViewById(R.id.decline).setOnClickListener(v -> {
            LinphoneCore lc = LinphoneManager.getLc();
            // Declining ends whatever call is current, then closes the screen even if there was
            // none.
            if (lc.getCurrentCall() != null) lc.terminateCall(lc.getCurrentCall());
            finish();
        });
    }

    /**
     * Shows who calls (the address book's name); closes when no call is ringing any more.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LinphoneCall call = LinphoneManager.getLc().getCurrentCall();
        // This runs on every resume, so a call answered or ended while the screen was hidden
        // closes it.
        if (call == null || call.getState() != LinphoneCall.State.IncomingReceived) {
            finish();
            return;
        }
        AddressBook.Address address = AddressBook.getAddressByIp(call.getRemoteAddress());
        ((TextView) findViewById(R.id.incoming_name)).setText((address == null ? call.getRemoteAddress() : address.alias) + " 来电");
    }

    /**
     * Answers the ringing call, with its video on or off; Linphone then shows the call screen.
     */
    protected void answer(boolean video) {
        LinphoneCall call = LinphoneManager.getLc().getCurrentCall();
        if (call != null) {
            // The camera flag is set before accepting, so the call starts with the chosen video
            // state.
            call.enableCamera(video);
            LinphoneManager.getLc().acceptCall(call);
        }
        finish();
    }
    
    /**
     * The parent's no-argument answer answers with video here.
     */
    @Override
    protected void answer() {
        answer(true);
    }
}
