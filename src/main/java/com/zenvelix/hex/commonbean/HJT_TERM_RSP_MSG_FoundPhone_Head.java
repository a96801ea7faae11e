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
     * Ints despite the Str suffix. convertbyte2data derives them from cmd and cmd_type.
     */
    private int cmdStr;
    private int cmd_typeStr;

    static {
        // Runs once when the class loads.
        GLibrary.getLibrary().i1("ODQ3");
    }


    /**
     * A Context is required. There is no no-argument constructor.
     */
    public HJT_TERM_RSP_MSG_FoundPhone_Head(Context context) {
        this.mContext = context;
    }

    public int getCmdStr() {
        return cmdStr;
    }

    public void setCmdStr(int cmdStr) {
        this.cmdStr = cmdStr;
    }

    public int getCmd_typeStr() {
        return cmd_typeStr;
    }

    public void setCmd_typeStr(int cmd_typeStr) {
        this.cmd_typeStr = cmd_typeStr;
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
        cmdStr = cmd[0] & 0xFF;
        cmd_typeStr = cmd_type[0] & 0xFF;
        return headlen;
    }

    /**
     * 把数据转换成byte数组
     */
    public void convertdata2byte()  {
        // the same tag, cmd and cmd_type as the 40-byte head (tag = this phone's MAC)
        AB_MSG_HEAD head = new AB_MSG_HEAD(mContext);
        head.setCmdStr(cmdStr);
        head.setCmd_typeStr(cmd_typeStr);
        head.convertdata2byte();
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
