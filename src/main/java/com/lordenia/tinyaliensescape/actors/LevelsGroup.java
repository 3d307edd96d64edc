/*
 * Draws the level-selection page as stacked layers: twelve level-button images, a set of
 * page-number images of which one is shown, completion markers, and a lock image that starts
 * hidden. Later layers draw over earlier ones.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;

public class LevelsGroup extends Group {

    private Group levelsNumbers = new Group();
    private Group completedLevels = new Group();
    private Group buttons = new Group();
    private Image lockImage;

    public LevelsGroup() {
        for (int i = 1; i < 13; i++)
            buttons.addActor(ActorsController.createImage("LevelButton" + i));

        addActor(buttons);

        ActorsController.addImages("LevelNumbers", levelsNumbers);

        addActor(levelsNumbers);
        setLevelsNumbers(1);

        ActorsController.addImages("LevelDone", completedLevels);
        addActor(completedLevels);

        lockImage = ActorsController.createImage("Lock");

        lockImage.setVisible(false);
        addActor(lockImage);
    }

    public void setLockVisible(boolean visible) {
        lockImage.setVisible(visible);
    }

    public void setFullVersionVisible(boolean visible) {
    }

    /**
     * Children are counted from 1, so page 2 leaves only the second number image visible and hides
     * the rest.
     */
    public void setLevelsNumbers(int currentPage) {
        int i = 1;
        for (Actor actor : levelsNumbers.getChildren()) {
            actor.setVisible(i == currentPage);
            i++;
        }
    }

    /**
     * Entry i of the array drives the marker at child index i, counted from 0; the array needs at
     * least as many entries as there are markers.
     */
    public void setCompletedLevels(boolean[] completedLevelsVector) {
        int i = 0;
        for (Actor actor : completedLevels.getChildren()) {
            actor.setVisible(completedLevelsVector[i]);
            i++;
        }
    }
}
