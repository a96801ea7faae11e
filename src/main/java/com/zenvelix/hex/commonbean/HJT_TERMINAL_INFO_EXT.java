package com.zenvelix.hex.commonbean;

import com.gdog.GLibrary;

/**
 * Holds a 6-byte mac, a 33-byte host name and a one-byte role next to an int, a String and an int,
 * each reached through plain getters and setters.
 */
public class HJT_TERMINAL_INFO_EXT {
        byte[] mac = new byte[6];
        /**
         * 33 bytes, the same size as host_name in HJT_TERMINAL_INFO and HJT_TERM_QUERY_RSP_INFO.
         */
        byte[] host_name = new byte[33];
        byte[] role = new byte[1];
        int mac_int;
        String host_name_str;
        int role_int;

        static {
                // Runs once, when the class is first initialized, before any instance's fields are
                // set.
                GLibrary.getLibrary().i1("ODQx");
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

        public int getMac_int() {
                return mac_int;
        }

        public void setMac_int(int mac_int) {
                this.mac_int = mac_int;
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

        /**
         * 把byte数组转换成数据
         */
        public void convertbyte2data()  {

        }

        /**
         * 把数据转换成byte数组
         */
        public void convertdata2byte()  {

        }

}
