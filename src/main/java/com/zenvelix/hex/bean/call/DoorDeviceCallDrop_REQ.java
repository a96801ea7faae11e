package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;

/**
 * 手机APP请求 取消呼叫
 */
public class DoorDeviceCallDrop_REQ extends DoorDeviceCallCancel{
    static{GLibrary.getLibrary().i1("MTUyMA==");}
    
    /**
     * Only calls super, so the parent conversion runs unchanged.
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
