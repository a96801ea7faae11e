package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;

/**
 * 手机App获取门口设备在线列表
 */
public class MobileGetDoorInfo_REQ extends DoorDeviceCallCancel {
    static{GLibrary.getLibrary().i1("MTUyNg==");}
    /**
     * Only calls super, so the parent's conversion runs unchanged.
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
