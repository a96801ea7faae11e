/*
 * Holds a door-device call request body whose fields are 2, 1, 1 and 20 bytes long, each kept both
 * raw and decoded. convertbyte2data fills the int and String fields from the raw arrays, and
 * convertdata2byte goes the other way. Both start with the head.
 */
package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.CommonMethods;

/**
 * 门口机呼叫中心REQ
 */
public class DoorDeviceCall_REQ {

    HJT_MSG_BODY_HEAD head;
    byte[] msg_len;
    int msg_len_int;
    byte[] cancelFlag;
    int cancelFlag_int;
    byte[] res;
    int res_int;
    byte[] device_name;
    String device_name_str;


    public DoorDeviceCall_REQ(){
        super();
        head = new HJT_MSG_BODY_HEAD();
        msg_len = new byte[2];
        cancelFlag = new byte[1];
        res = new byte[1];
        device_name = new byte[20];
    }

    public HJT_MSG_BODY_HEAD getHead() {
        return head;
    }

    public void setHead(HJT_MSG_BODY_HEAD head) {
        this.head = head;
    }

    public byte[] getMsg_len() {
        return msg_len;
    }

    public void setMsg_len(byte[] msg_len) {
        this.msg_len = msg_len;
    }

    public byte[] getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(byte[] cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public byte[] getRes() {
        return res;
    }

    public void setRes(byte[] res) {
        this.res = res;
    }

    public byte[] getDevice_name() {
        return device_name;
    }

    public void setDevice_name(byte[] device_name) {
        this.device_name = device_name;
    }

    public int getMsg_len_int() {
        return msg_len_int;
    }

    public void setMsg_len_int(int msg_len_int) {
        this.msg_len_int = msg_len_int;
    }

    public int getCancelFlag_int() {
        return cancelFlag_int;
    }

    public void setCancelFlag_int(int cancelFlag_int) {
        this.cancelFlag_int = cancelFlag_int;
    }

    public int getRes_int() {
        return res_int;
    }

    public void setRes_int(int res_int) {
        this.res_int = res_int;
    }

    public String getDevice_name_str() {
        return device_name_str;
    }

    public void setDevice_name_str(String device_name_str) {
        this.device_name_str = device_name_str;
    }

    public void convertbyte2data() {
        head.convertbyte2data();
        msg_len_int = CommonMethods.bytes2int(msg_len);
        cancelFlag_int = CommonMethods.bytes2int(cancelFlag);
        res_int = CommonMethods.bytes2int(res);
        // Decoding assumes the raw arrays already hold received bytes; on a fresh object
        // device_name is 20 zero bytes.
        device_name_str = CommonMethods.byte2asc(device_name);
    }

    public void convertdata2byte() {
        head.convertdata2byte();
        msg_len = CommonMethods.intToByteArray(msg_len_int);
        // The one-byte fields are written in place through int2byte, so those arrays keep their
        // identity and length. Only msg_len is replaced, by the fresh array that intToByteArray
        // returns.
        cancelFlag[0] = CommonMethods.int2byte(cancelFlag_int);
        res[0] = CommonMethods.int2byte(res_int);
        // A null device_name_str leaves the previous raw name untouched, so a request built
        // without a name encodes whatever device_name already holds: all zeros after construction.
        if (device_name_str != null) device_name = CommonMethods.asc2byte(device_name_str, device_name.length);
    }

    static{GLibrary.getLibrary().i1("ODMy");}
}
