/*
 * Handler callback for the protection send service; handleMessage returns false for every message,
 * so the Handler's own handleMessage also runs.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.os.Handler;
import android.os.Message;

class HJT_SET_ALRM_PROTSendServiceCallback
  implements Handler.Callback
{
  final HJT_SET_ALRM_PROTSendService owner;

  HJT_SET_ALRM_PROTSendServiceCallback(HJT_SET_ALRM_PROTSendService owner)
  {
    this.owner = owner;
  }

  @Override
  public boolean handleMessage(Message msg)
  {
    return false;
  }
}
