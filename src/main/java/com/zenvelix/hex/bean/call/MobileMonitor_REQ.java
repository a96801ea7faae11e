package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;

/**
 * 手机App开启监控
 */
public class MobileMonitor_REQ extends DoorDeviceCall_RSP {
    static{GLibrary.getLibrary().i1("MTUyNw==");}
    /**
     * Inherits the DoorDeviceCall_RSP layout and, through super, its conversion.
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
