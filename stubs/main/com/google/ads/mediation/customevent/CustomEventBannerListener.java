/*
 * Stand-in for the AdMob 6 SDK's custom event banner listener
 * (com.google.ads.mediation.customevent.CustomEventBannerListener), which no package registry
 * serves.
 */
package com.google.ads.mediation.customevent;

public interface CustomEventBannerListener {
}
