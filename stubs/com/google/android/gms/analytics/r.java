package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics screen-view hit builder, under its shrunk name.
 */
public class r {

    /** Builds the hit. */
    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("hitType", "screenview");
        return hit;
    }
}
