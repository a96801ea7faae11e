/*
 * Holds a door-device call response body: a head, length, serial, error code, res and a 20-byte
 * device name. convertbyte2data decodes the head, stores msg_len and res as the decimal text of
 * their int values and reads the name. convertdata2byte encodes the head, parses that text back
 * when present, copies the head's serial into sn and re-encodes the name. MobileCallDrop_REQ,
 * MobileMonitor_REQ and MobileOpenDoor_REQ extend it.
 */
package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.CommonMethods;

/**
 * 门口机呼叫中心RSP
 */
public class DoorDeviceCall_RSP {

    HJT_MSG_BODY_HEAD head;
    byte[] msg_len;
    byte[] sn;
    /**
     * convertbyte2data decodes neither errorCode nor sn. sn is only overwritten from the head when
     * encoding, and errorCode is reached only through its accessors.
     */
    byte[] errorCode;
    byte[] res;
    byte[] device_name;
    /**
     * This field and its accessors use String, not the int type used in the other beans.
     */
    String msg_len_str;
    String res_str;
    String device_name_str;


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
        return errorCode;
    }

    public void setErrorCode(byte[] errorCode) {
        this.errorCode = errorCode;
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

    public byte[] getDevice_name() {
        return device_name;
    }

    public void setDevice_name(byte[] device_name) {
        this.device_name = device_name;
    }

    public String getMsg_len_str() {
        return msg_len_str;
    }

    public void setMsg_len_str(String msg_len_str) {
        this.msg_len_str = msg_len_str;
    }

    public String getRes_str() {
        return res_str;
    }

    public void setRes_str(String res_str) {
        this.res_str = res_str;
    }


    public String getDevice_name_str() {
        return device_name_str;
    }

    public void setDevice_name_str(String device_name_str) {
        this.device_name_str = device_name_str;
    }

    public void convertbyte2data() {
        head.convertbyte2data();
        msg_len_str = String.valueOf(CommonMethods.bytes2int(msg_len));
        res_str = String.valueOf(CommonMethods.bytes2int(res));
        device_name_str = CommonMethods.byte2asc(device_name);
    }

    public void convertdata2byte() {
        head.convertdata2byte();
        // Each String is parsed only when non-null. For example, msg_len_str "36" becomes
        // intToByteArray(36), while null keeps the prior bytes. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException, which stops encoding after the head is
        // already encoded.
        if (msg_len_str != null) msg_len = CommonMethods.intToByteArray(Integer.parseInt(msg_len_str));
        // the same serial as the head
        System.arraycopy(head.getHead().getSn(), 0, sn, 0, sn.length);
        if (res_str != null) res = CommonMethods.intToByteArray(Integer.parseInt(res_str));
        if (device_name_str != null) device_name = CommonMethods.asc2byte(device_name_str, device_name.length);
    }

    static{GLibrary.getLibrary().i1("ODMz");}
}
