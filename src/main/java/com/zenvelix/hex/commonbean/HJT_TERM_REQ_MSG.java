package com.zenvelix.hex.commonbean;

import com.gdog.GLibrary;
import com.zenvelix.hex.service.CommonMethods;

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
     * One byte. mode_int is derived from it by convertbyte2data, or set through setMode_int.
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
    public int convertbyte2data()  {
        int headlen = 0;
        for (byte[] b : new byte[][] { head.getTag(), head.getCmd(), head.getCmd_type(), head.getSn() }) {
            System.arraycopy(recvbytes, headlen, b, 0, b.length);
            headlen += b.length;
        }
        head.convertbyte2data();
        System.arraycopy(recvbytes, headlen, mode, 0, mode.length);
        mode_int = mode[0];
        return headlen + mode.length;
    }

    /**
     * 把数据转换成byte数组
     */
    public void convertdata2byte()  {
        head.convertdata2byte();
        mode[0] = CommonMethods.int2byte(mode_int);
        sendbytes = CommonMethods.join(head, mode);
    }

    /**
     * The default head has no Context, so its convertdata2byte uses HomeActivity.context.
     */
    public AB_MSG_HEAD getHead() {
        return head;
    }

    public void setHead(AB_MSG_HEAD head) {
        this.head = head;
    }

    /**
     * The encoded datagram (head, then the body the bean appends) and the received one.
     */
    byte[] sendbytes;
    byte[] recvbytes;

    public byte[] getSendbytes() {
        return sendbytes;
    }

    public void setSendbytes(byte[] sendbytes) {
        this.sendbytes = sendbytes;
    }

    public byte[] getRecvbytes() {
        return recvbytes;
    }

    public void setRecvbytes(byte[] recvbytes) {
        this.recvbytes = recvbytes;
    }
}
