package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service's entry point. No analytics service is rebuilt here: the
 * trackers it gives log their hits.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    /** The shared instance. */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker for a tracker-config resource. */
    public Tracker newTracker(int configRes) {
        return new Tracker();
    }
}
