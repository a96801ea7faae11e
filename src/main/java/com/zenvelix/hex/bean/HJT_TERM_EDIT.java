/*
 * Terminal edit message made of a request header, a one-byte entry count and a list of terminal
 * info entries. The header is held as a field, not as a superclass. Decoding reads the header's
 * received bytes, then the count, then that many fixed-layout entries. Encoding appends the count
 * and every entry to the header's send bytes and stores the result back in the header.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_TERM_QUERY_RSP_INFO;
import com.zenvelix.hex.commonbean.HJT_TERM_REQ_MSG;
import com.zenvelix.hex.service.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class HJT_TERM_EDIT {

    static {
        GLibrary.getLibrary().i1("ODIw");
    }

    HJT_TERM_REQ_MSG head = new HJT_TERM_REQ_MSG();
    byte[] count = new byte[1];
    List<HJT_TERM_QUERY_RSP_INFO> infoList = new ArrayList<>();

    /**
     * Linked to the count bytes and infoList.size() only by the convert methods. Setting one does
     * not update the others.
     */
    int count_int;

    /**
     * The header must already hold the received bytes. The header's own decode returns the offset
     * where the body starts.
     */
    public void convertbyte2data() {
        byte[] recvbytes = head.getRecvbytes();
        int off = head.convertbyte2data();
        System.arraycopy(recvbytes, off, count, 0, count.length);
        // The count is read as a signed byte, so the loop runs count[0] times for values 0 to 127
        // and not at all for a negative value.
        count_int = count[0];
        off += count.length;
        // Each decode replaces the list, so entries from an earlier decode or setInfoList are
        // dropped.
        infoList = new ArrayList<>();
        for (int i = 0; i < count_int; i++) {
            HJT_TERM_QUERY_RSP_INFO info = new HJT_TERM_QUERY_RSP_INFO();
            // Each entry is read in a fixed field order: mac, host_name, role, is_allowed,
            // is_connected. Each array's length sets how many bytes it takes. If those lengths add
            // up to N, entry i starts at the body offset plus 1 plus i times N. arraycopy throws
            // if recvbytes ends early.
            for (byte[] b : new byte[][] { info.getMac(), info.getHost_name(), info.getRole(), info.getIs_allowed(), info.getIs_connected() }) {
                System.arraycopy(recvbytes, off, b, 0, b.length);
                off += b.length;
            }
            info.convertbyte2data();
            infoList.add(info);
        }
    }

    /**
     * The count comes from infoList.size(), so setCount_int has no effect here. The body is
     * appended after whatever head.getSendbytes() returns at this point.
     */
    public void convertdata2byte() {
        count_int = infoList.size();
        count[0] = CommonMethods.int2byte(count_int);
        byte[] sendbytes = CommonMethods.join(head.getSendbytes(), count);
        for (HJT_TERM_QUERY_RSP_INFO info : infoList) {
            // Each entry refreshes its raw arrays before they are joined in the same field order
            // that decoding reads.
            info.convertdata2byte();
            sendbytes = CommonMethods.join(sendbytes, info.getMac(), info.getHost_name(), info.getRole(), info.getIs_allowed(), info.getIs_connected());
        }
        head.setSendbytes(sendbytes);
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
