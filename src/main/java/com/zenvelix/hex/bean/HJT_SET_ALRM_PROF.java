/*
 * Zone profile message body holding one-byte error code, zone number, active and enable fields,
 * plus a PRO_NODE list. Decoding fills the int fields and starts an empty node list. Encoding
 * writes the ints back into the existing one-byte arrays. When a node list is present, the zone
 * number comes from the list size.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.commonbean.PRO_NODE;
import com.zenvelix.hex.service.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class HJT_SET_ALRM_PROF extends HJT_MSG_BODY_HEAD {

    static {
        GLibrary.getLibrary().i1("MTUxOA==");
    }
    //错误码
    byte[] errorcode=new byte[1];
    //防区编号
    byte[] prof_num=new byte[1];
    //防区激活状态
    byte[] active=new byte[1];
    //防区布撤防状态
    byte[] enable=new byte[1];
    //报警防区信息
    List<PRO_NODE> nodeList;
    /**
     * Int copies of the one-byte arrays above. They stay 0 until a setter or convertbyte2data
     * assigns them.
     */
    int errorcode_int;
    int prof_num_int;
    int active_int;
    int enable_int;

    public void convertbyte2data1() {

    }

    public void convertdata2byte1() {

    }

    /**
     * The four one-byte fields are decoded after the header.
     */
    @Override
    public void convertbyte2data() {
        super.convertbyte2data();
        errorcode_int = CommonMethods.bytes2int(errorcode);
        prof_num_int = CommonMethods.bytes2int(prof_num);
        active_int = CommonMethods.bytes2int(active);
        enable_int = CommonMethods.bytes2int(enable);
        // the prof_num PRO_NODE entries that follow are read by ALarm_Service
        nodeList = new ArrayList<PRO_NODE>();
    }

    @Override
    public void convertdata2byte() {
        super.convertdata2byte();
        errorcode[0] = CommonMethods.int2byte(errorcode_int);
        // When nodeList is not null, its size overwrites prof_num_int, so two nodes give
        // prof_num_int 2 whatever setProf_num_int stored. When nodeList is null, the stored value
        // is kept.
        if (nodeList != null) prof_num_int = nodeList.size();
        // All four ints are written into element 0 of the existing arrays. Arrays supplied through
        // setters are therefore changed in place.
        prof_num[0] = CommonMethods.int2byte(prof_num_int);
        active[0] = CommonMethods.int2byte(active_int);
        enable[0] = CommonMethods.int2byte(enable_int);
    }

    public byte[] getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(byte[] errorcode) {
        this.errorcode = errorcode;
    }

    public int getErrorcode_int() {
        return errorcode_int;
    }

    public void setErrorcode_int(int errorcode_int) {
        this.errorcode_int = errorcode_int;
    }

    public byte[] getProf_num() {
        return prof_num;
    }

    public void setProf_num(byte[] prof_num) {
        this.prof_num = prof_num;
    }

    public byte[] getActive() {
        return active;
    }

    public void setActive(byte[] active) {
        this.active = active;
    }

    public byte[] getEnable() {
        return enable;
    }

    public void setEnable(byte[] enable) {
        this.enable = enable;
    }

    /**
     * Returns null until setNodeList or convertbyte2data sets it, since nodeList has no initializer.
     */
    public List<PRO_NODE> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<PRO_NODE> nodeList) {
        this.nodeList = nodeList;
    }

    public int getProf_num_int() {
        return prof_num_int;
    }

    public void setProf_num_int(int prof_num_int) {
        this.prof_num_int = prof_num_int;
    }

    public int getActive_int() {
        return active_int;
    }

    public void setActive_int(int active_int) {
        this.active_int = active_int;
    }

    public int getEnable_int() {
        return enable_int;
    }

    public void setEnable_int(int enable_int) {
        this.enable_int = enable_int;
    }
}
