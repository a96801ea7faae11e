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
import com.zenvelix.hex.commonbean.HJT_TERM_REQ_MSG;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG;
import com.zenvelix.hex.commonbean.HJT_TERM_RSP_MSG_FoundPhone;

import java.io.IOException;

/*设备管理（门口机,门口机配网）*/
public class DeviceManageService {
    static {
        // Runs once at class initialization, before any method here, including foundPhoneReceive.
        GLibrary.getLibrary().i1("ODUy");
    }
   
    public HJT_TERM_RSP_MSG editDeviceReceive(byte[] received) throws IOException {
        return null;
    }

   
    public byte[] editDeviceSend(HJT_TERM_EDIT term_edit) throws IOException {

    return null;
    }
    
    /*配置WI-FI*/
 
    public byte[] connNetSelectSend(AB_MSG_HEAD hjt_msg_head) throws IOException {

        return null;
    }

    
    /**
     * Decodes the reply to connNetSelectSend, which sends only an AB_MSG_HEAD rather than a
     * request bean.
     */
    public HJT_TERM_GET_WIFI_MODE connNetSelectReceive(byte[] received) throws IOException {


        return null;

    }

    
    public byte[] connNetSetSend(HJT_TERM_REQ_MSG hjt_term_req_msg) throws IOException {

        return null;
    }

  
    public HJT_TERM_RSP_MSG connNetSetReceive(byte[] received) throws IOException {


        return null;
    }

    public byte[] wifiDeviceSend(HJT_TERM_REQ_MSG hjt_term_req_msg) throws IOException {
        return null;
    }

  
    public HJT_TERM_GET_ALL wifiDeviceReceive(byte[] received) throws IOException {


        return null;
    }
    /**
     * Has no Send counterpart in this class and only decodes incoming bytes.
     */
    public HJT_TERM_NOTIFY_NEW newDeviceConnReceive(byte[] received) throws IOException {
       
        return null;
    }

  
    public byte[] updateWifiSelectSend(HJT_TERM_REQ_MSG ter_req_msg) throws IOException {

        return null;
    }

  
    public HJT_TERM_GET_WIFI_INFO updateWifiSelectReceive(byte[] received) throws IOException {
       
        return null;
    }
  
    /**
     * Takes the same HJT_TERM_GET_WIFI_INFO type that updateWifiSelectReceive returns, so a read
     * result can be edited and sent back.
     */
    public byte[] updateWifiSetSend(HJT_TERM_GET_WIFI_INFO term_get_wifi_info) throws IOException {

        return null;
    }

   
    public HJT_TERM_RSP_MSG updateWifiSetReceive(byte[] received) throws IOException {

       return null;
    }
  
    public byte[] netConfigSeletcSend(HJT_TERM_REQ_MSG ter_req_msg) throws IOException {
      
        return null;
    }

   
    public HJT_TERM_GET_WAN_INFO netConfigSelectReceive(byte[] received) throws IOException {
      
        return null;
    }
    
    /**
     * Takes the HJT_TERM_GET_WAN_INFO type that netConfigSelectReceive returns, but its reply is
     * decoded as HJT_TERM_SET_WAN_INFO_RSP.
     */
    public byte[] netConfigSend(HJT_TERM_GET_WAN_INFO term_get_wan_info) throws IOException {

        return null;
    }

    
    public HJT_TERM_SET_WAN_INFO_RSP netConfigReceive(byte[] received) throws IOException {


        return null;
    }
  
    public byte[] foundPhoneSend(HJT_TERM_RSP_MSG_FoundPhone hjt_term_rsp_msg_foundPhone) throws IOException {

        return null;
    }
   
    /**
     * The only method here that needs an Android Context as well as the received bytes.
     */
    public HJT_TERM_GET_FoundPhone foundPhoneReceive(Context context,byte[] received) throws IOException {


        return null;
    }
}
