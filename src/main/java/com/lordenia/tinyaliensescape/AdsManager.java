/*
 * Creates a smart-size AdMob banner view held in a static field and starts loading an ad into it
 * through init. The class also implements the mediation custom-event banner interface.
 */
package com.lordenia.tinyaliensescape;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

public class AdsManager implements CustomEventBanner{

    static AdView adMobView;
    static int numberOfAdMobAds = 0;

    static public void init(MainActivity activity, RelativeLayout mainLayout) {

        // The view starts with visibility GONE, so a loaded ad takes no space until it is made
        // visible.
        adMobView = new AdView(activity, AdSize.SMART_BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        adMobView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest();
        adMobView.loadAd(adRequest);
    }

    public void showAds()
    {
    }

    public void hideAds()
    {
    }

    @Override
    public void requestBannerAd(CustomEventBannerListener customEventBannerListener, Activity activity, String label, String serverParameter, AdSize adSize, MediationAdRequest mediationAdRequest, Object customEventExtra) {

    }

    @Override
    public void destroy() {

    }
}
