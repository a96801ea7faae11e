/*
 * Forwards zone list requests and replies to ALarm_Service, with a new instance for each call, so
 * both classes produce the same bytes.
 */
package com.zenvelix.hex.service;

import com.gdog.GLibrary;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;

import java.io.IOException;

/*布防、设防、安防*/
public class HJT_GET_ALRM_LISTService {
    static {
        GLibrary.getLibrary().i1("ODUz");
    }
   
    public HJT_GET_ALRM_LIST selectAlrmReceive(byte[] received) throws IOException {
        return new ALarm_Service().selectAlrmReceive(received);
    }

   
    public byte[] selectAlrmSend(HJT_MSG_BODY_HEAD head) throws IOException {
        // Calls the static helper directly with command 180, without creating an instance.
        return ALarm_Service.headSend(head, 180);
    }

   
    public byte[] setAlrmListSend(HJT_GET_ALRM_LIST alarmList) throws IOException {
        return new ALarm_Service().setAlrmListSend(alarmList);
    }

   
    public int setAlrmListReceive(byte[] received) throws IOException {
        return new ALarm_Service().setAlrmListReceive(received);
    }
}
