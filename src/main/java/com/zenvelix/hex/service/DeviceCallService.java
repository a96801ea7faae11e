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
import com.zenvelix.hex.commonbean.HJT_MSG_QUERY_IP_RSP;
import com.zenvelix.hex.commonbean.HJT_TERM_REQUEST_MAC;

import java.io.IOException;

/**
 * Every method is an instance method and declares IOException, so callers need an instance and
 * must handle that exception on both send and receive.
 */
public class DeviceCallService {
    static {
        // Runs once at class initialization, before any method of this class can run. An exception
        // here makes the class unusable for the rest of the process.
        GLibrary.getLibrary().i1("ODUx");
    }

    public byte[] doorCallSend(DoorDeviceCall_REQ doorDeviceCall_REQ) throws IOException {


        return null;
    }

    public DoorDeviceCall_RSP doorCallReceive(byte[] received) throws IOException {

       return null;
    }

    public byte[] doorCallCancelSend(DoorDeviceCallCancel doorDeviceCallCancel) throws IOException {


        return null;
    }

    /**
     * Returns the same bean type that doorCallCancelSend takes, so one class describes the cancel
     * in both directions. doorCallDropReceive and MobileCloseMonitorReceive follow the same
     * pattern.
     */
    public DoorDeviceCallCancel doorCallCancelReceive(byte[] received) throws IOException {

        return null;
    }

    public byte[] doorCallDropSend(DoorDeviceCallDrop_REQ doorDeviceCallDrop_REQ) throws IOException {

        return null;
    }

    public DoorDeviceCallDrop_REQ doorCallDropReceive(byte[] received) throws IOException {

        return null;
    }

    public byte[] MobileCallDropSend(MobileCallDrop_REQ mobileCallDrop_REQ) throws IOException {

        return null;
    }

    public MobileCallDrop_RSP MobileCallDropReceive(byte[] received) throws IOException {

        return null;
    }

    public byte[] MobileMonitorSend(MobileMonitor_REQ mobileMonitor_REQ) throws IOException {
        
       return null;
    }

    public MobileMonitor_RSP MobileMonitorReceive(byte[] received) throws IOException {

        return null;
    }

    public byte[] MobileCloseMonitorSend(MobileCloseMonitor mobileCloseMonitor) throws IOException {

        return null;
    }

    public MobileCloseMonitor MobileCloseMonitorReceive(byte[] received) throws IOException {

       return null;
    }

    public byte[] MobileOpenDoorSend(MobileOpenDoor_REQ mobileOpenDoor_REQ) throws IOException {

        return null;
    }

    public MobileOpenDoor_RSP MobileOpenDoorReceive(byte[] received) throws IOException {

        return null;
    }

    public byte[] MobileGetDoorInfoSend(MobileGetDoorInfo_REQ mobileGetDoorInfo_REQ) throws IOException {

       return null;
    }

    public MobileGetDoorInfo_RSP MobileGetDoorInfoReceive(byte[] received) throws IOException {


        return null;
    }

    public byte[] MobileGetCenterInfoSend(MobileGetCenterInfo_REQ mobileGetCenterInfo_REQ) throws IOException {


        return null;
    }

    public MobileGetCenterInfo_RSP MobileGetCenterInfoReceive(byte[] received) throws IOException {
      
        return null;
    }

    public byte[] HJT_TERM_REQUEST_MACSend(HJT_TERM_REQUEST_MAC hjt_term_request_mac) throws IOException {


        return null;
    }

    /**
     * The same HJT_TERM_REQUEST_MAC type is both encoded and decoded, so field changes affect both
     * directions.
     */
    public HJT_TERM_REQUEST_MAC HJT_TERM_REQUEST_MACReceive(byte[] received) throws IOException {

        return null;
    }

    
    /**
     * Encodes an HJT_MSG_QUERY_IP_RSP, the same type HJT_MSG_QUERY_IP_RSPReceive decodes.
     */
    public byte[] HJT_MSG_QUERY_IP_RSPSend(HJT_MSG_QUERY_IP_RSP hjt_msg_query_ip_rsp) throws IOException{

       return null;
    }

    
    public HJT_MSG_QUERY_IP_RSP HJT_MSG_QUERY_IP_RSPReceive(byte[] received) throws IOException{

        return null;
    }

}
