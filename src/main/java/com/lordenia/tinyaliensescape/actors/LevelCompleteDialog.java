/*
 * Shows the end-of-level panel: a touchable fade layer behind a group that holds the frame, three
 * number images and the menu, replay and next-level buttons. Each show call picks the number
 * images by name, makes the dialog visible and slides the panel up from below with an elastic
 * bounce. hide only turns visibility off, and isDisplayed reports that same flag.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;

public class LevelCompleteDialog extends Group {

    Button menuButton;
    Button replayButton;
    Button nextLevelButton;
    Image levelNumber;
    Image aliensNumber;
    Image stageTotalNumber;
    Image frame;
    Image fadeBackground;

    /**
     * Holds everything but the fade layer, so the entrance animation moves the panel while the
     * fade stays fixed.
     */
    private Group mainGroup;

    /**
     * Distance the panel starts below its resting place before rising back up.
     */
    private final int offset = 7;

    public LevelCompleteDialog(EventListener onlevelSelectionListener, EventListener onRestartLevelListener, EventListener onNextLevelListener) {

        mainGroup = new Group();

        fadeBackground = ActorsController.createImage("FadeBackground");
        // Added first and touchable, the fade layer lies under the panel and takes touches in its
        // bounds that miss the panel, so they are not delivered to actors behind the dialog.
        fadeBackground.setBounds(-1, -1, 11, 18);
        fadeBackground.setTouchable(Touchable.enabled);
        frame = ActorsController.createImage("LevelCompleteFrame");
        menuButton = ActorsController.createButton("MenuButton2", "MenuButton2Clicked", onlevelSelectionListener);
        replayButton = ActorsController.createButton("ReplayLevelButton", "ReplayLevelButtonClicked", onRestartLevelListener);
        nextLevelButton = ActorsController.createButton("NextLevelButton", "NextLevelButtonClicked", onNextLevelListener);
        levelNumber = new Image();
        aliensNumber = new Image();
        stageTotalNumber = new Image();
        addActor(fadeBackground);
        addActor(mainGroup);
        mainGroup.addActor(frame);
        mainGroup.addActor(levelNumber);
        mainGroup.addActor(aliensNumber);
        mainGroup.addActor(stageTotalNumber);
        mainGroup.addActor(menuButton);
        mainGroup.addActor(replayButton);
        mainGroup.addActor(nextLevelButton);
    }

    public void show(int currentLevel, int stageNumber, int releasedAliens) {

        // Region names are built from the numbers, so level 4 gives "LevelNumber4"; each image is
        // invalidated so its layout picks up the new region.
        ActorsController.updateRegion(levelNumber, "LevelNumber" + currentLevel);
        levelNumber.invalidate();

        ActorsController.updateRegion(aliensNumber, "ReleasedAliensNumber" + releasedAliens);
        aliensNumber.invalidate();

        ActorsController.updateRegion(stageTotalNumber, "TotalStageNumber"+stageNumber);
        stageTotalNumber.invalidate();

        setVisible(true);
        mainGroup.clearActions();
        // With the dialog at y = 0 the panel starts at -7, and the move below brings it back to 0.
        mainGroup.setY(getY() - offset);
        // Takes 1.7 seconds; calling show again mid-animation drops the earlier move and resets Y
        // first, so offsets never accumulate.
        mainGroup.addAction(Actions.moveBy(0, offset, 1.7f, new Interpolation.ElasticOut(5, 15, 6, 1)));
    }

    public void hide() {
        setVisible(false);
    }

    public boolean isDisplayed() {
        return isVisible();
    }
}
