package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;

/**
 * 手机App开启监控
 */
public class MobileMonitor_RSP {

    /**
     * There is no sn buffer here, unlike in DoorDeviceCall_RSP and DoorDeviceCallCancel. Code that
     * expects a 32-byte sn cannot use this type.
     */
    HJT_MSG_BODY_HEAD head;
    byte[] error_code;
    byte[] res;
    byte[] msg_len;
    byte[] device_connection_limit;
    byte[] device_ip_address;
    int msg_len_int;
    int res_int;
    int device_connection_limit_int;
    String device_ip_address_str;


    /**
     * Fixed sizes: msg_len 2 bytes, error_code 1, res 1, device_connection_limit 1,
     * device_ip_address 16. device_ip_address_str is not set here.
     */
    public MobileMonitor_RSP(){
        super();
        head = new HJT_MSG_BODY_HEAD();
        device_connection_limit = new byte[1];
        device_ip_address = new byte[16];
        error_code = new byte[1];
        msg_len = new byte[2];
        res = new byte[1];

    }

    public HJT_MSG_BODY_HEAD getHead() {
        return null;
    }

    public void setHead(HJT_MSG_BODY_HEAD head) {
    }

    public byte[] getError_code() {
        return null;
    }

    public void setError_code(byte[] error_code) {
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

    public int getMsg_len_int() {
        return 0;
    }

    public void setMsg_len_int(int msg_len_int) {

    }

    public int getRes_int() {
        return 0;
    }

    public void setRes_int(int res_int) {

    }

    public byte[] getDevice_connection_limit() {
        return null;
    }

    public void setDevice_connection_limit(byte[] device_connection_limit) {
    }

    public byte[] getDevice_ip_address() {
        return null;
    }

    public void setDevice_ip_address(byte[] device_ip_address) {
    }

    public int getDevice_connection_limit_int() {
        return 0;
    }

    public void setDevice_connection_limit_int(int device_connection_limit_int) {
    }

    public String getDevice_ip_address_str() {
        return null;
    }

    public void setDevice_ip_address_str(String device_ip_address_str) {

    }

    public void convertbyte2data() {
    }

    public void convertdata2byte() {

    }

    static{GLibrary.getLibrary().i1("ODM1");}
}
