package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service's entry point, under its shrunk name. No analytics service
 * is rebuilt here: the trackers it gives log their hits.
 */
public class l {
    private static l instance;

    /** The shared instance. */
    public static synchronized l a(Context context) {
        if (instance == null) {
            instance = new l();
        }
        return instance;
    }

    /** A tracker for a tracker-config resource. */
    public u a(int configRes) {
        return new u();
    }
}
