package com.lordenia.tinyaliensescape;

import com.lordenia.auxilary.IGameMessaging;

public class MessagingManager {
	//the game messaging from android interface.IGameMessaging from auxiliary package.
	IGameMessaging gameMessaging;
	
	//TinyAliensEscapeGame app object. 
	TinyAliensEscapeGame app;
	
	//sent only one time that the game loading has been finished. 
	boolean isSendLoadingOnce = false;
	
	//used for checking if showads should be sent or not.
	public boolean isAllreadySentShowAds;
	
	//constructor.
	public MessagingManager(TinyAliensEscapeGame app){
		gameMessaging = app.gameMessaging;
		// Starts as true, so sendShowAdsOnce does nothing until this field is cleared from
		// outside.
		this.isAllreadySentShowAds = true;
		this.app = app;
	}
	
	//notify that the loading to the game screen in the main java thread is ready on Android.
	public void sendDoneLoading(){
		// Guarded so the splash-removal message reaches the activity at most once.
		if(!isSendLoadingOnce){
			gameMessaging.onGameLoadingFinished();
			isSendLoadingOnce = true;
		}
	}
	
	//notify to show offer wall pressed, open relevant google play page/app.
	public void sendShowOfferWall(){
		gameMessaging.onShowOfferWall();
	}

	//notify to the Android app that showing ads is needed.
	public void sendShowAds(){
		// With the constant isFullVersion set to true, no show or hide request ever reaches the
		// activity.
		if(!app.isFullVersion){
			gameMessaging.onShowAds();
		}
	}
	
	//notify to the Android app that hiding ads is needed.
	public void sendHideAds(){
		if(!app.isFullVersion){
			gameMessaging.onHideAds();
		}
	}
	
	//notify to show ads once if there have not been a request to show an earlier ads banner.
	public void sendShowAdsOnce(){
		if(!isAllreadySentShowAds){
			gameMessaging.onShowAds();
			isAllreadySentShowAds = true;
		}
	}
	
	//notify to show the rate us dialog in the app.
	public void startRateGameOperation(){
		gameMessaging.onShowRateGame();
	}
	
	//starts the buying full version process in the Android app.
	public void startBuyFullVersionOperation(){
		if(!app.isFullVersion){
			gameMessaging.onBuyFullVersion();
		}
	}
	
}
