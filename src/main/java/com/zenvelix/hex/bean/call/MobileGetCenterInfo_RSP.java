package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;

/**
 * 手机App获取中心信息
 */
public class MobileGetCenterInfo_RSP extends DoorDeviceCallCancel {
    static{GLibrary.getLibrary().i1("MTUyNQ==");}
    byte[] device_ip_address;
    String device_ip_address_str;
    /**
     * The inherited buffers come from super(). device_ip_address is an extra fixed 16-byte array,
     * and its String twin is not initialized here.
     */
    public MobileGetCenterInfo_RSP() {
        super();
        device_ip_address = new byte[16];
    }

    public byte[] getDevice_ip_address() {
        return null;
    }

    public void setDevice_ip_address(byte[] device_ip_address) {
    }

    public String getDevice_ip_address_str() {
        return null;
    }

    public void setDevice_ip_address_str(String device_ip_address_str) {

    }

    @Override
    public void convertdata2byte() {
    }

    @Override
    public void convertbyte2data() {
    }
}
