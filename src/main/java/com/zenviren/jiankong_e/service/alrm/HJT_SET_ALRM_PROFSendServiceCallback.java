/*
 * Handler callback for the profile send service; handleMessage returns false for every message,
 * leaving each one to the Handler's own handleMessage.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.os.Handler;
import android.os.Message;

class HJT_SET_ALRM_PROFSendServiceCallback
  implements Handler.Callback
{
  final HJT_SET_ALRM_PROFSendService owner;

  HJT_SET_ALRM_PROFSendServiceCallback(HJT_SET_ALRM_PROFSendService owner)
  {
    this.owner = owner;
  }

  @Override
  public boolean handleMessage(Message msg)
  {
    return false;
  }
}
