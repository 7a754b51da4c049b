/*
 * Creates the Google Analytics tracker from the R.xml.app_tracker configuration on the first
 * getTracker call and returns that same tracker afterwards; synchronized stops two first callers
 * from each creating one.
 */
package com.jalvino.downup;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class ApplicationTracker extends Application
{

    private Tracker tracker;

    public ApplicationTracker()
    {
    }

    public synchronized Tracker getTracker()
    {
        if (tracker == null)
        {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.app_tracker);
        }
        return tracker;
    }
}
