package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;

/**
 * 门口机呼叫中心REQ
 */
public class DoorDeviceCall_REQ {

    /**
     * Every byte-array field except head has a typed twin with an _int or _str suffix.
     */
    HJT_MSG_BODY_HEAD head;
    byte[] msg_len;
    int msg_len_int;
    byte[] cancelFlag;
    int cancelFlag_int;
    byte[] res;
    int res_int;
    byte[] device_name;
    String device_name_str;


    /**
     * Fixed sizes: msg_len 2 bytes, cancelFlag 1, res 1, device_name 20. res is one byte here but
     * two in DoorDeviceCallCancel, so these layouts are not interchangeable.
     */
    public DoorDeviceCall_REQ(){
        super();
        head = new HJT_MSG_BODY_HEAD();
        msg_len = new byte[2];
        cancelFlag = new byte[1];
        res = new byte[1];
        device_name = new byte[20];
    }

    public HJT_MSG_BODY_HEAD getHead() {
        return null;
    }

    public void setHead(HJT_MSG_BODY_HEAD head) {
    }

    public byte[] getMsg_len() {
        return null;
    }

    public void setMsg_len(byte[] msg_len) {
    }

    public byte[] getCancelFlag() {
        return null;
    }

    public void setCancelFlag(byte[] cancelFlag) {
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

    public int getMsg_len_int() {
        return 0;
    }

    public void setMsg_len_int(int msg_len_int) {

    }

    public int getCancelFlag_int() {
        return 0;
    }

    public void setCancelFlag_int(int cancelFlag_int) {
    }

    public int getRes_int() {
        return 0;
    }

    public void setRes_int(int res_int) {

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

    static{GLibrary.getLibrary().i1("ODMy");}
}
