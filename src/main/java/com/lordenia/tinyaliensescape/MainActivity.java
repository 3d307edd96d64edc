package com.lordenia.tinyaliensescape;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.lordenia.auxilary.IActivityMessaging;
import com.lordenia.auxilary.IGameMessaging;
import com.lordenia.auxilary.IInAppMessageSender;
import com.lordenia.auxilary.inappbilling.BillingService;

public class MainActivity extends AndroidApplication implements IGameMessaging{
	View gameView; // the libgdx view.
	RelativeLayout layout; // the main layout of the Android activity
	AdView adView; // the ad banner.
	IInAppMessageSender gameSender; //not used in current version.
	BillingService billingService;//not used in current version.
	InnerHandler handler;// a simple handler for communicating with the libgdx thread.
	AnalyticsTracker analyticsTracker; //analyticsTracker object.
	boolean isGooglePlayFullVersion = false; //full version boolean.
	IActivityMessaging activityMessaging; // activity messaging interface.
	
	
	@Override
	public void onCreate (Bundle savedInstanceState) {
		//on create.
		super.onCreate (savedInstanceState);
		//init vars
		handler = new InnerHandler(this);
		// Created before the game view because the game receives it in its constructor.
		analyticsTracker = new AnalyticsTracker(this);
		
		//start analytics
		analyticsTracker.startAnalytics();

		//setting up the activity main layout.
		setContentView(R.layout.splash);
		layout = findViewById(R.id.layout);
		initAdView();//init the add banner
		addAdViewToLayout();//add it to the main layout
		initGameView();//init the game view
		// Index 0 puts the game view beneath the splash views and the banner, which were added
		// earlier.
		addGameViewToLayout();//add the game view to the activity
	}
	
	@Override
	public void exit() {
		super.exit();
		// Called after super.exit; destroyAdView guards against a null banner, so repeated exits
		// do not fail.
		destroyAdView(); //destroy the add banner and stop analytics.
		analyticsTracker.stopAnalytics();
	}

	//initalizing a libgdx game view via a config object. setting accelerometer and other features = false.
	private void initGameView() {
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useAccelerometer = false;
        cfg.useCompass = false;
        TinyAliensEscapeGame tinyGame = new TinyAliensEscapeGame(this,analyticsTracker);
        activityMessaging = tinyGame;
        gameView = initializeForView(tinyGame,cfg);
	}
	
	//adding the game view to the app layout;
	private void addGameViewToLayout() {
		layout.addView(gameView,0);
	}

	//init the ad banner from the AdMob site.
	private void initAdView() {
		adView = new AdView(this, AdSize.SMART_BANNER,"YOUR_AD_UNIT_ID");
        // The banner starts hidden and is only shown when the game sends a show-ads message.
        adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
	}
	
	//adding the ads banner to the main activity layout, aligned to the bottom.
	private void addAdViewToLayout() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT ,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(adView,params);	
	}
	
	//destroy the ads banner before exiting the app.
	private void destroyAdView(){
		if(adView!=null){
			adView.destroy();
			adView = null;
		}
	}

	//we use this when the game screen is ready to be interacted by the user. 
	@Override
	public void onGameLoadingFinished() {
		// Message codes handled in InnerHandler: 0 shows the banner, 1 hides it, 2 removes the
		// splash views.
		handler.sendEmptyMessage(2);
	}

	//show offer wall i.e - play google more games.
	@Override
	public void onShowOfferWall() {
		Uri uri = Uri.parse("market://search?q=pub:Example Studio");
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try{
			startActivity(goToMarket);
		}catch (ActivityNotFoundException e) {
			// odd a google-play-less device
		}
	}

	//show the rateup dialog. to open in the google play.
	@Override
	public void onShowRateGame() {
		openGooglePlayPage();	
	}

	//show the ads banner.
	@Override
	public void onShowAds() {
		// Goes through the handler because views must be changed on the Android UI thread, while
		// the game calls from its own thread.
		handler.sendEmptyMessage(0);
	}

	//hide the ads banner
	@Override
	public void onHideAds() {
		handler.sendEmptyMessage(1);	
	}

	//open the google play with the packagename of the game.
	private void openGooglePlayPage(){
		Uri uri = Uri.parse("market://details?id=com.lordenia.tinyaliensescape");
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try{
			startActivity(goToMarket);
		}catch (ActivityNotFoundException e) {
			// odd a google-play-less device
		}	
	}

	//android UI handler.
	static class InnerHandler extends Handler {
		
		MainActivity activity;

		InnerHandler(MainActivity activity) {
			this.activity = activity;
		}

		/**
		 * Any exception here is swallowed, so a failed view change is silently ignored.
		 */
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {

				case 0:
					activity.adView.setVisibility(View.VISIBLE);
					break;

				case 1:
					activity.adView.setVisibility(View.GONE);

					break;
				case 2:
					// Removing the splash background and logo leaves the game view visible; a view
					// already removed is looked up as null.
					activity.layout.removeView(activity.findViewById(R.id.background));
					activity.layout.removeView(activity.findViewById(R.id.logo));
					break;
				}

			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onBuyFullVersion() {

	}


}
