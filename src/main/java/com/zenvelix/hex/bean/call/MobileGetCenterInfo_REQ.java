/*
 * Extends the call-cancel body with a 20-byte name, kept raw and as a String. Each conversion runs
 * the parent's steps first and then handles the name.
 */
package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;
import com.zenvelix.hex.service.CommonMethods;

/**
 * 手机App获取中心信息
 */
public class MobileGetCenterInfo_REQ extends DoorDeviceCallCancel {
    static{GLibrary.getLibrary().i1("MTUyNA==");}
    private byte[] name;
    private String nameString;
    public MobileGetCenterInfo_REQ(){
        super();
        name = new byte[20];
    }

    public String getNameString() {
        return nameString;
    }

    public void setNameString(String nameString) {
        this.nameString = nameString;
    }

    public byte[] getName() {
        return name;
    }

    public void setName(byte[] name) {
        this.name = name;
    }

    @Override
    public void convertdata2byte() {
        super.convertdata2byte();
        // A null nameString keeps the existing raw bytes, which are zeros after construction.
        if (nameString != null) name = CommonMethods.asc2byte(nameString, name.length);
    }

    @Override
    public void convertbyte2data() {
        super.convertbyte2data();
        nameString = CommonMethods.byte2asc(name);
    }
}
