/*
 * Creates twelve level buttons that share one listener, names each with its level number, and ties
 * their enabled state to the group's visibility.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.lordenia.auxilary.ActorsController;

public class LevelsSelectionButtons extends Group {

    public LevelsSelectionButtons(EventListener buttonsListener) {
        for (int i = 0; i < 12; i++) {
            Button currentButton = ActorsController.createButton("LevelButton" + Integer.toString(i + 1) + "Invisible", buttonsListener);
            // Names run from "1" to "12", one above the loop index, and are the only thing that
            // tells the buttons apart.
            currentButton.setName(Integer.toString(i + 1));
            addActor(currentButton);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Hidden buttons are disabled; the cast holds because the constructor adds only Buttons.
        for (Actor currentButton : getChildren())
            ((Button) currentButton).setDisabled(!visible);
    }
}
