/*
 * Runs the game on the desktop in a fixed 480 by 800 LWJGL3 window. A single DesktopLauncher is
 * handed to the game as both its message host and its analytics sink. Every callback only writes
 * one line to standard output and returns, so the game runs without ads, store pages or tracking.
 */
package com.lordenia.tinyaliensescape.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.lordenia.auxilary.IAnalytics;
import com.lordenia.auxilary.IGameMessaging;
import com.lordenia.tinyaliensescape.TinyAliensEscapeGame;

/**
 * Starts the game in a phone-shaped desktop window. It does the Android host's part and no more:
 * what MainActivity would do with each message and analytics call is printed.
 */
public class DesktopLauncher implements IGameMessaging, IAnalytics {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Tiny Aliens Escape");
		config.setWindowedMode(480, 800);
		// A fixed size keeps the phone's proportions. The screens use a StretchViewport, which
		// would otherwise stretch their 9-unit-wide world to any window shape.
		config.setResizable(false);
		DesktopLauncher host = new DesktopLauncher();
		// The same object fills both constructor arguments because it implements both interfaces.
		// The LWJGL3 application then runs its loop until the window closes.
		new Lwjgl3Application(new TinyAliensEscapeGame(host, host), config);
	}

	@Override
	public void onShowAds() {
		System.out.println("host: show the ad banner");
	}

	@Override
	public void onHideAds() {
		System.out.println("host: hide the ad banner");
	}

	@Override
	public void onShowOfferWall() {
		System.out.println("host: open market://search?q=pub:Example Studio");
	}

	@Override
	public void onGameLoadingFinished() {
		System.out.println("host: loading finished, remove the splash");
	}

	@Override
	public void onBuyFullVersion() {
		System.out.println("host: buy the full version");
	}

	@Override
	public void onShowRateGame() {
		System.out.println("host: open market://details?id=com.lordenia.tinyaliensescape");
	}

	@Override
	public void trackEvent(String category, String action, String label, long value) {
		// Joins all four arguments with slashes, value included. For example, label Level1_Steps
		// with value 1 ends the line with "Level1_Steps/1".
		System.out.println("analytics: event " + category + "/" + action + "/" + label + "/" + value);
	}

	@Override
	public void trackScreen(String screenName) {
		System.out.println("analytics: screen " + screenName);
	}

	@Override
	public void trackButtonClickEvent(String label) {
		System.out.println("analytics: button " + label);
	}

	@Override
	public void trackLevelTime(String category, long time) {
		System.out.println("analytics: timing " + category + " " + time + " ms");
	}
}
