/*
 * Static JSON helpers typed against Gson: fromJson takes text and a target class, while toJson and
 * fromJsonArray take an object or list and return a String.
 */
package com.zenviren.jiankong_e.util;

import com.gdog.GLibrary;
import com.google.gson.Gson;

import java.util.List;

public class JsonUtil {

    static {
        GLibrary.getLibrary().i1("NTI3");
    }


    public static <T> T fromJson(String json, Class<T> className) {
        return null;
    }

    public static <T> String toJson(T t) {
        return null;
    }

    public static <T> String fromJsonArray(List<T> list) {
        return null;
    }

    private static Gson getGson() {
        return null;
    }
}
