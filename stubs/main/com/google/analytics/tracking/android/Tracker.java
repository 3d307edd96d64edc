/*
 * Stand-in for Google Analytics v2's Tracker (com.google.analytics.tracking.android.Tracker),
 * which no package registry serves: it logs each hit it is given and sends nothing.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

    public void sendView(String screenName) {
        log("view " + screenName);
    }

    public void sendEvent(String category, String action, String label, Long value) {
        log("event " + category + "/" + action + "/" + label + "/" + value);
    }

    public void sendTiming(String category, long intervalInMilliseconds, String name, String label) {
        log("timing " + category + "/" + intervalInMilliseconds + "/" + name + "/" + label);
    }

    private void log(String hit) {
        Log.i("Tracker", hit);
    }
}
