/*
 * Plain holder for an error result made of a code string and a name string. Unlike the byte-level
 * message classes, it has no conversion methods and does not extend the message header.
 */
package com.zenvelix.hex.bean;

import com.gdog.GLibrary;

public class HJT_DELETE_TOKEN {

    static {
        GLibrary.getLibrary().i1("ODE5");
    }

    private HJT_DELETE_TOKEN_Info error;

    public HJT_DELETE_TOKEN_Info getError() {
        return error;
    }

    public void setError(HJT_DELETE_TOKEN_Info error) {
        this.error = error;
    }

    /**
     * This is a non-static inner class, so each HJT_DELETE_TOKEN_Info instance needs an enclosing
     * HJT_DELETE_TOKEN instance to be created.
     */
    public class HJT_DELETE_TOKEN_Info{
        static {
            GLibrary.getLibrary().i1("ODE4");
        }

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
