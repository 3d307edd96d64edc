/*
 * Starts MainActivity under Robolectric and checks how it answers the game's host calls. The
 * checks cover the start-up layout with a splash and a hidden bottom banner, removal of the
 * splash, showing and hiding the banner, Play Store intents for more games and rating, and
 * teardown on exit. After each call that changes views, the test idles the main looper so that
 * work queued for the UI thread runs before the asserts.
 */
package com.lordenia.tinyaliensescape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.EasyTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;

    @Before
    public void startActivity() {
        // setup() takes the activity through create, start and resume, so every test begins with a
        // running activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsSplashHiddenBannerAndGameViewBeneath() {
        assertSame(activity.layout, activity.findViewById(R.id.layout));
        assertNotNull(activity.findViewById(R.id.background));
        assertNotNull(activity.findViewById(R.id.logo));
        assertEquals(View.GONE, activity.adView.getVisibility());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.adView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // The game view is the layout's first child, so it sits beneath the splash and the banner.
        assertSame(activity.gameView, activity.layout.getChildAt(0));
        // The activity registered itself with EasyTracker on start.
        assertSame(activity, EasyTracker.getInstance().getStartedActivity());
    }

    @Test
    public void loadingFinishedRemovesSplashViews() {
        activity.onGameLoadingFinished();
        // Runs the queued UI work before the splash views are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.findViewById(R.id.background));
        assertNull(activity.findViewById(R.id.logo));
        // Removing the splash leaves the game view as the first child.
        assertSame(activity.gameView, activity.layout.getChildAt(0));
    }

    @Test
    public void showAndHideAdsToggleTheBanner() {
        activity.onShowAds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        activity.onHideAds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.adView.getVisibility());
    }

    @Test
    public void moreGamesAndRateOpenThePlayStore() {
        activity.onShowOfferWall();
        // getNextStartedActivity removes the intent it returns, so the second call reads the
        // rating intent and not this one.
        Intent moreGames = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreGames.getAction());
        assertEquals("market://search?q=pub:Example Studio", moreGames.getData().toString());

        activity.onShowRateGame();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lordenia.tinyaliensescape", rate.getData().toString());
    }

    @Test
    public void exitDestroysBannerAndStopsAnalytics() throws Exception {
        // The game exits from its own thread (libGDX hands it BACK inside onDrawFrame).
        Thread gameThread = new Thread(activity::exit);
        gameThread.start();
        // Joining waits until exit has returned, so the asserts see its effects.
        gameThread.join();

        assertNull(activity.adView);
        assertNull(EasyTracker.getInstance().getStartedActivity());
    }
}
