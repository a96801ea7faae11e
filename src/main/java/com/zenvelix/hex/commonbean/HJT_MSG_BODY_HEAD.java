/*
 * Wraps an AB_MSG_HEAD with a 20-byte address field and passes both convert calls straight to the
 * head; neither call touches the address bytes.
 */
package com.zenvelix.hex.commonbean;

import com.gdog.GLibrary;

/**
 * 协议消息体 头
 *
 */
public class HJT_MSG_BODY_HEAD {
    /**
     * 协议消息头
     */
    AB_MSG_HEAD head = new AB_MSG_HEAD();
    //门口机地址
    byte[] AB_IN_DOOR_ADDR = new byte[20];

    /**
     * Computed once at construction from the initial arrays, 20 + 1 + 1 + 6 = 28, leaving out the
     * head's 32-byte sn; it relies on head and AB_IN_DOOR_ADDR being initialized first, which
     * their textual order ensures. Later setHead or setAB_IN_DOOR_ADDR calls do not change it.
     */
    public final int byteLength = AB_IN_DOOR_ADDR.length + head.getCmd().length + head.getCmd_type().length + head.getTag().length;

    static {
        GLibrary.getLibrary().i1("ODM4");
    }


    public AB_MSG_HEAD getHead() {
        return head;
    }

    public void setHead(AB_MSG_HEAD head) {
        this.head = head;
    }


    public byte[] getAB_IN_DOOR_ADDR() {
        return AB_IN_DOOR_ADDR;
    }

    public void setAB_IN_DOOR_ADDR(byte[] AB_IN_DOOR_ADDR) {
        this.AB_IN_DOOR_ADDR = AB_IN_DOOR_ADDR;
    }

    /**
     * 把byte数组转换成数据
     */
    public void convertbyte2data()  {
        head.convertbyte2data();
    }

    /**
     * 把数据转换成byte数组
     */
    public void convertdata2byte()  {
        head.convertdata2byte();
    }
}
