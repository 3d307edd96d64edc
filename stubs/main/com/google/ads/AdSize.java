/*
 * Stand-in for the AdMob 6 SDK's banner size (com.google.ads.AdSize), which no package registry
 * serves.
 */
package com.google.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
