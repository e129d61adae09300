/*
 * Stand-in for the Google Analytics v3 SDK's MapBuilder, which no registry serves: builds a hit's
 * fields from its arguments.
 */
package com.google.analytics.tracking.android;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects a hit's fields as strings in insertion order, skipping null arguments; build returns a
 * copy of them.
 */
public class MapBuilder {
    private final Map<String, String> fields = new LinkedHashMap<String, String>();

    private MapBuilder set(String field, Object value) {
        if (value != null) {
            fields.put(field, value.toString());
        }
        return this;
    }

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        return new MapBuilder().set("hitType", "event").set("category", category)
                .set("action", action).set("label", label).set("value", value);
    }

    public static MapBuilder createTiming(String category, Long intervalInMilliseconds, String name,
            String label) {
        return new MapBuilder().set("hitType", "timing").set("category", category)
                .set("interval", intervalInMilliseconds).set("name", name).set("label", label);
    }

    public Map<String, String> build() {
        return new LinkedHashMap<String, String>(fields);
    }
}
