package com.zenviren.jiankong_e.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gdog.GLibrary;

public class RemoteUtil extends Service {
    static {
        GLibrary.getLibrary().i1("NTQy");
    }

    public void onCreate() {
    }

    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }
}
