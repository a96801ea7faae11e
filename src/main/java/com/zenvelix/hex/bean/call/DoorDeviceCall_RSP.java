package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;

/**
 * 门口机呼叫中心RSP
 */
public class DoorDeviceCall_RSP {

    HJT_MSG_BODY_HEAD head;
    byte[] msg_len;
    byte[] sn;
    byte[] errorCode;
    byte[] res;
    byte[] device_name;
    /**
     * Despite the _int suffix, this field and its accessors use String, not the int type used in
     * the other beans.
     */
    String msg_len_int;
    String res_str;
    String device_name_str;


    /**
     * Fixed sizes: msg_len 2 bytes, sn 32, errorCode 1, res 2, device_name 20. MobileCallDrop_REQ,
     * MobileMonitor_REQ and MobileOpenDoor_REQ inherit this whole layout.
     */
    public DoorDeviceCall_RSP(){
        super();
        head = new HJT_MSG_BODY_HEAD();
        msg_len = new byte[2];
        sn = new byte[32];
        errorCode = new byte[1];
        res = new byte[2];
        device_name = new byte[20];
    }

    public byte[] getErrorCode() {
        return null;
    }

    public void setErrorCode(byte[] errorCode) {

    }

    public HJT_MSG_BODY_HEAD getHead() {
        return null;
    }

    public void setHead(HJT_MSG_BODY_HEAD head) {

    }

    public byte[] getSn() {
        return null;
    }

    public void setSn(byte[] sn) {
    }

    public byte[] getMsg_len() {
        return null;
    }

    public void setMsg_len(byte[] msg_len) {

    }

    public byte[] getRes() {
        return null;
    }

    public void setRes(byte[] res) {

    }

    public byte[] getDevice_name() {
        return null;
    }

    public void setDevice_name(byte[] device_name) {
    }

    public String getMsg_len_int() {
        return null;
    }

    public void setMsg_len_int(String msg_len_int) {
    }

    public String getRes_str() {
        return null;
    }

    public void setRes_str(String res_str) {

    }


    public String getDevice_name_str() {
        return null;
    }

    public void setDevice_name_str(String device_name_str) {
    }

    public void convertbyte2data() {
    }

    public void convertdata2byte() {
    }

    static{GLibrary.getLibrary().i1("ODMz");}
}
