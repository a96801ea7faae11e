/*
 * Holds the response listing online door devices: fixed head, length, serial, error code, counter
 * and res fields, plus a list of DEVICS_HOST_LIST entries. convertdata2byte encodes the head,
 * copies its serial into sn, derives the counter from the list size and has each entry encode
 * itself. convertbyte2data decodes the fixed fields and resets the list to empty.
 */
package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.DEVICS_HOST_LIST;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.CommonMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机App获取门口设备在线列表
 */
public class MobileGetDoorInfo_RSP {

    HJT_MSG_BODY_HEAD head;
    byte[] msg_len;
    int msg_len_int;
    byte[] sn;
    byte[] error_code;
    byte[] device_counter;
    int device_counter_int;
    byte[] res;
    int res_int;
    /**
     * Starts empty. setInfoList must not pass null, because convertdata2byte calls size() on the
     * list and iterates it.
     */
    List<DEVICS_HOST_LIST> infoList;


    public MobileGetDoorInfo_RSP(){
        super();
        head = new HJT_MSG_BODY_HEAD();
        msg_len = new byte[2];
        sn = new byte[32];
        error_code = new byte[1];
        device_counter = new byte[1];
        res = new byte[1];

        infoList = new ArrayList<DEVICS_HOST_LIST>();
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

    public byte[] getDevice_counter() {
        return device_counter;
    }

    public void setDevice_counter(byte[] device_counter) {
        this.device_counter = device_counter;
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

    public int getDevice_counter_int() {
        return device_counter_int;
    }

    public void setDevice_counter_int(int device_counter_int) {
        this.device_counter_int = device_counter_int;
    }

    public int getRes_int() {
        return res_int;
    }

    public void setRes_int(int res_int) {
        this.res_int = res_int;
    }

    public List<DEVICS_HOST_LIST> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<DEVICS_HOST_LIST> infoList) {
        this.infoList = infoList;
    }

    public void convertbyte2data() {
        head.convertbyte2data();
        msg_len_int = CommonMethods.bytes2int(msg_len);
        device_counter_int = CommonMethods.bytes2int(device_counter);
        res_int = CommonMethods.bytes2int(res);
        // the device_counter DEVICS_HOST_LIST entries that follow are read by DeviceCallService
        infoList = new ArrayList<DEVICS_HOST_LIST>();
    }

    public void convertdata2byte() {
        head.convertdata2byte();
        msg_len = CommonMethods.intToByteArray(msg_len_int);
        // Copies sn.length bytes, 32 by default, from the head's serial; a shorter source array
        // makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(head.getHead().getSn(), 0, sn, 0, sn.length);
        // The counter always follows the list and overwrites any value given to
        // setDevice_counter_int. For example, three entries give device_counter_int 3 and a
        // counter byte built from 3.
        device_counter_int = infoList.size();
        device_counter[0] = CommonMethods.int2byte(device_counter_int);
        res[0] = CommonMethods.int2byte(res_int);
        // Entries encode in list order, after the counter is written, so their byte forms line up
        // with that count.
        for (DEVICS_HOST_LIST info : infoList) {
            info.convertdata2byte();
        }
    }

    static{GLibrary.getLibrary().i1("ODM0");}
}
