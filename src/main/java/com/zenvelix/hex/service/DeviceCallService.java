/*
 * Encodes intercom and terminal requests and decodes their replies and pushes. Most beans follow
 * one of two shapes. The cancel shape is head, message length, sn, error code and reserved bytes,
 * then per-command extras, and is handled by cancelSend and cancelReceive. The response shape has
 * the same start plus a device name, and is handled by rspSend and rspReceive. Each public method
 * picks a shape and a command number, while the monitor, door list and IP query replies have their
 * own field orders and are split inline.
 */
package com.zenvelix.hex.service;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.call.DoorDeviceCallCancel;
import com.zenvelix.hex.bean.call.DoorDeviceCallDrop_REQ;
import com.zenvelix.hex.bean.call.DoorDeviceCall_REQ;
import com.zenvelix.hex.bean.call.DoorDeviceCall_RSP;
import com.zenvelix.hex.bean.call.MobileCallDrop_REQ;
import com.zenvelix.hex.bean.call.MobileCallDrop_RSP;
import com.zenvelix.hex.bean.call.MobileCloseMonitor;
import com.zenvelix.hex.bean.call.MobileGetCenterInfo_REQ;
import com.zenvelix.hex.bean.call.MobileGetCenterInfo_RSP;
import com.zenvelix.hex.bean.call.MobileGetDoorInfo_REQ;
import com.zenvelix.hex.bean.call.MobileGetDoorInfo_RSP;
import com.zenvelix.hex.bean.call.MobileMonitor_REQ;
import com.zenvelix.hex.bean.call.MobileMonitor_RSP;
import com.zenvelix.hex.bean.call.MobileOpenDoor_REQ;
import com.zenvelix.hex.bean.call.MobileOpenDoor_RSP;
import com.zenvelix.hex.commonbean.DEVICS_HOST_LIST;
import com.zenvelix.hex.commonbean.HJT_MSG_QUERY_IP_RSP;
import com.zenvelix.hex.commonbean.HJT_TERM_REQUEST_MAC;

import java.io.IOException;

/**
 * Every public method is an instance method and declares IOException, so callers need an
 * instance and must handle that exception on both send and receive.
 */
public class DeviceCallService {
    static {
        GLibrary.getLibrary().i1("ODUx");
    }

    public byte[] doorCallSend(DoorDeviceCall_REQ doorDeviceCall_REQ) throws IOException {
        CommonMethods.request(doorDeviceCall_REQ.getHead().getHead(), 150);
        doorDeviceCall_REQ.convertdata2byte();
        // Writes the body head, message length, cancel flag, reserved bytes and device name, in
        // that order, under command 150.
        return CommonMethods.join(doorDeviceCall_REQ.getHead(), doorDeviceCall_REQ.getMsg_len(), doorDeviceCall_REQ.getCancelFlag(), doorDeviceCall_REQ.getRes(), doorDeviceCall_REQ.getDevice_name());
    }

    public DoorDeviceCall_RSP doorCallReceive(byte[] received) throws IOException {
        // A door call reply has the response shape, so it is read by rspReceive.
        return rspReceive(new DoorDeviceCall_RSP(), received);
    }

    public byte[] doorCallCancelSend(DoorDeviceCallCancel doorDeviceCallCancel) throws IOException {
        return cancelSend(doorDeviceCallCancel, 171);
    }

    public DoorDeviceCallCancel doorCallCancelReceive(byte[] received) throws IOException {
        return cancelReceive(new DoorDeviceCallCancel(), received);
    }

    public byte[] doorCallDropSend(DoorDeviceCallDrop_REQ doorDeviceCallDrop_REQ) throws IOException {
        // Uses the same command 172 as MobileCallDropSend, but this bean has the cancel shape, so
        // the two drops differ on the wire.
        return cancelSend(doorDeviceCallDrop_REQ, 172);
    }

    public DoorDeviceCallDrop_REQ doorCallDropReceive(byte[] received) throws IOException {
        return cancelReceive(new DoorDeviceCallDrop_REQ(), received);
    }

