/*
 * Bar of in-game controls: options and restart buttons built with their pressed-state regions,
 * plus a hint button, each wired to the listener passed in. show and hide toggle the whole bar at
 * once.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.lordenia.auxilary.ActorsController;

public class GameControlButtons extends Group {
	Button optionsButton, restartLevelButton;
	/**
	 * Public so other code can reach the hint button directly.
	 */
	public HintButton hintButton;
	/**
	 * Never assigned.
	 */
	boolean isHintButtonVisible;
	
	public GameControlButtons(EventListener onShowOptionsListener, EventListener onRestartLevelListener, EventListener onHintListener) {
		optionsButton = ActorsController.createButton("OptionsButton", "OptionsButtonClicked",onShowOptionsListener);
		restartLevelButton = ActorsController.createButton("RestartButton", "RestartButtonClicked",onRestartLevelListener);
		addActor(optionsButton);
		addActor(restartLevelButton);
		hintButton = new HintButton(onHintListener);
		addActor(hintButton);
	}

	public void show() {
		setVisible(true);
	}
	
	public void hide() {
		setVisible(false);
	}
}
