/*
 * Carries one host name both as raw bytes and as a String, converting between them with
 * CommonMethods.byte2asc and asc2byte.
 */
package com.zenvelix.hex.commonbean;

import com.gdog.GLibrary;
import com.zenvelix.hex.service.CommonMethods;

/**
 * host_name is fixed at 20 bytes. The convert methods keep host_name and host_name_str in
 * step.
 */
public class DEVICS_HOST_LIST {
    byte[] host_name = new byte[20];
    String host_name_str;

    static {
        GLibrary.getLibrary().i1("ODM2");
    }

    public byte[] getHost_name() {
        return host_name;
    }

    public void setHost_name(byte[] host_name) {
        this.host_name = host_name;
    }

    public String getHost_name_str() {
        return host_name_str;
    }

    public void setHost_name_str(String host_name_str) {
        this.host_name_str = host_name_str;
    }

    /**
     * 把byte数组转换成数据
     */
    public void convertbyte2data()  {
        host_name_str = CommonMethods.byte2asc(host_name);
    }

    /**
     * 把数据转换成byte数组
     */
    public void convertdata2byte()  {
        // The target length comes from the current array, so after setHost_name with a different
        // size the encoded name takes that size; a null string leaves the bytes unchanged.
        if (host_name_str != null) host_name = CommonMethods.asc2byte(host_name_str, host_name.length);
    }
}
