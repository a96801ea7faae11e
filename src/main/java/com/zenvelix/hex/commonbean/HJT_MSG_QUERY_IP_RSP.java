/*
 * Models a reply with a head, a 32-byte serial, a one-byte error code and two 16-byte address
 * fields. Encoding runs the head's convertdata2byte first, so the serial it writes into the head's
 * sn can be copied into this bean's sn. Decoding runs the head's decode and turns error into
 * int_error_code. cloud and local are reached only through their getters and setters.
 */
package com.zenvelix.hex.commonbean;

import com.gdog.GLibrary;
import com.zenvelix.hex.service.CommonMethods;

/**
 * 协议消息体-IP查询响应
 *
 */
public class HJT_MSG_QUERY_IP_RSP {
    /**
     * 协议消息头
     */
    AB_MSG_HEAD head = new AB_MSG_HEAD();
    private byte[] sn = new byte[32];
    private byte[] error = new byte[1];
    private byte[] cloud = new byte[16];
    private byte[] local = new byte[16];

    /**
     * Derived from error by convertbyte2data, and set through setInt_error_code.
     */
    private int int_error_code;

    static {
        GLibrary.getLibrary().i1("ODM5");
    }

    public int getInt_error_code() {
        return int_error_code;
    }

    public void setInt_error_code(int int_error_code) {
        this.int_error_code = int_error_code;
    }


    public byte[] getSn() {
        return sn;
    }

    public void setSn(byte[] sn) {
        this.sn = sn;
    }

    public byte[] getError() {
        return error;
    }

    public void setError(byte[] error) {
        this.error = error;
    }

    public byte[] getCloud() {
        return cloud;
    }

    public void setCloud(byte[] cloud) {
        this.cloud = cloud;
    }

    public byte[] getLocal() {
        return local;
    }

    public void setLocal(byte[] local) {
        this.local = local;
    }

    /**
     * head is built without a Context, so its convertdata2byte uses HomeActivity.context.
     */
    public AB_MSG_HEAD getHead() {
        return head;
    }

    public void setHead(AB_MSG_HEAD head) {
        this.head = head;
    }


    /**
     * 把数据转换成byte数组
     */
    public void convertdata2byte()  {
        head.convertdata2byte();
        // Must follow head.convertdata2byte, which loads ConstantUtil.sn into the head's sn;
        // copying 32 bytes also requires the head's sn to be at least that long.
        System.arraycopy(head.getSn(), 0, sn, 0, sn.length);
        error[0] = CommonMethods.int2byte(int_error_code);
    }

    /**
     * 把byte数组转换成数据
     */
    public void convertbyte2data()  {
        head.convertbyte2data();
        // Decoding reads only the head and error; sn, cloud and local keep whatever bytes were
        // set.
        int_error_code = CommonMethods.bytes2int(error);
    }
}
