/*
 * Alarm list message body made of a one-byte code and a four-byte node count, followed by
 * GPIO_LIST_NODE entries. Decoding fills code_int and count from the raw bytes. Encoding takes the
 * count from nodeList and asks each node to encode itself.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class HJT_GET_ALRM_LIST extends HJT_MSG_BODY_HEAD {

    static {
        GLibrary.getLibrary().i1("MTUxNg==");
    }

    byte[] code=new byte[1];
    /**
     * Four raw bytes, linked to count only by the convert methods. setFangquCount and setCount
     * each change only their own field.
     */
    byte[] fangquCount = new byte[4];
    List<GPIO_LIST_NODE> nodeList=new ArrayList<>();

    int count;
    //错误码trans
    int code_int;

    public byte[] getFangquCount() {
        return fangquCount;
    }

    public void setFangquCount(byte[] fangquCount) {
        this.fangquCount = fangquCount;
    }

    public List<GPIO_LIST_NODE> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<GPIO_LIST_NODE> nodeList) {
        this.nodeList = nodeList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public byte[] getCode() {
        return code;
    }

    public void setCode(byte[] code) {
        this.code = code;
    }

    public int getCode_int() {
        return code_int;
    }

    public void setCode_int(int code_int) {
        this.code_int = code_int;
    }

    /**
     * nodeList is neither cleared nor filled here, so any nodes already in it stay after decoding.
     */
    @Override
    public void convertbyte2data() {
        super.convertbyte2data();
        code_int = CommonMethods.bytes2int(code);
        // the GPIO_LIST_NODE entries that follow are read by ALarm_Service
        count = CommonMethods.bytes2int(fangquCount);
    }

    @Override
    public void convertdata2byte() {
        super.convertdata2byte();
        code[0] = CommonMethods.int2byte(code_int);
        // When encoding, the list size is what counts. A value passed to setCount is overwritten.
        // For example, three nodes give count 3 and fangquCount = intToBytes(3).
        count = nodeList.size();
        fangquCount = CommonMethods.intToBytes(count);
        for (GPIO_LIST_NODE node : nodeList) {
            // Each node only refreshes its own raw bytes. This method does not join those bytes
            // into a single array.
            node.convertdata2byte();
        }
    }
}
