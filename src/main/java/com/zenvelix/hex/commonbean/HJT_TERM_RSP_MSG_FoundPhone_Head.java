/*
 * Holds the 8-byte head used by HJT_TERM_RSP_MSG_FoundPhone: a 6-byte tag, a command byte and a
 * command type byte. Decoding slices these from recvbytes and reads the two single bytes as
 * unsigned values. Encoding builds an AB_MSG_HEAD with this bean's Context and takes its arrays,
 * so the tag comes from the stored MAC preference. The 8-byte length is what callers use as the
 * body offset.
 */
package com.zenvelix.hex.commonbean;

import android.content.Context;

import com.gdog.GLibrary;

/**
 * 协议消息体-协议消息的头信息
 *
 */
public class HJT_TERM_RSP_MSG_FoundPhone_Head {
    //协议tag
    private byte[] tag = new byte[6];
    //指令
    private byte[] cmd = new byte[1];
    //指令类型
    private byte[] cmd_type = new byte[1];

    private Context mContext;

    /**
     * convertbyte2data derives them from cmd and cmd_type.
     */
    private int cmdInt;
    private int cmd_typeInt;

    static {
        GLibrary.getLibrary().i1("ODQ3");
    }


    public HJT_TERM_RSP_MSG_FoundPhone_Head(Context context) {
        this.mContext = context;
    }

    public int getCmdInt() {
        return cmdInt;
    }

    public void setCmdInt(int cmdInt) {
        this.cmdInt = cmdInt;
    }

    public int getCmd_typeInt() {
        return cmd_typeInt;
    }

    public void setCmd_typeInt(int cmd_typeInt) {
        this.cmd_typeInt = cmd_typeInt;
    }

    public byte[] getTag() {
        return tag;
    }

    public void setTag(byte[] tag) {
        this.tag = tag;
    }

    public byte[] getCmd() {
        return cmd;
    }

    public void setCmd(byte[] cmd) {
        this.cmd = cmd;
    }

    public byte[] getCmd_type() {
        return cmd_type;
    }

    public void setCmd_type(byte[] cmd_type) {
        this.cmd_type = cmd_type;
    }

    /**
     * 把byte数组转换成数据
     */
    public int convertbyte2data()  {
        int headlen = 0;
        for (byte[] b : new byte[][] { tag, cmd, cmd_type }) {
            System.arraycopy(recvbytes, headlen, b, 0, b.length);
            headlen += b.length;
        }
        // Masked to 0..255, so byte 0xFF gives 255, not -1.
        cmdInt = cmd[0] & 0xFF;
        cmd_typeInt = cmd_type[0] & 0xFF;
        // Returns 6 + 1 + 1 = 8, the offset where the caller's body begins.
        return headlen;
    }

    /**
     * 把数据转换成byte数组
     */
    public void convertdata2byte()  {
        // the same tag, cmd and cmd_type as the 40-byte head (tag = this phone's MAC)
        AB_MSG_HEAD head = new AB_MSG_HEAD(mContext);
        // Both ints must be set before encoding, since a new bean holds 0 for each; a null
        // mContext makes the borrowed head fall back to HomeActivity.context.
        head.setCmdInt(cmdInt);
        head.setCmd_typeInt(cmd_typeInt);
        head.convertdata2byte();
        // Takes the head's arrays by reference, and the 32-byte serial the head also fills is
        // dropped.
        tag = head.getTag();
        cmd = head.getCmd();
        cmd_type = head.getCmd_type();
    }

    /**
     * The received datagram; convertbyte2data reads the head from it.
     */
    private byte[] recvbytes;

    public byte[] getRecvbytes() {
        return recvbytes;
    }

    public void setRecvbytes(byte[] recvbytes) {
        this.recvbytes = recvbytes;
    }
}
