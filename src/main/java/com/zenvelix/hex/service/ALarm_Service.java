package com.zenvelix.hex.service;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.AB_REPT_ALRM;
import com.zenvelix.hex.bean.HJT_ALRM_CNF_REPT;
import com.zenvelix.hex.bean.HJT_ALRM_RM_PROT;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.bean.HJT_SET_ALARM_PW;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROF;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROT;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;

import java.io.IOException;

/*布防、设防、安防*/
public class ALarm_Service {
    static {
        // Runs once, when the class is first initialized, so it finishes before any method below
        // can run. If it throws, the class fails with ExceptionInInitializerError and every later
        // use gets NoClassDefFoundError.
        GLibrary.getLibrary().i1("ODQ5");
    }
   
    /**
     * Each Send method turns a bean into bytes to transmit. The matching Receive method takes
     * received bytes and yields a bean, or an int for the set requests.
     */
    public HJT_GET_ALRM_LIST selectAlrmReceive(byte[] received) throws IOException {

        return null;
    }

   
    public byte[] selectAlrmSend(HJT_MSG_BODY_HEAD head) throws IOException {


        return null;
    }

   
    public byte[] setAlrmListSend(HJT_GET_ALRM_LIST alramlist) throws IOException {

        return null;
    }

   
    public int setAlrmListReceive(byte[] received) throws IOException {


        return 0;
    }

   
    public HJT_SET_ALRM_PROF selectProfReceive(byte[] received) throws IOException {

        return null;
    }

   
    public byte[] selectProfSend(HJT_MSG_BODY_HEAD head) throws IOException {

        return null;
    }

    
    public byte[] setProfListSend(HJT_SET_ALRM_PROF prof) throws IOException {


        return null;
    }

   
    public int setProfListReceive(byte[] received) throws IOException {


        return 0;
    }

    
    public byte[] setAlarmSend(HJT_SET_ALRM_PROT prot) throws IOException {

        return null;
    }

    
    public int setAlramReceive(byte[] received) throws IOException {


        return 0;
    }

    
    public byte[] setAlarmpwSend(HJT_SET_ALARM_PW pw) throws IOException {

        return null;
    }

   
    public int setAlrampwReceive(byte[] received) throws IOException {

        return 0;
    }	
    public AB_REPT_ALRM anfangPageReceive(byte[] received) throws IOException {

        return null;
    }

  
    public byte[] wubaoSend(HJT_MSG_BODY_HEAD hjt_msg_body_head)throws IOException{
        return null;
    }

   
    public HJT_ALRM_CNF_REPT wubaoReceive(byte[] received)throws IOException{


        return null;
    }
    /*撤防*/
   
    public HJT_ALRM_RM_PROT chefangReceive(byte[] received)throws IOException{


        return null;
    }
}
