package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;

/**
 * 手机App结束本次呼叫 取消呼叫
 */
public class MobileCallDrop_REQ extends DoorDeviceCall_RSP {
    static{GLibrary.getLibrary().i1("MTUyMQ==");}
    /**
     * Reuses the DoorDeviceCall_RSP layout and, through super, its conversion.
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
