/*
 * Zone setting message body made of an eight-byte password, a one-byte enable flag and a one-byte
 * zone index. The convert methods map the password to alarm_pw_str and the two single bytes to
 * ints and back, after the superclass has handled the header.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.CommonMethods;

public class HJT_SET_ALRM_PROT extends HJT_MSG_BODY_HEAD  {

    static {
        GLibrary.getLibrary().i1("MTUxOQ==");
    }

    /**
     * Eight raw bytes. The convert methods turn them into alarm_pw_str and back.
     */
    byte[] alarm_pw=new byte[8];
    /**
     * One-byte raw forms of ena_int and index_int.
     */
    byte[] ena=new byte[1];
    byte[] index=new byte[1];

    String alarm_pw_str;
    int ena_int;
    int index_int;

    @Override
    public void convertbyte2data() {
        super.convertbyte2data();
        alarm_pw_str = CommonMethods.byte2asc(alarm_pw);
        ena_int = CommonMethods.bytes2int(ena);
        index_int = CommonMethods.bytes2int(index);
    }

    @Override
    public void convertdata2byte() {
        super.convertdata2byte();
        // A null alarm_pw_str keeps the current raw bytes. Otherwise asc2byte rebuilds them at the
        // current array length, which is 8 by default.
        if (alarm_pw_str != null) alarm_pw = CommonMethods.asc2byte(alarm_pw_str, alarm_pw.length);
        // Writes into the existing arrays in place rather than replacing them.
        ena[0] = CommonMethods.int2byte(ena_int);
        index[0] = CommonMethods.int2byte(index_int);
    }

    public byte[] getAlarm_pw() {
        return alarm_pw;
    }

    public void setAlarm_pw(byte[] alarm_pw) {
        this.alarm_pw = alarm_pw;
    }

    public byte[] getEna() {
        return ena;
    }

    public void setEna(byte[] ena) {
        this.ena = ena;
    }

    public byte[] getIndex() {
        return index;
    }

    public void setIndex(byte[] index) {
        this.index = index;
    }

    public String getAlarm_pw_str() {
        return alarm_pw_str;
    }

    public void setAlarm_pw_str(String alarm_pw_str) {
        this.alarm_pw_str = alarm_pw_str;
    }

    public int getEna_int() {
        return ena_int;
    }

    public void setEna_int(int ena_int) {
        this.ena_int = ena_int;
    }

    public int getIndex_int() {
        return index_int;
    }

    public void setIndex_int(int index_int) {
        this.index_int = index_int;
    }
}
