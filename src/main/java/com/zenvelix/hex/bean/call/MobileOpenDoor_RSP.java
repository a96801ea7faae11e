package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;

/**
 * 手机App开门RSP
 */
public class MobileOpenDoor_RSP extends DoorDeviceCallCancel {
    static{GLibrary.getLibrary().i1("MTUyOQ==");}
    /**
     * Keeps the DoorDeviceCallCancel conversion; only super is called.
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
