/*
 * Stand-in for Google Analytics v2's Tracker (com.google.analytics.tracking.android.Tracker),
 * which no package registry serves: it records each hit it is given and logs it, and sends
 * nothing.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Tracker {

    private final List<String> hits = new ArrayList<String>();

    public void sendView(String screenName) {
        record("view " + screenName);
    }

    public void sendEvent(String category, String action, String label, Long value) {
        record("event " + category + "/" + action + "/" + label + "/" + value);
    }

    public void sendTiming(String category, long intervalInMilliseconds, String name, String label) {
        record("timing " + category + "/" + intervalInMilliseconds + "/" + name + "/" + label);
    }

    private void record(String hit) {
        hits.add(hit);
        Log.i("Tracker", hit);
    }
}
