/*
 * Builds the main menu: a background, an alien group with four eye animations, a speech balloon,
 * and a group of buttons for play, more games and the sound and music toggles. Sound and music are
 * each a pair of buttons, one for the enabled state and one for the disabled state; each toggle
 * click updates the sound manager and preferences, then updateSoundAndMusicButtonsStatus shows the
 * button matching the stored setting. Each show plays music, slides the aliens up, reveals the
 * balloon after a delay and hides ads; hide shows ads again.
 */
package com.lordenia.tinyaliensescape.screens;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.lordenia.auxilary.ActorsController;
import com.lordenia.tinyaliensescape.TinyAliensEscapeGame;
import com.lordenia.tinyaliensescape.actors.RandomPlayAnimation;

public class MainMenuScreen extends BaseScreen {

    /**
     * Moved and scaled as one unit by adjustPositionsAndScaling.
     */
    Group buttons = new Group();
    Group aliens = new Group();
    Button playButton, soundOnButton, soundOffButton, musicOnButton, musicOffButton, moreGamesButton;
    float startButtonOffset = 5, showAnimationDuration = .35f;
    RandomPlayAnimation eyes1 = new RandomPlayAnimation("AlienGroupEyes1", 0.17f);
    RandomPlayAnimation eyes2 = new RandomPlayAnimation("AlienGroupEyes2", 0.17f);
    RandomPlayAnimation eyes3 = new RandomPlayAnimation("AlienGroupEyes3", 0.17f);
    RandomPlayAnimation eyes4 = new RandomPlayAnimation("AlienGroupEyes4", 0.17f);
    Group balloonGroup = new Group();
    Image aliensBalloon;
    Image ballonMessage;

