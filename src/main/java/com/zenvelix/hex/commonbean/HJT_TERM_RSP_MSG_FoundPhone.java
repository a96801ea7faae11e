/*
 * Builds and reads a reply that carries a 32-byte serial and a 6-byte item mac after a shorter,
 * 8-byte head (tag, cmd, cmd_type) with no serial of its own. Decoding lets the head parse
 * recvbytes and return its length, then reads sn and the next six bytes. Encoding encodes the head
 * and replaces sn with ConstantUtil.sn trimmed and encoded to 32 bytes.
 */
package com.zenvelix.hex.commonbean;

import android.content.Context;

import com.gdog.GLibrary;
import com.zenvelix.hex.service.CommonMethods;
import com.zenviren.jiankong_e.util.ConstantUtil;
import java.util.Arrays;

/**
 * 协议消息体-查找手机
 *
 */
public class HJT_TERM_RSP_MSG_FoundPhone {
    /**
     * 协议消息头
     */
    private HJT_TERM_RSP_MSG_FoundPhone_Head head;
    private byte[] sn = new byte[32];
    private byte[] itemMac;

    private Context mContext;

    static {
        GLibrary.getLibrary().i1("ODQ2");
    }

    public HJT_TERM_RSP_MSG_FoundPhone(Context context) {
        this.mContext = context;
        head = new HJT_TERM_RSP_MSG_FoundPhone_Head(mContext);
    }

    public HJT_TERM_RSP_MSG_FoundPhone_Head getHead() {
        return head;
    }

    public void setHead(HJT_TERM_RSP_MSG_FoundPhone_Head head) {
        this.head = head;
    }

    public byte[] getSn() {
        return sn;
    }

    public void setSn(byte[] sn) {
        this.sn = sn;
    }

    public byte[] getItemMac() {
        return itemMac;
    }

    public void setItemMac(byte[] itemMac) {
        this.itemMac = itemMac;
    }

    /**
     * 把byte数组转换成数据
     */
    public void convertbyte2data()  {
        int off = head.convertbyte2data();
        System.arraycopy(head.getRecvbytes(), off, sn, 0, sn.length);
        // With the 8-byte head, sn is bytes 8-39 and itemMac 40-45; copyOfRange pads with zeros if
        // recvbytes ends before byte 46, while the arraycopy above throws on a short array.
        itemMac = Arrays.copyOfRange(head.getRecvbytes(), off + sn.length, off + sn.length + 6);
    }

    /**
     * 把数据转换成byte数组
     */
    public void convertdata2byte()  {
        head.convertdata2byte();
        // 本机的id, as in AB_MSG_HEAD
        sn = CommonMethods.asc2byte(ConstantUtil.sn.trim(), 32);
    }
}
