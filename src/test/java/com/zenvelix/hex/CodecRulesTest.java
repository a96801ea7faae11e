/*
 * Checks the gateway byte codecs of ALarm_Service, DeviceManageService and DeviceCallService
 * against byte arrays built by hand. Requests are built from beans whose AB_MSG_HEAD comes from
 * the app context. The assertions expect that head to carry the MAC saved in the "lock"
 * preferences and ConstantUtil.sn, so phone() must run before each test. Replies are assembled
 * with reply() and put() into a ByteArrayOutputStream and fed to the receive methods. The beans
 * those methods return are then compared field by field, including the byte offsets where each
 * field starts.
 */
package com.zenvelix.hex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zenvelix.hex.bean.AB_REPT_ALRM;
import com.zenvelix.hex.bean.HJT_GET_ALRM_LIST;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROF;
import com.zenvelix.hex.bean.HJT_SET_ALRM_PROT;
import com.zenvelix.hex.bean.HJT_TERM_GET_ALL;
import com.zenvelix.hex.bean.HJT_TERM_GET_WIFI_INFO;
import com.zenvelix.hex.bean.call.MobileGetDoorInfo_RSP;
import com.zenvelix.hex.commonbean.AB_MSG_HEAD;
import com.zenvelix.hex.commonbean.GPIO_LIST_NODE;
import com.zenvelix.hex.commonbean.HJT_TERM_QUERY_RSP_INFO;
import com.zenvelix.hex.service.ALarm_Service;
import com.zenvelix.hex.service.CommonMethods;
import com.zenvelix.hex.service.DeviceCallService;
import com.zenvelix.hex.service.DeviceManageService;
import com.zenviren.jiankong_e.util.ConstantUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** The byte rules of the gateway codecs: field order and lengths, byte order, signed and unsigned bytes, zero-padded strings, counted lists. */
@RunWith(RobolectricTestRunner.class)
public class CodecRulesTest {
    /**
     * The six bytes spelled out by the "macString" preference written in phone(). The last byte
     * needs a cast because 0xf5 is above byte's signed range.
     */
    static final byte[] MAC = { 0x0a, 0x1b, 0x2c, 0x3d, 0x4e, (byte) 0xf5 };
    Context app;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
        // The heads built below are expected to take bytes 0 to 5 from this preference and bytes 8
        // to 39 from ConstantUtil.sn, which is why both are reset before every test.
        app.getSharedPreferences("lock", Context.MODE_PRIVATE).edit().putString("macString", "0a:1b:2c:3d:4e:f5").commit();
        ConstantUtil.sn = "SN-7";
    }

    /**
     * Encodes s as UTF-8, then cuts or zero-pads it to len bytes, which is the form of a
     * fixed-length string field. For example "1234" with len 8 gives 31 32 33 34 followed by four
     * zero bytes.
     */
    static byte[] slot(String s, int len) { return Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), len); }

    /**
     * copyOfRange zero-pads when from + len runs past the end, so a short array yields trailing
     * zeros rather than an exception.
     */
    static byte[] part(byte[] b, int from, int len) { return Arrays.copyOfRange(b, from, from + len); }

    /** A reply head as the gateway sends it: tag, cmd, cmd_type 1, sn. */
    static ByteArrayOutputStream reply(int cmd) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(MAC, 0, 6);
        o.write(cmd);
        // Byte 7 is cmd_type: 1 in replies, where the requests checked below carry 0.
        o.write(1);
        o.write(slot("SN-7", 32), 0, 32);
        return o;
    }

    /**
     * write(int) keeps only the low 8 bits, so values such as 0xFF or 0xC8 land as single bytes.
     */
    static void put(ByteArrayOutputStream o, int... bytes) { for (int b : bytes) o.write(b); }

    static void put(ByteArrayOutputStream o, byte[] b) { o.write(b, 0, b.length); }

    @Test
    public void requestsWriteHeadThenBodyFieldsInOrderWithFixedLengthsBigEndianAndZeroPadding() throws Exception {
        // arm: head 40 (MAC, cmd, type 0, sn), door address 20, alarm_pw 8, ena 1, index 1
        HJT_SET_ALRM_PROT prot = new HJT_SET_ALRM_PROT();
        prot.setHead(new AB_MSG_HEAD(app));
        prot.setAlarm_pw_str("1234");
        prot.setEna_int(1);
        prot.setIndex_int(2);
        // The expected 70 bytes are 40 head + 20 door address + 8 password + 1 ena + 1 index.
        byte[] b = new ALarm_Service().setAlarmSend(prot);
        assertEquals(70, b.length);
        assertArrayEquals(MAC, part(b, 0, 6));
        // Masked with 0xFF because Java bytes are signed: 184 is stored as -72.
        assertEquals(184, b[6] & 0xFF);
        assertEquals(0, b[7]);
        assertArrayEquals(slot("SN-7", 32), part(b, 8, 32));
        // The door address is never set, so its 20 bytes must stay zero.
        assertArrayEquals(new byte[20], part(b, 40, 20));
        assertArrayEquals(slot("1234", 8), part(b, 60, 8));
        assertEquals(1, b[68]);
        assertEquals(2, b[69]);

        // zone names: code 1, count 4 (big-endian), then per zone number 4 (big-endian) and a 64-byte UTF-8 name
        HJT_GET_ALRM_LIST list = new HJT_GET_ALRM_LIST();
        list.setHead(new AB_MSG_HEAD(app));
        // Zone 300 checks ints wider than one byte: 300 is 0x012C, so it is written as 0, 0, 1, 44
        // at the start of the second node.
        for (Object[] z : new Object[][] { { 1, "客厅门磁" }, { 300, "B" } }) {
            GPIO_LIST_NODE n = new GPIO_LIST_NODE();
            n.setNumberValue((Integer) z[0]);
            n.setNameStr((String) z[1]);
            list.getNodeList().add(n);
        }
        b = new ALarm_Service().setAlrmListSend(list);
        // A 60-byte body head, a 1-byte code, a 4-byte count, then 68 bytes per node (4 for the
        // number, 64 for the name): 201 bytes in all.
        assertEquals(60 + 1 + 4 + 2 * 68, b.length);
        assertEquals(181, b[6] & 0xFF);
        // The count sits at 61, node one starts at 65, and node two at 65 + 68 = 133.
        assertArrayEquals(new byte[] { 0, 0, 0, 2 }, part(b, 61, 4));
        assertArrayEquals(new byte[] { 0, 0, 0, 1 }, part(b, 65, 4));
        // The four CJK characters take 3 UTF-8 bytes each, so 12 bytes of text followed by 52 zero
        // bytes.
        assertArrayEquals(slot("客厅门磁", 64), part(b, 69, 64));
        assertArrayEquals(new byte[] { 0, 0, 1, 44 }, part(b, 133, 4));

        // Wi-Fi: head 40, error_code 1, ssid 33, passwd_mode 1, passwd 33
        HJT_TERM_GET_WIFI_INFO wifi = new HJT_TERM_GET_WIFI_INFO();
        // The request head is set through the object getHead() returns, not on the bean itself.
        wifi.getHead().setHead(new AB_MSG_HEAD(app));
        wifi.setSsid_str("家里WiFi");
        wifi.setPasswd_mode_int(1);
        wifi.setPasswd_str("12345678");
        b = new DeviceManageService().updateWifiSetSend(wifi);
        // 108 = 40 + 1 + 33 + 1 + 33, which puts the ssid at 41, the mode byte at 74 and the
        // password at 75.
        assertEquals(108, b.length);
        assertEquals(209, b[6] & 0xFF);
        assertArrayEquals(slot("家里WiFi", 33), part(b, 41, 33));
        assertEquals(1, b[74]);
        assertArrayEquals(slot("12345678", 33), part(b, 75, 33));
    }

    @Test
    public void aHeadBuiltBeforeThePhonesMacIsKnownFetchesItAndTagsTheRequestWithIt() throws Exception {
        // With all zeros in the preference, the expected MAC can only come from the WifiManager
        // connection info set below. The first 6 request bytes show whether it was used.
        app.getSharedPreferences("lock", Context.MODE_PRIVATE).edit().putString("macString", "00:00:00:00:00:00").commit();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("0a:1b:2c:3d:4e:f5");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        HJT_SET_ALRM_PROT prot = new HJT_SET_ALRM_PROT();
        prot.setHead(new AB_MSG_HEAD(app));
        prot.setAlarm_pw_str("1234");
        assertArrayEquals(MAC, part(new ALarm_Service().setAlarmSend(prot), 0, 6));
    }

    @Test
    public void repliesReadCountedListsUnsignedCommandsAndBigEndianIntsSignedTermBytesAndStopStringsAtZero() throws Exception {
        // terminals (cmd 0xCC): error 1, count 1, count x (mac 6, host_name 33, role, is_allowed, is_connected)
        ByteArrayOutputStream o = reply(0xCC);
        // Error byte 0, then a one-byte count of 2 terminals.
        put(o, 0, 2);
        // These MAC bytes are expected back as lowercase hex with no separators, so 0xab reads as
        // "ab".
        put(o, new byte[] { 2, 0x11, 0x22, 0x33, 0x44, (byte) 0xab });
        // The NUL inside the host name must end the string, so the bytes after it are not
        // returned.
        put(o, slot("电视\0xx", 33));
        // Role 0xFF is expected back as the signed value -1, followed by is_allowed 1 and
        // is_connected 0.
        put(o, 0xFF, 1, 0);
        put(o, new byte[] { 2, 0x11, 0x22, 0x33, 0x44, 0x01 });
        put(o, slot("爸爸的手机", 33));
        put(o, 2, 1, 1);
        byte[] reply = o.toByteArray();
        // getCmdValue must read byte 6 unsigned: 0xCC gives 204, not -52.
        assertEquals(204, CommonMethods.getCmdValue(reply));
        HJT_TERM_GET_ALL all = new DeviceManageService().wifiDeviceReceive(reply);
        assertEquals(2, all.getList().size());
        HJT_TERM_QUERY_RSP_INFO tv = all.getList().get(0);
        assertEquals("0211223344ab", tv.getMac_str());
        assertEquals("电视", tv.getHost_name_str());
        assertEquals(-1, tv.getRole_int());
        assertEquals("爸爸的手机", all.getList().get(1).getHost_name_str());
        assertEquals(1, all.getList().get(1).getIs_connected_int());

        // zones (0xB4): body head 60, code 1, count 4 big-endian, count x (number 4 big-endian, name 64)
        o = reply(0xB4);
        // 20 zero bytes fill the 40-byte reply head out to the 60-byte body head.
        put(o, new byte[20]);
        put(o, 0, 0, 0, 0, 2);
        // The number 0, 0, 1, 2 must read as 258, which proves the high byte is shifted in.
        put(o, 0, 0, 1, 2);
        put(o, slot("卧室红外", 64));
        put(o, 0, 0, 0, 7);
        put(o, slot("阳台", 64));
        HJT_GET_ALRM_LIST zones = new ALarm_Service().selectAlrmReceive(o.toByteArray());
        assertEquals(2, zones.getNodeList().size());
        assertEquals(258, zones.getNodeList().get(0).getNumberValue());
        assertEquals("阳台", zones.getNodeList().get(1).getNameStr());
        // Dropping 10 bytes cuts into the second node's name, so the count promises more than the
        // array holds and parsing must throw IOException.
        byte[] cut = Arrays.copyOf(o.toByteArray(), o.size() - 10);
        try {
            new ALarm_Service().selectAlrmReceive(cut);
            fail("a list shorter than its count must not parse");
        } catch (IOException expected) {
        }

        // scenes (0xB6): errorcode, prof_num, active, enable, prof_num x PRO_NODE (8 + 64 + 8 x 64 + 1 + 1 + 1); bytes unsigned
        o = reply(0xB6);
        put(o, new byte[20]);
        // errorcode 0, prof_num 2, active 1, enable 1.
        put(o, 0, 2, 1, 1);
        for (String name : new String[] { "在家", "离家" }) {
            // Each node holds 8 single bytes, a 64-byte name, eight 64-byte zone names, then 3
            // single bytes. The test reads back the second of the first 8 bytes, 0.
            put(o, 1, 0, 1, 1, 0, 0, 0, 0);
            put(o, slot(name, 64));
            // Only the first two of the eight zone-name slots carry text.
            for (int i = 0; i < 8; i++) put(o, slot(i < 2 ? "防区" + i : "", 64));
            // 0xC8 in the middle byte must be read unsigned, as 200.
            put(o, 2, 0xC8, 2);
        }
        HJT_SET_ALRM_PROF prof = new ALarm_Service().selectProfReceive(o.toByteArray());
        assertEquals(2, prof.getNodeList().size());
        assertEquals(1, prof.getActive_int());
        assertEquals("离家", prof.getNodeList().get(1).getProf_name_str());
        assertEquals("防区1", prof.getNodeList().get(1).getGpio_name_str().get(1));
        assertEquals(200, prof.getNodeList().get(1).getBuzz_switch_int());
        assertEquals(0, prof.getNodeList().get(1).getGpio_alarm_type_str()[1]);

        // doors (0xB0): body head, msg_len 2, sn 32, error 1, device_counter 1, res 1, counter x host_name 20
        o = reply(0xB0);
        put(o, new byte[20]);
        put(o, 0, 137);
        put(o, slot("SN-7", 32));
        // error 0, device_counter 2, res 0, then two 20-byte host names. The first name takes 16
        // UTF-8 bytes and is padded with 4 zeros.
        put(o, 0, 2, 0);
        put(o, slot("1号楼门口机", 20));
        put(o, slot("小区大门", 20));
        MobileGetDoorInfo_RSP doors = new DeviceCallService().MobileGetDoorInfoReceive(o.toByteArray());
        assertEquals(2, doors.getInfoList().size());
        assertEquals("小区大门", doors.getInfoList().get(1).getHost_name_str());

        // alarm push (0x01): body head, alarm 2, alarm_info 2 big-endian, prot_mode 8, delay_time 8
        o = reply(0x01);
        put(o, new byte[20]);
        // alarm 0, 3, then alarm_info 0x01 0x02, which reads big-endian as 258.
        put(o, 0, 3, 0x01, 0x02);
        // 16 zero bytes for prot_mode and delay_time.
        put(o, new byte[16]);
        AB_REPT_ALRM alarm = new ALarm_Service().anfangPageReceive(o.toByteArray());
        assertEquals(258, alarm.getAlarm_info_int());
    }
}
