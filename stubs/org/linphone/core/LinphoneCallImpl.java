package org.linphone.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for liblinphone's call object, written for this project (see LinphoneCoreImpl): keeps
 * the call's state, video flag and multicast setting. The stand-in device sends no video, so a
 * snapshot is a plain dark frame.
 */
public class LinphoneCallImpl implements LinphoneCall {
    final String remote;
    public final boolean incoming;
    State state;
    private boolean camera = true;
    public String mcastAddr;
    public int mcastPort;
    public int mcastCount;

    LinphoneCallImpl(String remote, boolean incoming) {
        this.remote = remote;
        this.incoming = incoming;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public String getRemoteAddress() {
        return remote;
    }

    @Override
    public void enableCamera(boolean enabled) {
        camera = enabled;
    }

    @Override
    public boolean cameraEnabled() {
        return camera;
    }

    @Override
    public void takeSnapshot(String path) {
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(96, 112, 136));
        try (FileOutputStream out = new FileOutputStream(path)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            android.util.Log.e("LinphoneCall", "snapshot " + path + ": " + e);
        }
    }
}
