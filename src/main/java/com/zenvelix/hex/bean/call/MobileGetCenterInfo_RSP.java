/*
 * Extends the call-cancel body with a 16-byte device IP address, held raw and as a String. In both
 * directions it is converted after the parent's fields.
 */
package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;
import com.zenvelix.hex.service.CommonMethods;

/**
 * 手机App获取中心信息
 */
public class MobileGetCenterInfo_RSP extends DoorDeviceCallCancel {
    static{GLibrary.getLibrary().i1("MTUyNQ==");}
    byte[] device_ip_address;
    String device_ip_address_str;
    public MobileGetCenterInfo_RSP() {
        super();
        device_ip_address = new byte[16];
    }

    public byte[] getDevice_ip_address() {
        return device_ip_address;
    }

    public void setDevice_ip_address(byte[] device_ip_address) {
        this.device_ip_address = device_ip_address;
    }

    public String getDevice_ip_address_str() {
        return device_ip_address_str;
    }

    public void setDevice_ip_address_str(String device_ip_address_str) {
        this.device_ip_address_str = device_ip_address_str;
    }

    @Override
    public void convertdata2byte() {
        super.convertdata2byte();
        // A null string leaves the raw array as it is. Otherwise asc2byte is given the current
        // array length, which is 16 unless setDevice_ip_address replaced the array.
        if (device_ip_address_str != null) device_ip_address = CommonMethods.asc2byte(device_ip_address_str, device_ip_address.length);
    }

    @Override
    public void convertbyte2data() {
        super.convertbyte2data();
        device_ip_address_str = CommonMethods.byte2asc(device_ip_address);
    }
}
