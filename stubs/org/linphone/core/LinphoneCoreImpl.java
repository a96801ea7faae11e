package org.linphone.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for liblinphone's core, written for this project: no SIP or media engine. It keeps the
 * calls and their states and tells the listeners on the main thread, as the engine does. The other
 * party is a plain stand-in device: it answers an outgoing call after a second, calls in when
 * receiveCall(from) is used (README's start: the sip:FROM step), records the DTMF it is sent, and
 * its "video" is a plain frame. There is no sound device, so the echo calibration finds no echo.
 */
public class LinphoneCoreImpl implements LinphoneCore {
    private static final String TAG = "LinphoneCore";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LinphoneCoreListenerBase> listeners = new ArrayList<LinphoneCoreListenerBase>();
    private LinphoneCallImpl current;
    private final List<LinphoneCallImpl> calls = new ArrayList<LinphoneCallImpl>();
    private Object thiz;
    private boolean speakerEnabled;
    /** DTMF digits sent to the other party, in order. */
    public final StringBuilder dtmfSent = new StringBuilder();

    @Override
    public void enableSpeaker(boolean value) {
        speakerEnabled = value;
    }

    @Override
    public void addListener(LinphoneCoreListenerBase listener) {
        listeners.add(listener);
    }

    @Override
    public LinphoneCall invite(String destination) {
        final LinphoneCallImpl call = start(destination, false);
        main.postDelayed(new Runnable() {
            public void run() {
                if (call.state == LinphoneCall.State.OutgoingInit) setState(call, LinphoneCall.State.Connected, "answered");
            }
        }, 1000);
        return call;
    }

    /** The other party calls in from the address from. */
    public LinphoneCall receiveCall(String from) {
        return start(from, true);
    }

    private LinphoneCallImpl start(String remote, boolean incoming) {
        LinphoneCallImpl call = new LinphoneCallImpl(remote, incoming);
        current = call;
        calls.add(call);
        if (thiz != null) {
            try {
                Method m = thiz.getClass().getMethod("queryMcastInfo", LinphoneCore.class, LinphoneCall.class, String.class);
                m.invoke(thiz, this, call, remote);
            } catch (Exception e) {
                Log.e(TAG, "queryMcastInfo: " + e);
            }
        }
        setState(call, incoming ? LinphoneCall.State.IncomingReceived : LinphoneCall.State.OutgoingInit, remote);
        return call;
    }

    @Override
    public void acceptCall(LinphoneCall call) {
        if (call != null && call.getState() == LinphoneCall.State.IncomingReceived) setState((LinphoneCallImpl) call, LinphoneCall.State.Connected, "accepted");
    }

    @Override
    public void terminateCall(LinphoneCall call) {
        if (call != null && call.getState() != LinphoneCall.State.CallEnd) setState((LinphoneCallImpl) call, LinphoneCall.State.CallEnd, "terminated");
    }

    @Override
    public void terminateAllCalls() {
        for (LinphoneCallImpl call : new ArrayList<LinphoneCallImpl>(calls)) terminateCall(call);
    }

    @Override
    public int getCallsNb() {
        return calls.size();
    }

    @Override
    public LinphoneCall getCurrentCall() {
        return current;
    }

    @Override
    public void sendDtmf(char number) {
        dtmfSent.append(number);
        Log.i(TAG, "DTMF " + number + " to " + (current == null ? "nobody" : current.remote));
    }

    @Override
    public void startEchoCalibration(final Object data) {
        main.postDelayed(new Runnable() {
            public void run() {
                for (LinphoneCoreListenerBase l : new ArrayList<LinphoneCoreListenerBase>(listeners)) {
                    l.ecCalibrationStatus(LinphoneCoreImpl.this, EcCalibratorStatus.DoneNoEcho, 0, data);
                }
            }
        }, 1000);
    }

    @Override
    public void setThiz(Object thiz) {
        this.thiz = thiz;
    }

    @Override
    public void setMcastInfo(String ip, int port, int count) {
        if (current != null) {
            current.mcastAddr = ip;
            current.mcastPort = port;
            current.mcastCount = count;
        }
        Log.i(TAG, "video multicast " + ip + ":" + port + " for " + count);
    }

    private void setState(LinphoneCallImpl call, LinphoneCall.State state, String message) {
        call.state = state;
        if (state == LinphoneCall.State.CallEnd) calls.remove(call);
        if (state == LinphoneCall.State.CallEnd && current == call) current = null;
        Log.i(TAG, call.remote + ": " + state);
        for (final LinphoneCoreListenerBase l : new ArrayList<LinphoneCoreListenerBase>(listeners)) {
            final LinphoneCallImpl c = call;
            final String msg = message;
            main.post(new Runnable() {
                public void run() {
                    l.callState(LinphoneCoreImpl.this, c, c.state, msg);
                }
            });
        }
    }
}
