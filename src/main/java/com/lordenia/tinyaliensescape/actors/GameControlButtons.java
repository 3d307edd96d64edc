package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.lordenia.auxilary.ActorsController;

public class GameControlButtons extends Group {
	Button optionsButton, restartLevelButton;
	/**
	 * Never assigned; the hint listener is accepted but no hint button is created.
	 */
	boolean isHintButtonVisible;
	
	public GameControlButtons(EventListener onShowOptionsListener, EventListener onRestartLevelListener, EventListener onHintListener) {
		optionsButton = ActorsController.createButton("OptionsButton", "OptionsButtonClicked",onShowOptionsListener);
		restartLevelButton = ActorsController.createButton("RestartButton", "RestartButtonClicked",onRestartLevelListener);
		addActor(optionsButton);
		addActor(restartLevelButton);
	}

	public void show() {
		setVisible(true);
	}
	
	public void hide() {
		setVisible(false);
	}
}
