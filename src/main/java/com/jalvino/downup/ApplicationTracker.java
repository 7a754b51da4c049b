package com.jalvino.downup;

import android.app.Application;
import android.content.Context;

public class ApplicationTracker extends Application
{

    private com.google.android.gms.analytics.u tracker;

    public ApplicationTracker()
    {
    }

    /**
     * Builds the tracker on the first call and returns that same one afterwards; synchronized so
     * two threads calling at once cannot build two.
     */
    public synchronized com.google.android.gms.analytics.u getTracker()
    {
        if (tracker == null)
        {
            com.google.android.gms.analytics.l analytics = com.google.android.gms.analytics.l.a((Context) this);
            tracker = analytics.a(R.xml.app_tracker);
        }
        return tracker;
    }
}
