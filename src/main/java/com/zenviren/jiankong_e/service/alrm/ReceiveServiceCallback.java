package com.zenviren.jiankong_e.service.alrm;

import android.os.Handler;
import android.os.Message;

import com.gdog.GLibrary;

/**
 * Its static block runs once, when the class is loaded; the owner reference gives it the service's
 * state.
 */
class ReceiveServiceCallback
  implements Handler.Callback
{
  final ReceiveService owner;

  static
  {
    GLibrary.getLibrary().i1("NDI5");
  }

  ReceiveServiceCallback(ReceiveService owner)
  {
    this.owner = owner;
  }

  @Override
  public boolean handleMessage(Message msg)
  {
    // False lets the Handler also run its own handleMessage.
    return false;
  }
}
