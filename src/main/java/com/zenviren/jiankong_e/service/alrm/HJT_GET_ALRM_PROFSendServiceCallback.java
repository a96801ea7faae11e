/*
 * Handler callback for HJT_GET_ALRM_PROFSendService; it stores the service and returns false, so
 * each message reaches Handler.handleMessage.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.os.Handler;
import android.os.Message;

class HJT_GET_ALRM_PROFSendServiceCallback implements Handler.Callback{

    final HJT_GET_ALRM_PROFSendService outer;

    HJT_GET_ALRM_PROFSendServiceCallback(HJT_GET_ALRM_PROFSendService service)
    {
        super();
        outer = service;
    }

    @Override
    public boolean handleMessage(Message message)
    {
        return false;
    }
}
