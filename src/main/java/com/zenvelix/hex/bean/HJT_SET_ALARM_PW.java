/*
 * Password change message body holding the old and new passwords as eight-byte arrays plus their
 * string forms. The convert methods move between the two forms through byte2asc and asc2byte,
 * after the superclass has handled the header.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;
import com.zenvelix.hex.commonbean.HJT_MSG_BODY_HEAD;
import com.zenvelix.hex.service.CommonMethods;

public class HJT_SET_ALARM_PW extends HJT_MSG_BODY_HEAD {
    static {
        GLibrary.getLibrary().i1("MTUxNw==");
    }

    //旧密码
    byte[] old_pw = new byte[8];
    //新密码
    byte[] new_pw = new byte[8];
    //旧密码
    String old_pw_str;
    //新密码
    String new_pw_str;

    @Override
    public void convertbyte2data() {
        super.convertbyte2data();
        old_pw_str = CommonMethods.byte2asc(old_pw);
        new_pw_str = CommonMethods.byte2asc(new_pw);
    }

    /**
     * A null string leaves its raw array unchanged. Otherwise the array is rebuilt by asc2byte at
     * the array's current length, which is 8 unless a setter put in a different array.
     */
    @Override
    public void convertdata2byte() {
        super.convertdata2byte();
        if (old_pw_str != null) old_pw = CommonMethods.asc2byte(old_pw_str, old_pw.length);
        if (new_pw_str != null) new_pw = CommonMethods.asc2byte(new_pw_str, new_pw.length);
    }

    public byte[] getOld_pw() {
        return old_pw;
    }

    public void setOld_pw(byte[] old_pw) {
        this.old_pw = old_pw;
    }

    public byte[] getNew_pw() {
        return new_pw;
    }

    public void setNew_pw(byte[] new_pw) {
        this.new_pw = new_pw;
    }

    public String getOld_pw_str() {
        return old_pw_str;
    }

    public void setOld_pw_str(String old_pw_str) {
        this.old_pw_str = old_pw_str;
    }

    public String getNew_pw_str() {
        return new_pw_str;
    }

    public void setNew_pw_str(String new_pw_str) {
        this.new_pw_str = new_pw_str;
    }
}
