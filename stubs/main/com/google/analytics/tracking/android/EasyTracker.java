/*
 * Stand-in for Google Analytics v2's EasyTracker
 * (com.google.analytics.tracking.android.EasyTracker), which no package registry serves. It keeps
 * the activity whose tracking was started until it is stopped, and hands out one Tracker that
 * logs the hits.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;

public class EasyTracker {

    private static final EasyTracker instance = new EasyTracker();
    private static final Tracker tracker = new Tracker();
    private Activity activity;

    public static EasyTracker getInstance() {
        return instance;
    }

    public static Tracker getTracker() {
        return tracker;
    }

    public void activityStart(Activity activity) {
        this.activity = activity;
    }

    public void activityStop(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    /**
     * The activity whose tracking is running, or null once it was stopped.
     */
    public Activity getStartedActivity() {
        return activity;
    }
}
