package com.zenvelix.hex.commonbean;

import com.gdog.GLibrary;

/**
 * 协议消息体-终端请求
 *
 */
public class HJT_TERM_REQ_MSG {
    /**
     * 协议消息头
     */
    AB_MSG_HEAD head = new AB_MSG_HEAD();
    /**
     * One byte. mode_int is not derived from it and changes only through setMode_int.
     */
    private byte[] mode = new byte[1];
    private int mode_int;

    static {
        GLibrary.getLibrary().i1("ODQ0");
    }

    public int getMode_int() {
        return mode_int;
    }

    public void setMode_int(int mode_int) {
        this.mode_int = mode_int;
    }

    public byte[] getMode() {
        return mode;
    }

    public void setMode(byte[] mode) {
        this.mode = mode;
    }

    /**
     * 把byte数组转换成数据
     */
    public void convertbyte2data()  {

    }

    /**
     * 把数据转换成byte数组
     */
    public void convertdata2byte()  {

    }

    /**
     * The default head has no Context, so replace it or avoid its convertdata2byte.
     */
    public AB_MSG_HEAD getHead() {
        return head;
    }

    public void setHead(AB_MSG_HEAD head) {
        this.head = head;
    }

}
