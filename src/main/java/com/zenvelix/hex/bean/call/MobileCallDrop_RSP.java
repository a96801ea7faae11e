package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;

/**
 * 手机App结束本次呼叫 取消呼叫
 */
public class MobileCallDrop_RSP extends DoorDeviceCallCancel {
    static{GLibrary.getLibrary().i1("MTUyMg==");}
    /**
     * Keeps the DoorDeviceCallCancel conversion as it is; only super is called.
     */
    @Override
    public void convertdata2byte() {
        super.convertdata2byte();
    }

    @Override
    public void convertbyte2data() {
        super.convertbyte2data();
    }
}
