/*
 * Stand-in for the AdMob 6 SDK's banner view (com.google.ads.AdView), which no package registry
 * serves: a plain, empty Android view that the activity adds to its layout, shows and hides. It
 * loads and shows no ad, so destroy() has nothing to free and touches no view: the game calls it
 * from its own thread when it exits.
 */
package com.google.ads;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
