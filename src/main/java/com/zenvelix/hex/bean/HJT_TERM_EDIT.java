package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_QUERY_RSP_INFO;
import com.zenvelix.hex.commonbean.HJT_TERM_REQ_MSG;

import java.util.ArrayList;
import java.util.List;

/**
 * Does not extend HJT_MSG_BODY_HEAD. It holds its own request head and a one-byte count.
 */
public class HJT_TERM_EDIT {

    static {
        GLibrary.getLibrary().i1("ODIw");
    }

    /**
     * Created eagerly, so getHead returns null only after setHead(null).
     */
    HJT_TERM_REQ_MSG head = new HJT_TERM_REQ_MSG();
    byte[] count = new byte[1];
    List<HJT_TERM_QUERY_RSP_INFO> infoList = new ArrayList<>();

    /**
     * Independent of the count bytes and of infoList.size(). Setting one does not update the
     * others.
     */
    int count_int;

    public void convertbyte2data() {

    }

    public void convertdata2byte() {

    }

    public int getCount_int() {
        return count_int;
    }

    public void setCount_int(int count_int) {
        this.count_int = count_int;
    }

    public List<HJT_TERM_QUERY_RSP_INFO> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<HJT_TERM_QUERY_RSP_INFO> infoList) {
        this.infoList = infoList;
    }

    public HJT_TERM_REQ_MSG getHead() {
        return head;
    }

    public void setHead(HJT_TERM_REQ_MSG head) {
        this.head = head;
    }

    public byte[] getCount() {
        return count;
    }

    public void setCount(byte[] count) {
        this.count = count;
    }
}
