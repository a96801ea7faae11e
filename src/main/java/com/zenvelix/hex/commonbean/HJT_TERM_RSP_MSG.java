/*
 * Frames a reply as the 40-byte head (tag, cmd, cmd_type, sn) followed by one error byte.
 * convertbyte2data reads recvbytes into the head's own arrays in order and returns the offset just
 * past the error byte, 41, so wrapping beans such as HJT_TERM_REQUEST_MAC can read their body from
 * there. convertdata2byte encodes the head and stores the joined result in sendbytes for those
 * beans to extend.
 */
package com.zenvelix.hex.commonbean;

import com.gdog.GLibrary;
import com.zenvelix.hex.service.CommonMethods;

public class HJT_TERM_RSP_MSG {

    /**
     * 协议消息头
     */
    AB_MSG_HEAD head = new AB_MSG_HEAD();
    byte[] error_code = new byte[1];
    /**
     * The name differs from error_code. convertbyte2data or setErr_code_int sets it.
     */
    int err_code_int;

    static {
        GLibrary.getLibrary().i1("ODQ1");
    }

    /**
     * 把byte数组转换成数据
     */
    public int convertbyte2data()  {
        int headlen = 0;
        // Copies straight into the arrays the head's getters return, so the head must still own
        // arrays of 6, 1, 1 and 32 bytes; recvbytes shorter than 41 bytes makes arraycopy throw.
        for (byte[] b : new byte[][] { head.getTag(), head.getCmd(), head.getCmd_type(), head.getSn() }) {
            System.arraycopy(recvbytes, headlen, b, 0, b.length);
            headlen += b.length;
        }
        head.convertbyte2data();
        System.arraycopy(recvbytes, headlen, error_code, 0, error_code.length);
        // Sign-extended single byte: 0xFF gives -1.
        err_code_int = error_code[0];
        return headlen + error_code.length;
    }

    /**
     * 把数据转换成byte数组
     */
    public void convertdata2byte()  {
        // Head encoding comes first so its fields are current when joined; it also reads the MAC
        // preference and may block 2 seconds.
        head.convertdata2byte();
        error_code[0] = CommonMethods.int2byte(err_code_int);
        sendbytes = CommonMethods.join(head, error_code);
    }

    public AB_MSG_HEAD getHead() {
        return head;
    }

    public void setHead(AB_MSG_HEAD head) {
        this.head = head;
    }

    public byte[] getError_code() {
        return error_code;
    }

    public void setError_code(byte[] error_code) {
        this.error_code = error_code;
    }

    public int getErr_code_int() {
        return err_code_int;
    }

    public void setErr_code_int(int err_code_int) {
        this.err_code_int = err_code_int;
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
