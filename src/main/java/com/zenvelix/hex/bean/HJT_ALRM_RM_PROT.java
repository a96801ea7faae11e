/*
 * Message body for a zone that holds an on/off flag and a zone number, each as one raw byte plus
 * an int copy. The convert methods keep the two forms in step after the superclass has handled the
 * header.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.CommonMethods;

public class HJT_ALRM_RM_PROT extends HJT_MSG_BODY_HEAD {

    static {
        GLibrary.getLibrary().i1("MTUxNQ==");
    }

    //防区开关
    byte[] ena = new byte[1];
    //防区编号
    byte[] index = new byte[1];
    //防区开关
    int ena_int;
    //防区编号
    int index_int;

    /**
     * Decodes each one-byte array into its int field after the header.
     */
    @Override
    public void convertbyte2data() {
        super.convertbyte2data();
        ena_int = CommonMethods.bytes2int(ena);
        index_int = CommonMethods.bytes2int(index);
    }

    /**
     * Writes each int into element 0 of the existing array instead of replacing the array. A
     * caller's array set through setEna or setIndex is therefore changed in place.
     */
    @Override
    public void convertdata2byte() {
        super.convertdata2byte();
        ena[0] = CommonMethods.int2byte(ena_int);
        index[0] = CommonMethods.int2byte(index_int);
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