    public byte[] MobileCallDropSend(MobileCallDrop_REQ mobileCallDrop_REQ) throws IOException {
        // The phone's drop request has the response shape, device name included, while its reply
        // is read in the cancel shape.
        return rspSend(mobileCallDrop_REQ, 172);
    }

    public MobileCallDrop_RSP MobileCallDropReceive(byte[] received) throws IOException {
        return cancelReceive(new MobileCallDrop_RSP(), received);
    }

    public byte[] MobileMonitorSend(MobileMonitor_REQ mobileMonitor_REQ) throws IOException {
        return rspSend(mobileMonitor_REQ, 174);
    }

    public MobileMonitor_RSP MobileMonitorReceive(byte[] received) throws IOException {
        MobileMonitor_RSP rsp = new MobileMonitor_RSP();
        // This order differs from the cancel shape: the error code and reserved bytes come before
        // the message length, followed by the connection limit and IP address. There is no sn
        // field.
        CommonMethods.split(received, 0, rsp.getHead(), rsp.getError_code(), rsp.getRes(), rsp.getMsg_len(), rsp.getDevice_connection_limit(), rsp.getDevice_ip_address());
        rsp.convertbyte2data();
        return rsp;
    }

    public byte[] MobileCloseMonitorSend(MobileCloseMonitor mobileCloseMonitor) throws IOException {
        // Closing the monitor uses the cancel shape with no extras, under command 175.
        return cancelSend(mobileCloseMonitor, 175);
    }

    public MobileCloseMonitor MobileCloseMonitorReceive(byte[] received) throws IOException {
        return cancelReceive(new MobileCloseMonitor(), received);
    }

    public byte[] MobileOpenDoorSend(MobileOpenDoor_REQ mobileOpenDoor_REQ) throws IOException {
        // Open door (177) sends the response shape, while MobileOpenDoorReceive reads its reply in
        // the cancel shape.
        return rspSend(mobileOpenDoor_REQ, 177);
    }

    public MobileOpenDoor_RSP MobileOpenDoorReceive(byte[] received) throws IOException {
        return cancelReceive(new MobileOpenDoor_RSP(), received);
    }

    public byte[] MobileGetDoorInfoSend(MobileGetDoorInfo_REQ mobileGetDoorInfo_REQ) throws IOException {
        // The door list request (176) is the cancel shape with no extra fields.
        return cancelSend(mobileGetDoorInfo_REQ, 176);
    }

    public MobileGetDoorInfo_RSP MobileGetDoorInfoReceive(byte[] received) throws IOException {
        MobileGetDoorInfo_RSP rsp = new MobileGetDoorInfo_RSP();
        // The fixed fields are head, length, sn, error, device count and reserved, so off then
        // points at the first host name.
        int off = CommonMethods.split(received, 0, rsp.getHead(), rsp.getMsg_len(), rsp.getSn(), rsp.getError_code(), rsp.getDevice_counter(), rsp.getRes());
        rsp.convertbyte2data();
        // After conversion the device count bounds the loop: a count of 3 reads three host names
        // back to back. Each host bean holds only its name.
        for (int i = 0; i < rsp.getDevice_counter_int(); i++) {
            DEVICS_HOST_LIST host = new DEVICS_HOST_LIST();
            off = CommonMethods.split(received, off, host.getHost_name());
            host.convertbyte2data();
            rsp.getInfoList().add(host);
        }
        return rsp;
    }

    public byte[] MobileGetCenterInfoSend(MobileGetCenterInfo_REQ mobileGetCenterInfo_REQ) throws IOException {
        // Appends the name field after the cancel shape for command 178.
        return cancelSend(mobileGetCenterInfo_REQ, 178, mobileGetCenterInfo_REQ.getName());
    }

    public MobileGetCenterInfo_RSP MobileGetCenterInfoReceive(byte[] received) throws IOException {
        MobileGetCenterInfo_RSP rsp = new MobileGetCenterInfo_RSP();
        // The IP address is read right after the cancel shape's reserved bytes.
        return cancelReceive(rsp, received, rsp.getDevice_ip_address());
    }

