/*
 * Reuses the DoorDeviceCall_RSP fields unchanged; its constructor and both conversions only
 * delegate to the parent.
 */
package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;

/**
 * 手机App开门REQ
 */
public class MobileOpenDoor_REQ extends DoorDeviceCall_RSP {
    static{GLibrary.getLibrary().i1("MTUyOA==");}
    public MobileOpenDoor_REQ(){
        super();
    }

    @Override
    public void convertdata2byte() {
        super.convertdata2byte();
    }

    @Override
    public void convertbyte2data() {
        super.convertbyte2data();
    }
}
