/*
 * Holds a call-cancel message body as raw byte fields, each paired with a decoded int, and
 * converts between the two forms. convertbyte2data decodes the head, then turns msg_len and res
 * into ints. convertdata2byte encodes the head, rebuilds msg_len and res from their ints and
 * copies the head's serial into sn. Several message classes in this package extend it and reuse
 * this layout unchanged.
 */
package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.CommonMethods;

/**
 * 门口机呼叫中心超时,门口喵应答主机取消呼叫
 */
public class DoorDeviceCallCancel {

    /**
     * Both conversions work on the head before any other field, and convertdata2byte then reads
     * its serial, so the head must be set and non-null.
     */
    HJT_MSG_BODY_HEAD head;
    byte[] msg_len;
    int msg_len_int;
    byte[] sn;
    /**
     * Neither conversion reads or writes error_code, so its value exists only in this raw byte.
     */
    byte[] error_code;
    byte[] res;
    int res_int;

    public DoorDeviceCallCancel(){
        super();
        head = new HJT_MSG_BODY_HEAD();
        msg_len = new byte[2];
        sn = new byte[32];
        error_code = new byte[1];
        res = new byte[2];
    }

    public HJT_MSG_BODY_HEAD getHead() {
        return head;
    }

    public void setHead(HJT_MSG_BODY_HEAD head) {
        this.head = head;
    }

    public byte[] getSn() {
        return sn;
    }

    public void setSn(byte[] sn) {
        this.sn = sn;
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

    public void convertbyte2data() {
        head.convertbyte2data();
        msg_len_int = CommonMethods.bytes2int(msg_len);
        res_int = CommonMethods.bytes2int(res);
    }

    public void convertdata2byte() {
        head.convertdata2byte();
        msg_len = CommonMethods.intToByteArray(msg_len_int);
        // the same serial as the head
        System.arraycopy(head.getHead().getSn(), 0, sn, 0, sn.length);
        res = CommonMethods.intToByteArray(res_int);
    }

    static{GLibrary.getLibrary().i1("ODMx");}
}
