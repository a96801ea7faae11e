/*
 * Holds one terminal record both as five separate arrays (6-byte mac, 33-byte host name, three
 * one-byte flags) and as one joined record. Decoding walks the record with a running offset,
 * copies each slice into its field, then derives mac_str as hex, host_name_str via byte2asc, and
 * the three ints from the single bytes. Encoding replaces the record with the join of the five
 * arrays, so the arrays must keep their 6/33/1/1/1 sizes for the record to stay 42 bytes. The mac
 * bytes are never rebuilt from mac_str.
 */
package com.zenvelix.hex.commonbean;

import com.gdog.GLibrary;
import com.zenvelix.hex.service.CommonMethods;

/**
 * Byte fields total 6 + 33 + 1 + 1 + 1 = 42 bytes. Each int or String counterpart is set by its
 * setter or by convertbyte2data.
 */
public class HJT_TERMINAL_INFO {
    byte[] mac = new byte[6];
    byte[] host_name = new byte[33];
    byte[] role = new byte[1];
    byte[] is_allowed = new byte[1];
    byte[] is_connected = new byte[1];
    /**
     * The whole 42-byte record as sent (mac, host_name, role, is_allowed, is_connected): HJT_TERM_NOTIFY_NEW
     * copies each entry into it, convertbyte2data splits it, convertdata2byte builds it.
     */
    byte[] record = new byte[42];
    String mac_str;
    String host_name_str;
    int role_int;
    int is_allowed_int;
    int is_connected_int;

    static {
        GLibrary.getLibrary().i1("ODQw");
    }

    public byte[] getIs_allowed() {
        return is_allowed;
    }

    public void setIs_allowed(byte[] is_allowed) {
        this.is_allowed = is_allowed;
    }

    public byte[] getIs_connected() {
        return is_connected;
    }

    public void setIs_connected(byte[] is_connected) {
        this.is_connected = is_connected;
    }

    public int getIs_allowed_int() {
        return is_allowed_int;
    }

    public void setIs_allowed_int(int is_allowed_int) {
        this.is_allowed_int = is_allowed_int;
    }

    public int getIs_connected_int() {
        return is_connected_int;
    }

    public void setIs_connected_int(int is_connected_int) {
        this.is_connected_int = is_connected_int;
    }

    public byte[] getMac() {
        return mac;
    }

    public void setMac(byte[] mac) {
        this.mac = mac;
    }

    public byte[] getHost_name() {
        return host_name;
    }

    public void setHost_name(byte[] host_name) {
        this.host_name = host_name;
    }

    public byte[] getRole() {
        return role;
    }

    public void setRole(byte[] role) {
        this.role = role;
    }

    public String getHost_name_str() {
        return host_name_str;
    }

    public void setHost_name_str(String host_name_str) {
        this.host_name_str = host_name_str;
    }

    public int getRole_int() {
        return role_int;
    }

    public void setRole_int(int role_int) {
        this.role_int = role_int;
    }

    public String getMac_str() {
        return mac_str;
    }

    public void setMac_str(String mac_str) {
        this.mac_str = mac_str;
    }

    /**
     * 把byte数组转换成数据
     */
    public void convertbyte2data()  {
        int off = 0;
        // Offsets: mac 0-5, host_name 6-38, role 39, is_allowed 40, is_connected 41; a record
        // shorter than the fields' total makes arraycopy throw.
        for (byte[] b : new byte[][] { mac, host_name, role, is_allowed, is_connected }) {
            System.arraycopy(record, off, b, 0, b.length);
            off += b.length;
        }
        mac_str = CommonMethods.byte2strhex(mac);
        host_name_str = CommonMethods.byte2asc(host_name);
        // A raw byte widens with its sign, so values 0x80 to 0xFF come out as -128 to -1.
        role_int = role[0];
        is_allowed_int = is_allowed[0];
        is_connected_int = is_connected[0];
    }

    /**
     * 把数据转换成byte数组
     */
    public void convertdata2byte()  {
        // host_name is replaced with a fresh array of host_name.length bytes, while role and the
        // flags are written in place.
        if (host_name_str != null) host_name = CommonMethods.asc2byte(host_name_str, host_name.length);
        role[0] = CommonMethods.int2byte(role_int);
        is_allowed[0] = CommonMethods.int2byte(is_allowed_int);
        is_connected[0] = CommonMethods.int2byte(is_connected_int);
        // join's result becomes the record, so getRecord returns a new array after each encode;
        // mac goes in as held, set through setMac or its getter's array.
        record = CommonMethods.join(mac, host_name, role, is_allowed, is_connected);
    }

    public byte[] getRecord() {
        return record;
    }
}
