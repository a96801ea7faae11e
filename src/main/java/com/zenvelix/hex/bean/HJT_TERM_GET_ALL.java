package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_QUERY_RSP_INFO;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG;
import com.zenvelix.hex.service.CommonMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * Response message listing all terminals, made of a response header, a one-byte count and a list
 * of terminal info entries. Its layout and conversion steps match the edit message, but it uses
 * the response header type. Decoding starts at the offset the header returns. Encoding appends to
 * the header's send bytes and stores the result back in the header.
 */
public class HJT_TERM_GET_ALL {

    static {
        GLibrary.getLibrary().i1("ODIx");
    }

    HJT_TERM_RSP_MSG head = new HJT_TERM_RSP_MSG();
    byte[] count = new byte[1];
    List<HJT_TERM_QUERY_RSP_INFO> list = new ArrayList<>();

    /**
     * Linked to count and list.size() only by the convert methods. Setters update none of the others.
     */
    int count_int;

    /**
     * The header must hold the received bytes first. Its decode returns the offset where the count
     * byte sits.
     */
    public void convertbyte2data() {
        byte[] recvbytes = head.getRecvbytes();
        int off = head.convertbyte2data();
        System.arraycopy(recvbytes, off, count, 0, count.length);
        // A signed byte, so the count can be 0 to 127. A negative value reads no entries.
        count_int = count[0];
        off += count.length;
        // A fresh list replaces any earlier one before the entries are read.
        list = new ArrayList<>();
        for (int i = 0; i < count_int; i++) {
            HJT_TERM_QUERY_RSP_INFO info = new HJT_TERM_QUERY_RSP_INFO();
            // Fields are copied in the fixed order mac, host_name, role, is_allowed, is_connected.
            // The offset moves forward by each array's length. A buffer that is too short makes
            // arraycopy throw.
            for (byte[] b : new byte[][] { info.getMac(), info.getHost_name(), info.getRole(), info.getIs_allowed(), info.getIs_connected() }) {
                System.arraycopy(recvbytes, off, b, 0, b.length);
                off += b.length;
            }
            info.convertbyte2data();
            list.add(info);
        }
    }

    /**
     * The count byte is taken from list.size(), which overwrites any value passed to setCount_int.
     * Each entry re-encodes itself before its arrays are appended in decode order.
     */
    public void convertdata2byte() {
        count_int = list.size();
        count[0] = CommonMethods.int2byte(count_int);
        byte[] sendbytes = CommonMethods.join(head.getSendbytes(), count);
        for (HJT_TERM_QUERY_RSP_INFO info : list) {
            info.convertdata2byte();
            sendbytes = CommonMethods.join(sendbytes, info.getMac(), info.getHost_name(), info.getRole(), info.getIs_allowed(), info.getIs_connected());
        }
        head.setSendbytes(sendbytes);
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
