/*
 * Shows the level-selection header in two modes: a page title with an alien count, or a
 * locked-page message with the count hidden. Each mode sets the background region itself, so calls
 * can switch between the modes in any order.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;

public class LevelsSelectionTitle extends Group {

    Image background = new Image();
    Image text = new Image();
    Image number = new Image();

    public LevelsSelectionTitle() {
        addActor(background);
        addActor(text);
        addActor(number);
    }

    public void setTitleAndNumberOfAliens(int pageNumber, int numberOfAliens) {
        ActorsController.updateRegion(background, "TitleBackground");
        background.invalidate();
        setTitle(pageNumber);
        setNumberOfAliens(numberOfAliens);
    }

    public void setLockedTitle(int pageNumber) {
        // Hidden here and shown again only by setNumberOfAliens, which the title mode always
        // calls.
        number.setVisible(false);
        ActorsController.updateRegion(background,"UnlockMessageBackground");
        background.invalidate();
        ActorsController.updateRegion(text,"UnlockMessage" + pageNumber);
        text.invalidate();
    }

    void setTitle(int pageNumber) {
        ActorsController.updateRegion(text, "Title" + pageNumber);
        text.invalidate();
    }

    void setNumberOfAliens(int numberOfAliens) {
        number.setVisible(true);
        // The region name is built from the count, so 5 gives "Number5".
        ActorsController.updateRegion(number, "Number" + numberOfAliens);
        number.invalidate();
    }
}
