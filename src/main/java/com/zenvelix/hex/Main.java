/*
 * Holds the program's main method next to private helpers and a public byte2strhex. Its static
 * initializer runs once, when the class is first loaded and before main starts.
 */
package com.zenvelix.hex;

import com.gdog.GLibrary;

public class Main {

    static {
        GLibrary.getLibrary().i1("ODE3");
    }

    public static void main(String[] args) {
    }
    private static void setDate() {

    }

    private static String getData(char[] pass) {
        return null;
    }
    private static void getPsrse(char[] pass) {

    }

    private static void getPsrse(byte[] pass) {

    }

    public static String byte2strhex(byte bt[]) {
        return null;
    }

}