    public MainMenuScreen(final TinyAliensEscapeGame game) {
        super(game);

        stage.addActor(ActorsController.createImage("Background1"));
        aliensBalloon = ActorsController.createImage("AliensBalloon");
        // Starts with no drawable; its region is filled by updateRegion in both adjust methods and
        // in updateBallonMessage.
        ballonMessage = new Image();
        // Touches pass through the message to aliensBalloon and the actors below it.
        ballonMessage.setTouchable(Touchable.disabled);
        balloonGroup.addActor(aliensBalloon);
        balloonGroup.addActor(ballonMessage);
        aliens.addActor(ActorsController.createImage("AliensGroup"));
        aliens.addActor(eyes1);
        aliens.addActor(eyes2);
        aliens.addActor(eyes3);
        aliens.addActor(eyes4);
        stage.addActor(aliens);

        playButton = ActorsController.createButton("PlayButton", "PlayButtonClicked", new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                app.soundManager.playButtonClickSound();
                app.gameFlowManager.showLevelSelectionScreen();
            }
        });


        // Visible while sound is on: disables sound, saves the setting, then swaps to
        // soundOffButton. No click sound is requested here, unlike the other buttons.
        soundOnButton = ActorsController.createButton("MenuSoundEnabledButton", "MenuSoundEnabledButtonClicked", new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                app.soundManager.disableSound();
                app.preferences.setSoundDisabled();
                updateSoundAndMusicButtonsStatus();
            }
        });

        soundOffButton = ActorsController.createButton("MenuSoundDisabledButton", "MenuSoundDisabledButtonClicked", new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Sound is enabled before playButtonClickSound, so the click is requested with
                // sound already on.
                app.soundManager.enableSound();
                app.preferences.setSoundEnabled();
                app.soundManager.playButtonClickSound();
                updateSoundAndMusicButtonsStatus();
            }
        });

        musicOnButton = ActorsController.createButton("MenuMusicEnabledButton", "MenuMusicEnabledButtonClicked", new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                app.soundManager.disableMusic();
                app.preferences.setMusicDisabled();
                updateSoundAndMusicButtonsStatus();
            }
        });

        musicOffButton = ActorsController.createButton("MenuMusicDisabledButton", "MenuMusicDisabledButtonClicked", new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                app.soundManager.enableMusic();
                app.preferences.setMusicEnabled();
                // Restarts the menu music right after music is enabled.
                app.soundManager.playGameMusic();
                updateSoundAndMusicButtonsStatus();
            }

        });

        moreGamesButton = ActorsController.createButton("MoreButton", "MoreButtonClicked", new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                app.soundManager.playButtonClickSound();
                app.analytics.trackButtonClickEvent("MoreGamesButton");
                app.messagingManager.sendShowOfferWall();
            }
        });

        buttons.addActor(playButton);
        buttons.addActor(musicOnButton);
        buttons.addActor(musicOffButton);
        buttons.addActor(soundOnButton);
        buttons.addActor(soundOffButton);
        buttons.addActor(moreGamesButton);
        stage.addActor(buttons);
        // Added after buttons, so the balloon draws on top of them.
        stage.addActor(balloonGroup);

        adjustScreenDiffrences();

    }

    /**
     * Reloads the balloon text region; invalidate marks the image's layout for recalculation after
     * its drawable changes.
     */
    public void updateBallonMessage() {
        ActorsController.updateRegion(ballonMessage, "BallonMessage");
        ballonMessage.invalidate();
    }

    @Override
    protected String getScreenName() {
        return "MainMenu";
    }

    @Override
    protected void setActorsDefaultPositions() {
        balloonGroup.setPosition(0, 0);
        buttons.setPosition(0, 0);
    }

    @Override
    protected void adjustToFullVersion() {
        ActorsController.updateRegion(ballonMessage, "BallonMessage");
        ballonMessage.invalidate();
        adjustPositionsAndScaling();
    }

    @Override
    protected void adjustToLiteVersion() {
        ActorsController.updateRegion(ballonMessage, "BallonMessage");
        ballonMessage.invalidate();

        adjustPositionsAndScaling();
    }

    private void adjustPositionsAndScaling() {
        // The balloon is only scaled, while buttons are scaled and moved.
        ActorsController.adjustScale(balloonGroup, 0.82f);


        ActorsController.adjustScale(buttons, 0.85f);
        ActorsController.adjustPosition(buttons, 0.5f);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // Sent on every rendered frame, not once.
        app.messagingManager.sendDoneLoading();
    }

    @Override
    public void show() {
        super.show();
        app.soundManager.playGameMusic();

        balloonGroup.setVisible(false);
        // Aliens start 4 units below their rest position and move to (0, 0) over 0.6s;
        // clearActions first drops any unfinished move from an earlier show.
        aliens.setY(-4);
        aliens.clearActions();
        aliens.addAction(Actions.moveTo(0, 0, 0.6f));

        balloonGroup.clearActions();
        // The balloon appears 1s after show; clearing first restarts that delay on each show.
        balloonGroup.addAction(Actions.sequence(Actions.delay(1f), Actions.visible(true)));

        // Re-syncs the toggle buttons with the stored preferences each time the menu appears.
        updateSoundAndMusicButtonsStatus();

        // Ads stay hidden while the menu is shown; hide sends sendShowAds.
        app.messagingManager.sendHideAds();
    }

    @Override
    public void hide() {
        app.messagingManager.sendShowAds();
    }

    /**
     * For each setting, exactly one of its two buttons is visible.
     */
    private void updateSoundAndMusicButtonsStatus() {
        if (app.preferences.isSoundEnabled()) {
            soundOnButton.setVisible(true);
            soundOffButton.setVisible(false);
        } else {
            soundOnButton.setVisible(false);
            soundOffButton.setVisible(true);
        }

        if (app.preferences.isMusicEnabled()) {
            musicOnButton.setVisible(true);
            musicOffButton.setVisible(false);
        } else {
            musicOnButton.setVisible(false);
            musicOffButton.setVisible(true);
        }
    }

    @Override
    protected void onBackButtonClick() {
        app.exitGame();
    }
}
