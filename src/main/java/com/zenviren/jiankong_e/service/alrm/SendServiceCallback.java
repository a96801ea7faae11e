/*
 * Handler callback for SendService; handleMessage returns false for every message, leaving each to
 * the Handler's own handleMessage.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.os.Handler;
import android.os.Message;

class SendServiceCallback
  implements Handler.Callback
{
  final SendService owner;

  SendServiceCallback(SendService owner)
  {
    this.owner = owner;
  }

  @Override
  public boolean handleMessage(Message msg)
  {
    return false;
  }
}
