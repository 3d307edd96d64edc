/*
 * Shows a rating prompt over a background, with a rate and a no-rate button, and keeps ads hidden
 * while it is shown. The rate button reports to analytics and calls gameFlowManager.onRateGame;
 * the no-rate button, the back button and any resume all go through continueToGame, which calls
 * onRateGameEnded.
 */
package com.lordenia.tinyaliensescape.screens;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lordenia.auxilary.ActorsController;
import com.lordenia.tinyaliensescape.TinyAliensEscapeGame;

public class RateGameScreen extends BaseScreen {

    Group frame = new Group();

    public RateGameScreen(final TinyAliensEscapeGame game) {
        super(game);

        stage.addActor(ActorsController.createImage("Background2"));
        frame.addActor(ActorsController.createImage("RateGameFrame"));
        frame.addActor(ActorsController.createButton("RateGameButton", "RateGameButtonClicked", new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                app.soundManager.playButtonClickSound();
                onRateButtonClick();
            }
        }));

        frame.addActor(ActorsController.createButton("NoRateButton", "NoRateButtonClicked", new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                app.soundManager.playButtonClickSound();
                onNoRateButtonClick();
            }
        }));

        stage.addActor(frame);

        adjustScreenDiffrences();
    }

    @Override
    public void show() {
        super.show();
        app.messagingManager.sendHideAds();
    }

    @Override
    public void hide() {
        app.messagingManager.sendShowAds();
    }

    @Override
    protected void setActorsDefaultPositions() {
        frame.setPosition(0, 0);
    }

    @Override
    protected void adjustToFullVersion() {
        // Both versions use the same frame adjustment.
        ActorsController.adjustPosition(frame, 2f);
    }

    @Override
    protected void adjustToLiteVersion() {
        ActorsController.adjustPosition(frame, 2f);
    }

    void onNoRateButtonClick() {
        app.analytics.trackButtonClickEvent("NoRateButton");
        continueToGame();
    }

    /**
     * Unlike onNoRateButtonClick, it does not end the prompt here; a later resume of this screen
     * does.
     */
    void onRateButtonClick() {
        app.analytics.trackButtonClickEvent("RateGameButton");
        app.gameFlowManager.onRateGame();
    }

    @Override
    protected void onBackButtonClick() {
        continueToGame();
    }

    @Override
    public void resume() {
        // A resume while this screen is active ends the prompt just as declining does.
        continueToGame();
    }


    private void continueToGame() {
        app.gameFlowManager.onRateGameEnded();
    }
}
