/*
 * Turns ReceiveService's posted result into a toast. what 181 with obj 0 shows success, and what
 * 181 with any other value shows failure. Anything else, such as the timeout's what -1, shows the
 * timeout text.
 */
package com.zenviren.jiankong_e.service.alrm;

import android.os.Handler;
import android.os.Message;

import com.gdog.GLibrary;
import com.zenviren.jiankong_e.util.Utils;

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
    if (msg.what == 181 && (Integer) msg.obj == 0) {
      Utils.makeText(owner, "保存成功", 2000);
    } else if (msg.what == 181) {
      Utils.makeText(owner, "保存失败", 2000);
    } else {
      Utils.makeText(owner, "连接主机超时，请稍后再试", 2000);
    }
    return false;
  }
}
