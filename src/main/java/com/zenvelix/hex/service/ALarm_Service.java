/*
 * Encodes alarm requests for the gateway and decodes its replies and pushes, one method pair per
 * command. Each send method sets the command number and request type on the head, converts the
 * bean's values into its byte fields and joins them in wire order. Each receive method splits the
 * bytes into a fresh bean's fields and converts them to values. List replies read their fixed
 * fields first, then one node per counted entry, carrying the offset forward. The set requests
 * share wubaoReceive to read their one-byte result.
 */
package com.zenvelix.hex.service;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.AB_REPT_ALRM;
import com.zenvelix.hex.bean.HJT_ALRM_CNF_REPT;
import com.zenvelix.hex.bean.HJT_ALRM_RM_PROT;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.bean.HJT_SET_ALARM_PW;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROF;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROT;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.commonbean.PRO_NODE;

import java.io.IOException;

/*布防、设防、安防*/
public class ALarm_Service {
    static {
        GLibrary.getLibrary().i1("ODQ5");
    }
   
    public HJT_GET_ALRM_LIST selectAlrmReceive(byte[] received) throws IOException {
        HJT_GET_ALRM_LIST list = new HJT_GET_ALRM_LIST();
        // Fills the body head, code and zone count, and off then points at the first node. A
        // buffer too short for any field makes split throw IOException.
        int off = CommonMethods.split(received, 0, list, list.getCode(), list.getFangquCount());
        list.convertbyte2data();
        // The loop bound is read after conversion. With a count of 2, two nodes are read back to
        // back from off; with 0 the node list stays empty.
        for (int i = 0; i < list.getCount(); i++) {
            GPIO_LIST_NODE node = new GPIO_LIST_NODE();
            off = CommonMethods.split(received, off, node.getNumber(), node.getName());
            node.convertbyte2data();
            list.getNodeList().add(node);
        }
        return list;
    }

   
    public byte[] selectAlrmSend(HJT_MSG_BODY_HEAD head) throws IOException {
        // The zone list request has no body, so headSend encodes only the head and door address
        // under command 180.
        return headSend(head, 180);
    }

   
    public byte[] setAlrmListSend(HJT_GET_ALRM_LIST alarmList) throws IOException {
        // The command and request type are set on the head before conversion. Join then writes the
        // head, door address, code and zone count, followed by each node's number and name in list
        // order.
        CommonMethods.request(alarmList.getHead(), 181);
        alarmList.convertdata2byte();
        byte[] send = CommonMethods.join(alarmList, alarmList.getCode(), alarmList.getFangquCount());
        for (GPIO_LIST_NODE node : alarmList.getNodeList()) {
            send = CommonMethods.join(send, node.getNumber(), node.getName());
        }
        return send;
    }

   
    public int setAlrmListReceive(byte[] received) throws IOException {
        // Returns only the reply's code as an int; the rest of the confirm bean is dropped.
        return wubaoReceive(received).getError_code_int();
    }

   
    public HJT_SET_ALRM_PROF selectProfReceive(byte[] received) throws IOException {
        HJT_SET_ALRM_PROF prof = new HJT_SET_ALRM_PROF();
        int off = CommonMethods.split(received, 0, prof, prof.getErrorcode(), prof.getProf_num(), prof.getActive(), prof.getEnable());
        prof.convertbyte2data();
        // The converted scene count bounds the loop. Each node takes six fields, in the order
        // setProfListSend writes them.
        for (int i = 0; i < prof.getProf_num_int(); i++) {
            PRO_NODE node = new PRO_NODE();
            off = CommonMethods.split(received, off, node.getGpio_alarm_type(), node.getProf_name(), node.getGpio_name(), node.getGpio_num(), node.getBuzz_switch(), node.getGpio_count());
            node.convertbyte2data();
            prof.getNodeList().add(node);
        }
        return prof;
    }

   
    public byte[] selectProfSend(HJT_MSG_BODY_HEAD head) throws IOException {
        return headSend(head, 182);
    }

    
    public byte[] setProfListSend(HJT_SET_ALRM_PROF prof) throws IOException {
        CommonMethods.request(prof.getHead(), 183);
        prof.convertdata2byte();
        byte[] send = CommonMethods.join(prof, prof.getErrorcode(), prof.getProf_num(), prof.getActive(), prof.getEnable());
        for (PRO_NODE node : prof.getNodeList()) {
            // Each node is converted before its six fields are appended after the fixed part.
            node.convertdata2byte();
            send = CommonMethods.join(send, node.getGpio_alarm_type(), node.getProf_name(), node.getGpio_name(), node.getGpio_num(), node.getBuzz_switch(), node.getGpio_count());
        }
        return send;
    }

   
    public int setProfListReceive(byte[] received) throws IOException {
        return wubaoReceive(received).getError_code_int();
    }

    
    public byte[] setAlarmSend(HJT_SET_ALRM_PROT prot) throws IOException {
        CommonMethods.request(prot.getHead(), 184);
        prot.convertdata2byte();
        // Joins the password, enable flag and index after the head for command 184; the reply is
        // read by setAlarmReceive.
        return CommonMethods.join(prot, prot.getAlarm_pw(), prot.getEna(), prot.getIndex());
    }

    
    public int setAlarmReceive(byte[] received) throws IOException {
        return wubaoReceive(received).getError_code_int();
    }

    
    public byte[] setAlarmpwSend(HJT_SET_ALARM_PW pw) throws IOException {
        // Command 193 carries the old password and then the new one after the head.
        CommonMethods.request(pw.getHead(), 193);
        pw.convertdata2byte();
        return CommonMethods.join(pw, pw.getOld_pw(), pw.getNew_pw());
    }

   
    public int setAlarmpwReceive(byte[] received) throws IOException {
        return wubaoReceive(received).getError_code_int();
    }	
    public AB_REPT_ALRM anfangPageReceive(byte[] received) throws IOException {
        AB_REPT_ALRM alrm = new AB_REPT_ALRM();
        // The returned offset is not used, so any bytes after the delay time are ignored.
        CommonMethods.split(received, 0, alrm, alrm.getAlarm(), alrm.getAlarm_info(), alrm.getProt_mode(), alrm.getDelay_time());
        alrm.convertbyte2data();
        return alrm;
    }

  
    public byte[] wubaoSend(HJT_MSG_BODY_HEAD hjt_msg_body_head)throws IOException{
        // A false alarm is confirmed with command 186, which is again the body head alone.
        return headSend(hjt_msg_body_head, 186);
    }

   
    public HJT_ALRM_CNF_REPT wubaoReceive(byte[] received)throws IOException{
        // also the reply to the set requests (181, 183, 184, 193): body head and a 1-byte code
        HJT_ALRM_CNF_REPT rept = new HJT_ALRM_CNF_REPT();
        // Needs the head, door address and one code byte. With the 60-byte body head that is 61
        // bytes, and a shorter reply makes split throw IOException.
        CommonMethods.split(received, 0, rept, rept.getError_code());
        rept.convertbyte2data();
        return rept;
    }
    /*撤防*/
   
    public HJT_ALRM_RM_PROT chefangReceive(byte[] received)throws IOException{
        HJT_ALRM_RM_PROT prot = new HJT_ALRM_RM_PROT();
        // Reads the enable flag and index of the disarm report; trailing bytes are ignored.
        CommonMethods.split(received, 0, prot, prot.getEna(), prot.getIndex());
        prot.convertbyte2data();
        return prot;
    }

    /** A request that is the body head alone (head and door address). */
    static byte[] headSend(HJT_MSG_BODY_HEAD head, int cmd) {
        // Static and package-private, so the wrapper services call it without an instance. The
        // command is set before conversion, and join writes the head and then the door address.
        CommonMethods.request(head.getHead(), cmd);
        head.convertdata2byte();
        return CommonMethods.join(head);
    }
}
