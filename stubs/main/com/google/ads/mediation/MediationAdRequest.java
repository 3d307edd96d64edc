/*
 * Stand-in for the AdMob 6 SDK's mediation request (com.google.ads.mediation.MediationAdRequest),
 * which no package registry serves.
 */
package com.google.ads.mediation;

public class MediationAdRequest {
}
