/*
 * Handler callback for HJT_ALRM_CNF_REPTSendService; it stores the service and returns false, so
 * each message goes on to Handler.handleMessage.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.os.Handler;
import android.os.Message;

class HJT_ALRM_CNF_REPTSendServiceCallback implements Handler.Callback{

    final HJT_ALRM_CNF_REPTSendService outer;

    HJT_ALRM_CNF_REPTSendServiceCallback(HJT_ALRM_CNF_REPTSendService service)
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
