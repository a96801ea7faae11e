/*
 * Holds the monitor-start response body: head, 1-byte error code and res, 2-byte length, 1-byte
 * connection limit and a 16-byte device IP address. convertbyte2data decodes the head, then res,
 * length, connection limit and IP into int and String fields. convertdata2byte reverses each step,
 * also starting with the head. Unlike the call-cancel body it has no serial field, so nothing is
 * copied from the head's serial.
 */
package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.CommonMethods;

/**
 * 手机App开启监控
 */
public class MobileMonitor_RSP {

    HJT_MSG_BODY_HEAD head;
    /**
     * error_code takes no part in either conversion; its value exists only as this raw byte.
     */
    byte[] error_code;
    byte[] res;
    byte[] msg_len;
    byte[] device_connection_limit;
    byte[] device_ip_address;
    int msg_len_int;
    int res_int;
    int device_connection_limit_int;
    String device_ip_address_str;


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
        return head;
    }

    public void setHead(HJT_MSG_BODY_HEAD head) {
        this.head = head;
    }

    public byte[] getError_code() {
        return error_code;
    }

    public void setError_code(byte[] error_code) {
        this.error_code = error_code;
    }

    public byte[] getMsg_len() {
        return msg_len;
    }

    public void setMsg_len(byte[] msg_len) {
        this.msg_len = msg_len;
    }

    public byte[] getRes() {
        return res;
    }

    public void setRes(byte[] res) {
        this.res = res;
    }

    public int getMsg_len_int() {
        return msg_len_int;
    }

    public void setMsg_len_int(int msg_len_int) {
        this.msg_len_int = msg_len_int;
    }

    public int getRes_int() {
        return res_int;
    }

    public void setRes_int(int res_int) {
        this.res_int = res_int;
    }

    public byte[] getDevice_connection_limit() {
        return device_connection_limit;
    }

    public void setDevice_connection_limit(byte[] device_connection_limit) {
        this.device_connection_limit = device_connection_limit;
    }

    public byte[] getDevice_ip_address() {
        return device_ip_address;
    }

    public void setDevice_ip_address(byte[] device_ip_address) {
        this.device_ip_address = device_ip_address;
    }

    public int getDevice_connection_limit_int() {
        return device_connection_limit_int;
    }

    public void setDevice_connection_limit_int(int device_connection_limit_int) {
        this.device_connection_limit_int = device_connection_limit_int;
    }

    public String getDevice_ip_address_str() {
        return device_ip_address_str;
    }

    public void setDevice_ip_address_str(String device_ip_address_str) {
        this.device_ip_address_str = device_ip_address_str;
    }

    public void convertbyte2data() {
        head.convertbyte2data();
        res_int = CommonMethods.bytes2int(res);
        msg_len_int = CommonMethods.bytes2int(msg_len);
        device_connection_limit_int = CommonMethods.bytes2int(device_connection_limit);
        device_ip_address_str = CommonMethods.byte2asc(device_ip_address);
    }

    public void convertdata2byte() {
        head.convertdata2byte();
        // res and the connection limit are written in place into their one-byte arrays. msg_len is
        // swapped for the array that intToByteArray returns, so a msg_len reference obtained
        // earlier no longer reflects the encoded length.
        res[0] = CommonMethods.int2byte(res_int);
        msg_len = CommonMethods.intToByteArray(msg_len_int);
        device_connection_limit[0] = CommonMethods.int2byte(device_connection_limit_int);
        // Skipped when the IP string is null, leaving the previous 16 raw bytes, which are zeros
        // on a fresh object. Otherwise the string is packed to the current array length.
        if (device_ip_address_str != null) device_ip_address = CommonMethods.asc2byte(device_ip_address_str, device_ip_address.length);
    }

    static{GLibrary.getLibrary().i1("ODM1");}
}
