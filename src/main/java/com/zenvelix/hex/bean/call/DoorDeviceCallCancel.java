package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;

/**
 * 门口机呼叫中心超时,门口喵应答主机取消呼叫
 */
public class DoorDeviceCallCancel {

    /**
     * Fields are package-private, so subclasses and other classes in this package can reach them
     * directly. Several message types extend this layout.
     */
    HJT_MSG_BODY_HEAD head;
    byte[] msg_len;
    int msg_len_int;
    byte[] sn;
    byte[] error_code;
    byte[] res;
    int res_int;

    /**
     * Buffers get fixed sizes up front: msg_len 2 bytes, sn 32, error_code 1, res 2. Each instance
     * builds its own header object.
     */
    public DoorDeviceCallCancel(){
        super();
        head = new HJT_MSG_BODY_HEAD();
        msg_len = new byte[2];
        sn = new byte[32];
        error_code = new byte[1];
        res = new byte[2];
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

    public void convertbyte2data() {
    }

    public void convertdata2byte() {
    }

    static{GLibrary.getLibrary().i1("ODMx");}
}
