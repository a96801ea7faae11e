package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_QUERY_RSP_INFO;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG;

import java.util.ArrayList;
import java.util.List;

/**
 * Not an HJT_MSG_BODY_HEAD subclass. Construction builds its own response head and an empty list.
 */
public class HJT_TERM_GET_ALL {

    static {
        GLibrary.getLibrary().i1("ODIx");
    }

    HJT_TERM_RSP_MSG head = new HJT_TERM_RSP_MSG();
    byte[] count = new byte[1];
    List<HJT_TERM_QUERY_RSP_INFO> list = new ArrayList<>();

    /**
     * Independent of count and list.size(). None of them is updated when another changes.
     */
    int count_int;

    public void convertbyte2data() {

    }

    public void convertdata2byte() {

    }

    public HJT_TERM_RSP_MSG getHead() {
        return head;
    }

    public void setHead(HJT_TERM_RSP_MSG head) {
        this.head = head;
    }

    public byte[] getCount() {
        return count;
    }

    public void setCount(byte[] count) {
        this.count = count;
    }

    public int getCount_int() {
        return count_int;
    }

    public void setCount_int(int count_int) {
        this.count_int = count_int;
    }

    public List<HJT_TERM_QUERY_RSP_INFO> getList() {
        return list;
    }

    public void setList(List<HJT_TERM_QUERY_RSP_INFO> list) {
        this.list = list;
    }
}
