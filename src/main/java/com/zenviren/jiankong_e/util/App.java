/*
 * Keeps a package-visible list of Activity objects, initialised empty, alongside public getter and
 * setter methods for it.
 */
package com.zenviren.jiankong_e.util;

import android.app.Activity;

import com.gdog.GLibrary;

import java.util.ArrayList;

public class App {

    ArrayList<Activity> activities = new ArrayList<Activity>();

    static {
        GLibrary.getLibrary().i1("NTEy");
    }

    public ArrayList<Activity> getActivities() {
        return null;
    }

    public void setActivities(ArrayList<Activity> activities) {
    }

}
