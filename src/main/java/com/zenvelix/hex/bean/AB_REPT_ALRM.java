/*
 * Alarm report message body that adds alarm fields after the inherited header. convertbyte2data
 * turns the raw arrays into their int fields, and convertdata2byte rebuilds the arrays from those
 * ints. Each method handles the header first through the superclass. The alarm array is touched by
 * neither conversion, so it goes through only as raw bytes.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.CommonMethods;

/**
 * The raw fields are fixed-size byte arrays. Each int field stays 0 until its setter or
 * convertbyte2data sets it.
 */
public class AB_REPT_ALRM extends HJT_MSG_BODY_HEAD {

    static {
        GLibrary.getLibrary().i1("MTUxMw==");
    }

    //本地设备报警标识
    byte[] alarm = new byte[2];
    //本地设备报警信息标识
    byte[] alarm_info = new byte[2];
    //防区防拆状态
    byte[] prot_mode = new byte[8];
    //延时时间
    byte[] delay_time = new byte[8];
    //非BYTE报警设备信息内容
    int alarm_info_int;
    /**
     * Starts at 0, like the other int fields, until its setter or convertbyte2data assigns it.
     */
    int prot_mode_int;
    int delay_time_int;

    /**
     * The inherited header is decoded first, then three of the four raw arrays are turned into
     * ints. alarm has no int counterpart.
     */
    @Override
    public void convertbyte2data() {
        super.convertbyte2data();
        alarm_info_int = CommonMethods.bytes2int(alarm_info);
        prot_mode_int = CommonMethods.bytes2int(prot_mode);
        delay_time_int = CommonMethods.bytes2int(delay_time);
    }

    @Override
    public void convertdata2byte() {
        super.convertdata2byte();
        // Assigns a new array from intToByteArray instead of writing into the two-byte array, so
        // an array passed to setAlarm_info is not changed.
        alarm_info = CommonMethods.intToByteArray(alarm_info_int);
        // Puts four zero bytes in front of intToBytes's output. When that output is four bytes
        // long, the field keeps its eight-byte size. delay_time below is built the same way.
        prot_mode = CommonMethods.join(new byte[4], CommonMethods.intToBytes(prot_mode_int));
        delay_time = CommonMethods.join(new byte[4], CommonMethods.intToBytes(delay_time_int));
    }

    public byte[] getAlarm() {
        return alarm;
    }

    public void setAlarm(byte[] alarm) {
        this.alarm = alarm;
    }

    public byte[] getAlarm_info() {
        return alarm_info;
    }

    public void setAlarm_info(byte[] alarm_info) {
        this.alarm_info = alarm_info;
    }

    public byte[] getProt_mode() {
        return prot_mode;
    }

    public void setProt_mode(byte[] prot_mode) {
        this.prot_mode = prot_mode;
    }

    public byte[] getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(byte[] delay_time) {
        this.delay_time = delay_time;
    }

    public int getAlarm_info_int() {
        return alarm_info_int;
    }

    public void setAlarm_info_int(int alarm_info_int) {
        this.alarm_info_int = alarm_info_int;
    }

    public int getProt_mode_int() {
        return prot_mode_int;
    }

    public void setProt_mode_int(int prot_mode_int) {
        this.prot_mode_int = prot_mode_int;
    }

    public int getDelay_time_int() {
        return delay_time_int;
    }

    public void setDelay_time_int(int delay_time_int) {
        this.delay_time_int = delay_time_int;
    }
}