    public byte[] HJT_TERM_REQUEST_MACSend(HJT_TERM_REQUEST_MAC hjt_term_request_mac) throws IOException {
        // This path returns the head's send buffer, after converting the head and then the bean,
        // instead of joining fields here.
        CommonMethods.request(hjt_term_request_mac.getHead().getHead(), 200);
        hjt_term_request_mac.getHead().convertdata2byte();
        hjt_term_request_mac.convertdata2byte();
        return hjt_term_request_mac.getHead().getSendbytes();
    }

    public HJT_TERM_REQUEST_MAC HJT_TERM_REQUEST_MACReceive(byte[] received) throws IOException {
        HJT_TERM_REQUEST_MAC mac = new HJT_TERM_REQUEST_MAC();
        // Hands the whole datagram to the head's receive buffer before the bean is converted; no
        // split is done here.
        mac.getHead().setRecvbytes(received);
        mac.convertbyte2data();
        return mac;
    }

    
    public byte[] HJT_MSG_QUERY_IP_RSPSend(HJT_MSG_QUERY_IP_RSP hjt_msg_query_ip_rsp) throws IOException{
        CommonMethods.request(hjt_msg_query_ip_rsp.getHead(), 214);
        hjt_msg_query_ip_rsp.convertdata2byte();
        // With the 40-byte message head this comes to 40 + 32 + 1 + 16 + 16 = 105 bytes.
        return CommonMethods.join(hjt_msg_query_ip_rsp.getHead(), hjt_msg_query_ip_rsp.getSn(), hjt_msg_query_ip_rsp.getError(), hjt_msg_query_ip_rsp.getCloud(), hjt_msg_query_ip_rsp.getLocal());
    }

    
    public HJT_MSG_QUERY_IP_RSP HJT_MSG_QUERY_IP_RSPReceive(byte[] received) throws IOException{
        HJT_MSG_QUERY_IP_RSP rsp = new HJT_MSG_QUERY_IP_RSP();
        // Reads the same five parts in the same order as the send side.
        CommonMethods.split(received, 0, rsp.getHead(), rsp.getSn(), rsp.getError(), rsp.getCloud(), rsp.getLocal());
        rsp.convertbyte2data();
        return rsp;
    }

    /** DoorDeviceCallCancel layout: head, msg_len, sn, error_code, res, then what the subclass adds. */
    private byte[] cancelSend(DoorDeviceCallCancel msg, int cmd, byte[]... more) {
        // request takes the plain message head inside the body head, which is why getHead() is
        // called twice.
        CommonMethods.request(msg.getHead().getHead(), cmd);
        msg.convertdata2byte();
        // The cast passes each extra array as its own part. With no extras the inner join returns
        // an empty array, and only the base fields remain.
        return CommonMethods.join(CommonMethods.join(msg.getHead(), msg.getMsg_len(), msg.getSn(), msg.getError_code(), msg.getRes()), CommonMethods.join((Object[]) more));
    }

    private <T extends DoorDeviceCallCancel> T cancelReceive(T msg, byte[] received, byte[]... more) throws IOException {
        // off marks the end of the base fields. The extras are read from there in order, and
        // anything after them is ignored.
        int off = CommonMethods.split(received, 0, msg.getHead(), msg.getMsg_len(), msg.getSn(), msg.getError_code(), msg.getRes());
        CommonMethods.split(received, off, (Object[]) more);
        msg.convertbyte2data();
        return msg;
    }

    /** DoorDeviceCall_RSP layout: head, msg_len, sn, errorCode, res, device_name. */
    private byte[] rspSend(DoorDeviceCall_RSP msg, int cmd) {
        CommonMethods.request(msg.getHead().getHead(), cmd);
        msg.convertdata2byte();
        // Every response-shape request carries all six fields, including the device name.
        return CommonMethods.join(msg.getHead(), msg.getMsg_len(), msg.getSn(), msg.getErrorCode(), msg.getRes(), msg.getDevice_name());
    }

    private <T extends DoorDeviceCall_RSP> T rspReceive(T msg, byte[] received) throws IOException {
        // The returned offset is unused, so bytes after the device name are ignored.
        CommonMethods.split(received, 0, msg.getHead(), msg.getMsg_len(), msg.getSn(), msg.getErrorCode(), msg.getRes(), msg.getDevice_name());
        msg.convertbyte2data();
        return msg;
    }
}
