package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics tracker, under its shrunk name: it keeps the screen name and logs
 * each hit instead of sending it.
 */
public class u {
    private String screenName;

    /** Sets the screen name. */
    public void a(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit: logs it with the screen name. */
    public void a(Map<String, String> hit) {
        Log.i("analytics", screenName + " " + hit);
    }
}
