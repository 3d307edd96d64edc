/*
 * Stand-in for the AdMob 6 SDK's custom event banner
 * (com.google.ads.mediation.customevent.CustomEventBanner), which no package registry serves.
 */
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;

public interface CustomEventBanner {

    void requestBannerAd(CustomEventBannerListener listener, Activity activity, String label,
            String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest,
            Object customEventExtra);

    void destroy();
}
