/*
 * Handler callback for AcquireSendService; it keeps a reference to the service and returns false,
 * so each message falls through to Handler.handleMessage.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.os.Handler;
import android.os.Message;

class AcquireSendServiceCallback implements Handler.Callback{

    final AcquireSendService outer;

    AcquireSendServiceCallback(AcquireSendService acquiresendservice)
    {
        super();
        outer = acquiresendservice;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        return false;
    }
}
