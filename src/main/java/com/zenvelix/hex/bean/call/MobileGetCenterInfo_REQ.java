package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;

/**
 * 手机App获取中心信息
 */
public class MobileGetCenterInfo_REQ extends DoorDeviceCallCancel {
    static{GLibrary.getLibrary().i1("MTUyNA==");}
    private byte[] name;
    private String nameString;
    /**
     * super() sets up the inherited head, msg_len, sn, error_code and res buffers. This class adds
     * only a fixed 20-byte name buffer.
     */
    public MobileGetCenterInfo_REQ(){
        super();
        name = new byte[20];
    }

    public String getNameString() {
        return null;
    }

    public void setNameString(String nameString) {

    }

    public byte[] getName() {
        return null;
    }

    public void setName(byte[] name) {

    }

    @Override
    public void convertdata2byte() {
    }

    @Override
    public void convertbyte2data() {
    }
}
