/*
 * Analytics operations for events, screen views, button clicks and level timings, implemented by
 * AnalyticsTracker.
 */
package com.lordenia.auxilary;

public interface IAnalytics {

    void trackEvent(String category, String action, String label, long value);

    void trackScreen(String screenName);

    void trackButtonClickEvent(String label);

    void trackLevelTime(String category, long time);

}
