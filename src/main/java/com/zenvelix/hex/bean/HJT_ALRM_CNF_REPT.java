/*
 * Alarm confirmation message body that carries a one-byte error code after the inherited header.
 * The two convert methods map that byte to error_code_int and back, after the superclass has
 * handled the header.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.CommonMethods;

public class HJT_ALRM_CNF_REPT extends HJT_MSG_BODY_HEAD {

    static {
        GLibrary.getLibrary().i1("MTUxNA==");
    }

    //错误码
    byte[] error_code = new byte[1];
    //错误码trans
    int error_code_int;

    public byte[] getError_code() {
        return error_code;
    }

    public void setError_code(byte[] error_code) {
        this.error_code = error_code;
    }

    public int getError_code_int() {
        return error_code_int;
    }

    public void setError_code_int(int error_code_int) {
        this.error_code_int = error_code_int;
    }

    @Override
    public void convertbyte2data() {
        super.convertbyte2data();
        error_code_int = CommonMethods.bytes2int(error_code);
    }

    /**
     * The code is written into the existing one-byte array in place. An array supplied through
     * setError_code is therefore changed too, and only its first element is written.
     */
    @Override
    public void convertdata2byte() {
        super.convertdata2byte();
        error_code[0] = CommonMethods.int2byte(error_code_int);
    }
}
