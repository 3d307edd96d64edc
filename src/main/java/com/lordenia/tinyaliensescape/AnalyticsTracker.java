/*
 * Sends analytics events, screen views and timings to a Google Analytics tracker tied to the main
 * activity. startAnalytics must run before any track method, because tracker is assigned only
 * there; stopAnalytics pairs with it.
 */
package com.lordenia.tinyaliensescape;

import android.app.Activity;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.lordenia.auxilary.IAnalytics;

public class AnalyticsTracker implements IAnalytics {

    Activity activity;
    public Tracker tracker;

    public AnalyticsTracker(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void startAnalytics()
    {
        EasyTracker.getInstance().activityStart(activity);
        tracker = EasyTracker.getTracker();
    }

    public void stopAnalytics()
    {
        EasyTracker.getInstance().activityStop(activity);
    }

    @Override
    public void trackEvent(String category, String action, String label, long value)
    {
        tracker.sendEvent(category, action, label, value);


    }

    @Override
    public void trackScreen(String screenName) {
        tracker.sendView(screenName);
    }

    @Override
    public void trackButtonClickEvent(String label) {
        // Button presses go under category UI and action ButtonPress with no value.
        tracker.sendEvent("UI", "ButtonPress", label, null);
    }

    @Override
    public void trackLevelTime(String category, long time) {

        // The caller's category is passed in the timing name position, under the fixed category
        // UI.
        tracker.sendTiming("UI", time, category, null);
    }
}
