package com.zenvelix.hex.bean.call;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.DEVICS_HOST_LIST;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;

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
    /**
     * A single byte, so the count has only 256 possible values.
     */
    byte[] device_counter;
    int device_counter_int;
    byte[] res;
    int res_int;
    /**
     * Created empty in the constructor, so a newly built instance never starts with a null list.
     */
    List<DEVICS_HOST_LIST> infoList;


    /**
     * Fixed sizes: msg_len 2 bytes, sn 32, error_code 1, device_counter 1, res 1. res is one byte
     * here but two in DoorDeviceCallCancel, so this layout stands on its own.
     */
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

    public byte[] getDevice_counter() {
        return null;
    }

    public void setDevice_counter(byte[] device_counter) {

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

    public int getDevice_counter_int() {
        return 0;
    }

    public void setDevice_counter_int(int device_counter_int) {

    }

    public int getRes_int() {
        return 0;
    }

    public void setRes_int(int res_int) {
    }

    public List<DEVICS_HOST_LIST> getInfoList() {
        return null;
    }

    public void setInfoList(List<DEVICS_HOST_LIST> infoList) {
    }

    public void convertbyte2data() {

    }

    public void convertdata2byte() {
    }

    static{GLibrary.getLibrary().i1("ODM0");}
}
