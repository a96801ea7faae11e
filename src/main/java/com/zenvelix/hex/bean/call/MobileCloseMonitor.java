package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;

/**
 * 手机App关闭监视
 */
public class MobileCloseMonitor extends DoorDeviceCallCancel {
    static{GLibrary.getLibrary().i1("MTUyMw==");}
    /**
     * Keeps the inherited conversion as it is; only super is called.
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
