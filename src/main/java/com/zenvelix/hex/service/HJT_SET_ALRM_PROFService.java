/*
 * Forwards scene requests and replies to ALarm_Service, creating a new instance for each call.
 */
package com.zenvelix.hex.service;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROF;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;

import java.io.IOException;

/*布防、设防、安防primises profile*/
public class HJT_SET_ALRM_PROFService {
    static {
        GLibrary.getLibrary().i1("ODU0");
    }
    
    public HJT_SET_ALRM_PROF selectProfReceive(byte[] received) throws IOException {
        return new ALarm_Service().selectProfReceive(received);
    }

    public byte[] selectProfSend(HJT_MSG_BODY_HEAD head) {
        // No IOException is declared here, which matches headSend's signature.
        return ALarm_Service.headSend(head, 182);
    }


    public byte[] setProfListSend(HJT_GET_ALRM_LIST alarmList) {
        // takes the zone list, so it sends what ALarm_Service.setAlrmListSend sends
        try {
            return new ALarm_Service().setAlrmListSend(alarmList);
        } catch (IOException e) {
            // An IOException is printed and null is returned, so callers get null rather than an
            // exception and must check for it before sending.
            e.printStackTrace();
            return null;
        }
    }

    public int setProfListReceive(byte[] received) throws IOException {
        return new ALarm_Service().setProfListReceive(received);
    }
}
