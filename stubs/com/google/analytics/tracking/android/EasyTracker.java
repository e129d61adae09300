/*
 * Stand-in for the Google Analytics v3 SDK's EasyTracker, which no registry serves: the app's one
 * tracker, which tracks each screen between activityStart and activityStop.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class EasyTracker extends Tracker {
    private static EasyTracker instance;

    /**
     * This stub ignores the context, whereas the SDK's EasyTracker reads its settings, such as the
     * tracking id, from the app's resources through it.
     */
    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void activityStart(Activity activity) {
        screen = activity.getClass().getName();
        Map<String, String> hit = new LinkedHashMap<String, String>();
        hit.put("hitType", "screenview");
        send(hit);
    }

    public void activityStop(Activity activity) {
        if (activity.getClass().getName().equals(screen)) {
            screen = null;
        }
    }
}
