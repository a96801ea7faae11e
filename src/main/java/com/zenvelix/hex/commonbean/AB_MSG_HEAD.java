/*
 * Holds a protocol message head as byte arrays (6-byte tag, 1-byte command, 1-byte command type,
 * 32-byte serial) next to int and String forms of the same values. convertbyte2data reads the
 * arrays into cmdInt, cmd_typeInt and snString. convertdata2byte goes the other way: it takes the
 * serial from ConstantUtil.sn and fills tag from the "macString" value in the "lock" preferences,
 * split on colons and parsed as hex. Several beans in this package hold one of these heads and
 * call its convert methods before or after handling their own fields.
 */
package com.zenvelix.hex.commonbean;

import android.content.Context;

import com.zenviren.jiankong_e.HomeActivity;
import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.LogWriter;
import com.zenviren.jiankong_e.util.Utils;
import com.zenvelix.hex.service.CommonMethods;

/**
 * 协议消息头
 *
 */
public class AB_MSG_HEAD {
    //协议tag
    byte[] tag = new byte[6];
    //指令
    byte[] cmd = new byte[1];
    //指令类型
    byte[] cmd_type = new byte[1];
    /**
     * Set by the one-argument constructor; when null, convertdata2byte takes HomeActivity.context
     * and reads preferences through it.
     */
    private Context context;
    /**
     * Static, so setTagStr on any instance changes the value that every instance's getTagStr
     * returns.
     */
    public static String tagStr;
    int cmdInt;
    int cmd_typeInt;
    /**
     * convertdata2byte fills this from ConstantUtil.sn; System.arraycopy throws
     * IndexOutOfBoundsException if the trimmed serial encodes to more than 32 bytes.
     */
    byte[] sn = new byte[32];
    private String snString;

    public AB_MSG_HEAD(Context context) {
        this.context = context;
    }

    public AB_MSG_HEAD() {
    }


    public byte[] getTag() {
        return tag;
    }

    public void setTag(byte[] tag) {
        this.tag = tag;
    }

    public byte[] getCmd() {
        return cmd;
    }

    public void setCmd(byte[] cmd) {
        this.cmd = cmd;
    }

    public byte[] getCmd_type() {
        return cmd_type;
    }

    public void setCmd_type(byte[] cmd_type) {
        this.cmd_type = cmd_type;
    }

    public String getTagStr() {
        return tagStr;
    }

    public void setTagStr(String tagStr) {
        AB_MSG_HEAD.tagStr = tagStr;
    }

    public int getCmdInt() {
        return cmdInt;
    }

    public void setCmdInt(int cmdInt) {
        this.cmdInt = cmdInt;
    }

    public int getCmd_typeInt() {
        return cmd_typeInt;
    }

    public void setCmd_typeInt(int cmd_typeInt) {
        this.cmd_typeInt = cmd_typeInt;
    }

    public byte[] getSn() {
        return sn;
    }

    public void setSn(byte[] sn) {
        this.sn = sn;
    }

    public String getSnString() {
        return snString;
    }

    public void setSnString(String snString) {
        this.snString = snString;
    }

    /**
     * 把byte数组转换成数据
     */
    public void convertbyte2data() {
        // byte2char returns an array, and only its first element becomes the command number.
        cmdInt = CommonMethods.byte2char(cmd)[0];
        cmd_typeInt = CommonMethods.byte2char(cmd_type)[0];
        // sn is null only after setSn(null), and then snString keeps its previous value.
        if (sn != null) {
            snString = CommonMethods.byte2asc(sn);
        }

    }

    /**
     * 把数据转换成byte数组
     */
    public void convertdata2byte() {
        // Fresh one-byte arrays, so arrays handed out earlier by getCmd or getCmd_type, or passed
        // in through setCmd, stop being shared after this call.
        cmd = new byte[1];
        cmd_type = new byte[1];
        cmd[0] = CommonMethods.int2byte(cmdInt);
        cmd_type[0] = CommonMethods.int2byte(cmd_typeInt);
        // trim() is called on ConstantUtil.sn directly, so it must be non-null before this method
        // runs.
        snString = ConstantUtil.sn.trim();
        //sn是32个字节
        if (snString != null && !snString.equals("")) {
            // Copies the serial into the start of sn; later bytes keep what sn held before, zero
            // in a new head. For example, a 10-byte serial fills sn[0..9] and leaves sn[10..31]
            // untouched.
            System.arraycopy(ConstantUtil.sn.trim().getBytes(), 0, sn, 0, ConstantUtil.sn.trim().getBytes().length);
            LogWriter.getInstance().print("AB_MSG_HEAD -> convertdata2byte -> snString:" + snString);
        }
        Context homeContext = HomeActivity.context;
        // Heads built without a Context (new AB_MSG_HEAD() in every bean) read the prefs through the app's.
        if (context == null) context = homeContext;
        // The default "" comes back when the preference is unset, which skips the tag filling
        // below and leaves tag as it was.
        String mac = context.getSharedPreferences("lock", Context.MODE_WORLD_READABLE).getString("macString", "");
        //00:00:00:00:00:00 表示未取到mac,先重新获取再等2秒
        if (mac.equals("00:00:00:00:00:00")) {
            //重新获取mac
            Utils.setMac(context.getApplicationContext());
            // Waits 2 seconds before the preference is read again, blocking the calling thread for
            // that time.
            try {
                Thread.sleep(2 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // 重新读取刚取到的mac
            mac = context.getSharedPreferences("lock", Context.MODE_WORLD_READABLE).getString("macString", "");
        }
        if (mac != null && !mac.equals("")) {
            // Each colon-separated part is parsed as hex into one tag byte, e.g.
            // "1A:2B:3C:4D:5E:6F" gives 0x1A through 0x6F; 0xAB casts to -85. More than six parts
            // would index past tag's six bytes and throw.
            final String[] tagString = mac.trim().split(":");
            for (int i = 0; i < tagString.length; i++) {
                tag[i] = (byte) Integer.parseInt(tagString[i], 16);
            }

            // Builds a log string of the signed decimal bytes with no separator, e.g. tag bytes 26
            // and -85 give "26-85".
            String macByte = "";
            for (int i = 0; i < tag.length; i++) {
                macByte += tag[i];
            }
            LogWriter.getInstance().printE("asp", "macByte=====" + macByte);
        }
    }


}
