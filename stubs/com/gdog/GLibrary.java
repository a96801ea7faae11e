package com.gdog;

/**
 * Stand-in for the packer's runtime library (com.gdog.GLibrary). The app calls
 * GLibrary.getLibrary().i1("...") in its static blocks; here i1 does nothing and decodes nothing.
 */
public final class GLibrary {
    private static final GLibrary LIBRARY = new GLibrary();

    private GLibrary() {
    }

    public static GLibrary getLibrary() {
        return LIBRARY;
    }

    public void i1(String s) {
    }
}
