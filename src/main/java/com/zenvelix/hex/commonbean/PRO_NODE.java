/*
 * Holds one profile record: 8 one-byte alarm types, a 64-byte profile name, a 512-byte block of
 * names and three one-byte settings, each with an unpacked counterpart. Decoding masks the alarm
 * bytes to 0..255, splits the name block into 64-byte names and reads the settings with bytes2int.
 * Encoding writes everything back and packs up to eight names into the block in order. The 8-entry
 * int array and the 512 / 64 = 8 name slots must agree with the byte arrays' sizes.
 */
package com.zenvelix.hex.commonbean;

import com.gdog.GLibrary;
import com.zenvelix.hex.service.CommonMethods;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Byte fields total 8 + 64 + 512 + 1 + 1 + 1 = 587 bytes. Both convert methods declare
 * IOException, so callers must handle it even though the bodies never throw it.
 */
public class PRO_NODE {
    byte[] gpio_alarm_type = new byte[8];
    byte[] prof_name = new byte[64];
    byte[] gpio_name = new byte[512];
    byte[] gpio_num = new byte[1];
    byte[] buzz_switch = new byte[1];
    /**
     * gpio_count_int is derived from this byte by convertbyte2data, or set by its setter.
     */
    byte[] gpio_count = new byte[1];
    int gpio_num_int;
    int buzz_switch_int;
    int gpio_count_int;
    /**
     * Indexed in step with gpio_alarm_type, so it must hold at least gpio_alarm_type.length
     * entries or both convert methods throw.
     */
    int[] gpio_alarm_type_str = new int[8];
    String prof_name_str;
    /**
     * Decoding replaces this list with a new one of exactly gpio_name.length / 64 entries, 8 by
     * default.
     */
    List<String> gpio_name_str = new ArrayList<String>();

    static {
        GLibrary.getLibrary().i1("ODQ4");
    }

    public int[] getGpio_alarm_type_str() {
        return gpio_alarm_type_str;
    }

    public void setGpio_alarm_type_str(int[] gpio_alarm_type_str) {
        this.gpio_alarm_type_str = gpio_alarm_type_str;
    }

    public String getProf_name_str() {
        return prof_name_str;
    }

    public void setProf_name_str(String prof_name_str) {
        this.prof_name_str = prof_name_str;
    }

    public List<String> getGpio_name_str() {
        return gpio_name_str;
    }

    public void setGpio_name_str(List<String> gpio_name_str) {
        this.gpio_name_str = gpio_name_str;
    }

    public int getGpio_num_int() {
        return gpio_num_int;
    }

    public void setGpio_num_int(int gpio_num_int) {
        this.gpio_num_int = gpio_num_int;
    }

    public int getBuzz_switch_int() {
        return buzz_switch_int;
    }

    public void setBuzz_switch_int(int buzz_switch_int) {
        this.buzz_switch_int = buzz_switch_int;
    }

    public int getGpio_count_int() {
        return gpio_count_int;
    }

    public void setGpio_count_int(int gpio_count_int) {
        this.gpio_count_int = gpio_count_int;
    }

    public byte[] getGpio_alarm_type() {
        return gpio_alarm_type;
    }

    public void setGpio_alarm_type(byte[] gpio_alarm_type) {
        this.gpio_alarm_type = gpio_alarm_type;
    }

    public byte[] getProf_name() {
        return prof_name;
    }

    public void setProf_name(byte[] prof_name) {
        this.prof_name = prof_name;
    }

    public byte[] getGpio_name() {
        return gpio_name;
    }

    public void setGpio_name(byte[] gpio_name) {
        this.gpio_name = gpio_name;
    }

    public byte[] getGpio_num() {
        return gpio_num;
    }

    public void setGpio_num(byte[] gpio_num) {
        this.gpio_num = gpio_num;
    }

    public byte[] getBuzz_switch() {
        return buzz_switch;
    }

    public void setBuzz_switch(byte[] buzz_switch) {
        this.buzz_switch = buzz_switch;
    }

    public byte[] getGpio_count() {
        return gpio_count;
    }

    public void setGpio_count(byte[] gpio_count) {
        this.gpio_count = gpio_count;
    }

    /**
     * 把byte数组转换成数据
     */
    public void convertbyte2data() throws IOException {
        for (int i = 0; i < gpio_alarm_type.length; i++) {
            // Unsigned: byte 0x80 gives 128.
            gpio_alarm_type_str[i] = gpio_alarm_type[i] & 0xFF;
        }
        prof_name_str = CommonMethods.byte2asc(prof_name);
        // 8 names of 64 bytes
        gpio_name_str = new ArrayList<String>();
        // Slot i spans bytes i*64 to i*64+63, e.g. slot 2 is bytes 128-191; a block whose length
        // is not a multiple of 64 leaves its tail bytes out.
        for (int i = 0; i < gpio_name.length / 64; i++) {
            gpio_name_str.add(CommonMethods.byte2asc(Arrays.copyOfRange(gpio_name, i * 64, i * 64 + 64)));
        }
        gpio_num_int = CommonMethods.bytes2int(gpio_num);
        buzz_switch_int = CommonMethods.bytes2int(buzz_switch);
        gpio_count_int = CommonMethods.bytes2int(gpio_count);
    }

    /**
     * 把数据转换成byte数组
     */
    public void convertdata2byte() throws IOException {
        for (int i = 0; i < gpio_alarm_type.length; i++) {
            gpio_alarm_type[i] = CommonMethods.int2byte(gpio_alarm_type_str[i]);
        }
        // A null name leaves the old name bytes in place.
        if (prof_name_str != null) prof_name = CommonMethods.asc2byte(prof_name_str, prof_name.length);
        // Stops at the shorter of list size and slot count: 3 names fill slots 0-2 and leave slots
        // 3-7 as they were, and names past the eighth are ignored.
        for (int i = 0; i < gpio_name_str.size() && i < gpio_name.length / 64; i++) {
            // Each name is encoded to exactly 64 bytes first, so a slot is always overwritten
            // whole.
            System.arraycopy(CommonMethods.asc2byte(gpio_name_str.get(i), 64), 0, gpio_name, i * 64, 64);
        }
        // Written in place into the existing one-byte arrays.
        gpio_num[0] = CommonMethods.int2byte(gpio_num_int);
        buzz_switch[0] = CommonMethods.int2byte(buzz_switch_int);
        gpio_count[0] = CommonMethods.int2byte(gpio_count_int);
    }
}
