/*
 * Stand-in for the Google Analytics v3 SDK's Tracker, which no registry serves: send writes each
 * hit to the Android log in place of the analytics server. No network.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {
    /** The screen that hits are sent from, while one is started. */
    String screen;

    public void send(Map<String, String> hit) {
        Map<String, String> fields = new LinkedHashMap<String, String>(hit);
        if (screen != null) {
            fields.put("screen", screen);
        }
        Log.i("Tracker", fields.toString());
    }
}
