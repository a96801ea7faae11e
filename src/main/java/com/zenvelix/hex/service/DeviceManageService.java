/*
 * Encodes terminal, Wi-Fi and WAN requests to the gateway and decodes its replies and pushes. Most
 * methods leave encoding to the beans: the command is set on the head, the head and then the bean
 * are converted, and the head's send buffer is returned. Receive methods put the datagram into the
 * head's receive buffer and convert. Before conversion, str copies caller-typed strings into their
 * fixed byte slots. Plain replies share editDeviceReceive, and the find-phone request is joined by
 * hand from its fields.
 */
package com.zenvelix.hex.service;

import android.content.Context;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_TERM_EDIT;
import com.zenvelix.hex.bean.HJT_TERM_GET_ALL;
import com.zenvelix.hex.bean.HJT_TERM_GET_FoundPhone;
import com.zenvelix.hex.bean.HJT_TERM_GET_WAN_INFO;
import com.zenvelix.hex.bean.HJT_TERM_GET_WIFI_INFO;
import com.zenvelix.hex.bean.HJT_TERM_GET_WIFI_MODE;
import com.zenvelix.hex.bean.HJT_TERM_NOTIFY_NEW;
import com.zenvelix.hex.bean.HJT_TERM_SET_WAN_INFO_RSP;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;
import com.zenvelix.hex.commonbean.HJT_TERMINAL_INFO;
import com.zenvelix.hex.commonbean.HJT_TERM_REQ_MSG;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG_FoundPhone;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG_FoundPhone_Head;

import java.io.IOException;

/*设备管理（门口机,门口机配网）*/
public class DeviceManageService {
    static {
        GLibrary.getLibrary().i1("ODUy");
    }
   
    public HJT_TERM_RSP_MSG editDeviceReceive(byte[] received) throws IOException {
        HJT_TERM_RSP_MSG rsp = new HJT_TERM_RSP_MSG();
        // Parses the reply from the bean's own receive buffer; connNetSetReceive and
        // updateWifiSetReceive reuse this method.
        rsp.setRecvbytes(received);
        rsp.convertbyte2data();
        return rsp;
    }

   
    public byte[] editDeviceSend(HJT_TERM_EDIT term_edit) throws IOException {
        // 201 add, 202 update, 203 remove: the caller sets the cmd in the head; update when none is set
        AB_MSG_HEAD head = term_edit.getHead().getHead();
        // A set command is kept, so 203 stays 203, while 0 becomes 202. Either way, cmd_type is
        // reset to 0.
        CommonMethods.request(head, head.getCmdInt() == 0 ? 202 : head.getCmdInt());
        term_edit.getHead().convertdata2byte();
        term_edit.convertdata2byte();
        // Returns the head's send buffer after the head and then the edit bean are converted.
        return term_edit.getHead().getSendbytes();
    }
    
    /*配置WI-FI*/
 
    public byte[] connNetSelectSend(AB_MSG_HEAD hjt_msg_head) throws IOException {
        // For the Wi-Fi mode query (206), only the 40-byte message head is sent, with no body or
        // mode byte.
        CommonMethods.request(hjt_msg_head, 206);
        hjt_msg_head.convertdata2byte();
        return CommonMethods.join(hjt_msg_head);
    }

    
    public HJT_TERM_GET_WIFI_MODE connNetSelectReceive(byte[] received) throws IOException {
        HJT_TERM_GET_WIFI_MODE mode = new HJT_TERM_GET_WIFI_MODE();
        mode.getHead().setRecvbytes(received);
        mode.convertbyte2data();
        return mode;
    }

    
    public byte[] connNetSetSend(HJT_TERM_REQ_MSG hjt_term_req_msg) throws IOException {
        // The mode set request (207) sends the head and the mode byte from the request bean.
        return reqSend(hjt_term_req_msg, 207);
    }

  
    public HJT_TERM_RSP_MSG connNetSetReceive(byte[] received) throws IOException {
        return editDeviceReceive(received);
    }

    public byte[] wifiDeviceSend(HJT_TERM_REQ_MSG hjt_term_req_msg) throws IOException {
        // Get-all (204) reuses the head-and-mode request shape.
        return reqSend(hjt_term_req_msg, 204);
    }

  
    public HJT_TERM_GET_ALL wifiDeviceReceive(byte[] received) throws IOException {
        HJT_TERM_GET_ALL all = new HJT_TERM_GET_ALL();
        all.getHead().setRecvbytes(received);
        all.convertbyte2data();
        return all;
    }
    public HJT_TERM_NOTIFY_NEW newDeviceConnReceive(byte[] received) throws IOException {
        HJT_TERM_NOTIFY_NEW notify = new HJT_TERM_NOTIFY_NEW();
        notify.getHead().setRecvbytes(received);
        notify.convertbyte2data();
        // The notify bean is converted first, then each listed terminal is converted on its own.
        for (HJT_TERMINAL_INFO info : notify.getInfoList()) {
            info.convertbyte2data();
        }
        return notify;
    }

  
    public byte[] updateWifiSelectSend(HJT_TERM_REQ_MSG ter_req_msg) throws IOException {
        // The Wi-Fi info query (208) uses the same request shape.
        return reqSend(ter_req_msg, 208);
    }

  
    public HJT_TERM_GET_WIFI_INFO updateWifiSelectReceive(byte[] received) throws IOException {
        HJT_TERM_GET_WIFI_INFO info = new HJT_TERM_GET_WIFI_INFO();
        info.getHead().setRecvbytes(received);
        info.convertbyte2data();
        return info;
    }
  
