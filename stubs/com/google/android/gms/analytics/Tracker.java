package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics tracker: it keeps the screen name and logs each hit instead of
 * sending it.
 */
public class Tracker {
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Sends a hit: logs it with the screen name. */
    public void send(Map<String, String> hit) {
        Log.i("analytics", screenName + " " + hit);
    }
}
