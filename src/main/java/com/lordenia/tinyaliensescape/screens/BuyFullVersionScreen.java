/*
 * Shows the offer to unlock the full version: a background, then a frame holding an image and an
 * unlock button that plays a click sound and passes the purchase request to app.gameMessaging. Ads
 * are hidden while the screen is shown and shown again when it is hidden.
 */
package com.lordenia.tinyaliensescape.screens;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lordenia.auxilary.ActorsController;
import com.lordenia.tinyaliensescape.TinyAliensEscapeGame;

public class BuyFullVersionScreen extends BaseScreen
{
	Group frame = new Group();

	public BuyFullVersionScreen(TinyAliensEscapeGame game)
	{
		super(game);

		stage.addActor(ActorsController.createImage("Background1"));

		frame.addActor(ActorsController.createImage("FullVersionFrame"));

		frame.addActor(ActorsController.createButton("UnlockLevelsButton", "UnlockLevelsButtonClicked", new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				app.soundManager.playButtonClickSound();
				onUnlockButtonClick();
			}
		}));

		stage.addActor(frame);

		adjustScreenDiffrences();
	}

	@Override
	protected void adjustToFullVersion()
	{
		// Both layouts move the frame by the same amount, so the frame sits in one place in either
		// version.
		ActorsController.adjustPosition(frame, 2.1f);
	}

	@Override
	protected void adjustToLiteVersion()
	{
		ActorsController.adjustPosition(frame, 2.1f);
	}

	private void onUnlockButtonClick()
	{
		app.gameMessaging.onBuyFullVersion();
	}

	@Override
	public void show()
	{
		super.show();
		app.messagingManager.sendHideAds();
	}

	@Override
	public void hide()
	{
		app.messagingManager.sendShowAds();
	}

	/**
	 * Coming back to the app and pressing back both end the purchase flow through the same game
	 * flow call.
	 */
	@Override
	public void resume()
	{
		app.gameFlowManager.onGetFullVersionEnded();
	}

	@Override
	protected void onBackButtonClick()
	{
		app.gameFlowManager.onGetFullVersionEnded();
	}
}