    public byte[] updateWifiSetSend(HJT_TERM_GET_WIFI_INFO term_get_wifi_info) throws IOException {
        CommonMethods.request(term_get_wifi_info.getHead().getHead(), 209);
        // String twins are copied into their fixed fields first; a null string leaves the field as
        // it was.
        term_get_wifi_info.setSsid(str(term_get_wifi_info.getSsid_str(), term_get_wifi_info.getSsid()));
        // The int mode keeps only its low byte, so 258 becomes 2.
        term_get_wifi_info.getPasswd_mode()[0] = CommonMethods.int2byte(term_get_wifi_info.getPasswd_mode_int());
        term_get_wifi_info.setPasswd(str(term_get_wifi_info.getPasswd_str(), term_get_wifi_info.getPasswd()));
        // The head is converted first and then the bean, before the send buffer is read.
        term_get_wifi_info.getHead().convertdata2byte();
        term_get_wifi_info.convertdata2byte();
        return term_get_wifi_info.getHead().getSendbytes();
    }

   
    public HJT_TERM_RSP_MSG updateWifiSetReceive(byte[] received) throws IOException {
        return editDeviceReceive(received);
    }
  
    public byte[] netConfigSelectSend(HJT_TERM_REQ_MSG ter_req_msg) throws IOException {
        // The WAN query (210) uses the same head-and-mode request shape.
        return reqSend(ter_req_msg, 210);
    }

   
    public HJT_TERM_GET_WAN_INFO netConfigSelectReceive(byte[] received) throws IOException {
        HJT_TERM_GET_WAN_INFO info = new HJT_TERM_GET_WAN_INFO();
        info.getHead().setRecvbytes(received);
        info.convertbyte2data();
        return info;
    }
    
    public byte[] netConfigSend(HJT_TERM_GET_WAN_INFO term_get_wan_info) throws IOException {
        CommonMethods.request(term_get_wan_info.getHead().getHead(), 211);
        // The type and status ints are cut to one byte each, like the password mode in
        // updateWifiSetSend.
        term_get_wan_info.getWan_type()[0] = CommonMethods.int2byte(term_get_wan_info.getWan_type_int());
        term_get_wan_info.setUser_name(str(term_get_wan_info.getUser_name_str(), term_get_wan_info.getUser_name()));
        term_get_wan_info.setPasswd(str(term_get_wan_info.getPasswd_str(), term_get_wan_info.getPasswd()));
        term_get_wan_info.getWan_status()[0] = CommonMethods.int2byte(term_get_wan_info.getWan_status_int());
        term_get_wan_info.setIpaddr(str(term_get_wan_info.getIpaddr_str(), term_get_wan_info.getIpaddr()));
        term_get_wan_info.getHead().convertdata2byte();
        term_get_wan_info.convertdata2byte();
        return term_get_wan_info.getHead().getSendbytes();
    }

    
    public HJT_TERM_SET_WAN_INFO_RSP netConfigReceive(byte[] received) throws IOException {
        HJT_TERM_SET_WAN_INFO_RSP rsp = new HJT_TERM_SET_WAN_INFO_RSP();
        rsp.getHead().setRecvbytes(received);
        rsp.convertbyte2data();
        return rsp;
    }
  
    public byte[] foundPhoneSend(HJT_TERM_RSP_MSG_FoundPhone hjt_term_rsp_msg_foundPhone) throws IOException {
        // Sets cmd and cmd_type on this head directly, rather than through CommonMethods.request.
        hjt_term_rsp_msg_foundPhone.getHead().setCmdInt(213);
        hjt_term_rsp_msg_foundPhone.getHead().setCmd_typeInt(0);
        hjt_term_rsp_msg_foundPhone.convertdata2byte();
        HJT_TERM_RSP_MSG_FoundPhone_Head head = hjt_term_rsp_msg_foundPhone.getHead();
        // Comes to 6 + 1 + 1 + 32 + 6 = 46 bytes: tag, cmd and cmd_type from the head, then sn and
        // the target MAC from the message.
        return CommonMethods.join(head.getTag(), head.getCmd(), head.getCmd_type(), hjt_term_rsp_msg_foundPhone.getSn(), hjt_term_rsp_msg_foundPhone.getItemMac());
    }
   
    public HJT_TERM_GET_FoundPhone foundPhoneReceive(Context context,byte[] received) throws IOException {
        // The Context goes to the bean's constructor, and the datagram goes into its head's
        // receive buffer.
        HJT_TERM_GET_FoundPhone found = new HJT_TERM_GET_FoundPhone(context);
        found.getHead().setRecvbytes(received);
        found.convertbyte2data();
        return found;
    }

    /** HJT_TERM_REQ_MSG request: head and mode (mode_int). */
    private byte[] reqSend(HJT_TERM_REQ_MSG req, int cmd) {
        // Returns the request bean's own send buffer after conversion, not a nested head's.
        CommonMethods.request(req.getHead(), cmd);
        req.convertdata2byte();
        return req.getSendbytes();
    }

    /** A string twin into its fixed zero-padded field; the field as it is when the string is null. */
    private static byte[] str(String s, byte[] field) {
        // For example, a 2-byte UTF-8 string in a 33-byte field gives 2 bytes plus 31 zeros, and a
        // longer string is cut to 33 bytes.
        return s == null ? field : CommonMethods.asc2byte(s, field.length);
    }
}
