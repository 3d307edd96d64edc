/*
 * Stand-in for the AdMob 6 SDK's ad request (com.google.ads.AdRequest), which no package registry
 * serves.
 */
package com.google.ads;

public class AdRequest {
}
