/*
 * Options overlay made of a tap-catching fade background, a frame, and menu, help, sound and music
 * buttons. show reveals the buttons one after another, and tapping the fade runs the reverse hide,
 * which calls the given runnable only after everything is hidden. isDisplayed changes only when
 * one of these animations finishes or hideWithoutAnimation runs. isPressedOnFadeBackgroundOnce
 * stops repeated taps from queuing more hides until the next show completes.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.lordenia.auxilary.ActorsController;

public class GameOptionsDialog extends Group {
	Button fadeBackground, soundButton, musicButton, levelsScreenButton,helpButton;
	Image frame;
	/**
	 * Starts true, so show does nothing until the dialog has been hidden once, for example by
	 * hideWithoutAnimation.
	 */
	boolean isDisplayed = true;
	float delay = 0.14f;
	float startDelay = 0.05f;
	boolean isPressedOnFadeBackgroundOnce = false;
	
	public GameOptionsDialog(EventListener onlevelSelectionListener, EventListener onTutorialListener, EventListener onSoundListener, 
			EventListener onMusicListener, final Runnable afterCompleteHideOptionsRunnable) {
		fadeBackground = ActorsController.createButton("FadeBackground", "FadeBackground", new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!isPressedOnFadeBackgroundOnce) {
					hide(afterCompleteHideOptionsRunnable);
					isPressedOnFadeBackgroundOnce = true;
				}
			}
		});
		// The bounds start one unit left of and below the origin and span 11 by 18 units, which is
		// the area where a tap closes the dialog.
		fadeBackground.setBounds(-1, -1, 11, 18);
		frame = ActorsController.createImage("OptionsFrame");
		levelsScreenButton = ActorsController.createButton("MenuButton", "MenuButtonClicked", onlevelSelectionListener);
		helpButton = ActorsController.createButton("HelpButton", "HelpButtonClicked", onTutorialListener);
		soundButton = ActorsController.createButton("SoundEnabledButton", "SoundEnabledButtonClicked", onSoundListener);
		// Checked means disabled, which is why the setters pass the negated flag.
		soundButton.getStyle().checked = new TextureRegionDrawable(ActorsController.getRegion("SoundDisabledButton"));
		musicButton = ActorsController.createButton("MusicEnabledButton", "MusicEnabledButtonClicked", onMusicListener);
		musicButton.getStyle().checked = new TextureRegionDrawable(ActorsController.getRegion("MusicDisabledButton"));
		
		addActor(fadeBackground);
		addActor(frame);
		addActor(levelsScreenButton);
		addActor(helpButton);
		addActor(soundButton);
		addActor(musicButton);
	}
	
	public void setSoundButton(boolean soundEnabled) {
		soundButton.setChecked(!soundEnabled);
	}
	
	public void setMusicButton(boolean musicEnabled) {
		musicButton.setChecked(!musicEnabled);
	}
	
	public void show() {
		if (!isDisplayed) {
			fadeBackground.setVisible(true);
			frame.setVisible(true);
			// With delay 0.14 and startDelay 0.05, the buttons appear at 0.19, 0.26, 0.33 and 0.40
			// s, and isDisplayed turns true only after the last one.
			levelsScreenButton.addAction(Actions.sequence(Actions.delay(startDelay + delay), Actions.visible(true)));
			helpButton.addAction(Actions.sequence(Actions.delay(startDelay + 1.5f*delay), Actions.visible(true)));
			musicButton.addAction(Actions.sequence(Actions.delay(startDelay + 2*delay), Actions.visible(true)));
			soundButton.addAction(Actions.sequence(Actions.delay(startDelay + 2.5f*delay), Actions.visible(true), Actions.run(new Runnable() {
				
				@Override
				public void run() {
					isDisplayed = true;
					isPressedOnFadeBackgroundOnce = false;
				}
			})));
		}
	}
	
	private void hide(Runnable afterCompletRunnble) {
		if (isDisplayed) {
			// Hiding runs in reverse: sound at 0.19 s, music at 0.26 and help at 0.33, then menu,
			// fade and frame at 0.40, after which the runnable runs and isDisplayed turns false.
			soundButton.addAction(Actions.sequence(Actions.delay(startDelay + delay), Actions.visible(false)));
			musicButton.addAction(Actions.sequence(Actions.delay(startDelay + 1.5f*delay), Actions.visible(false)));
			helpButton.addAction(Actions.sequence(Actions.delay(startDelay + 2*delay), Actions.visible(false)));
			levelsScreenButton.addAction(Actions.sequence(Actions.delay(startDelay + 2.5f*delay), Actions.visible(false)));
			fadeBackground.addAction(Actions.sequence(Actions.delay(startDelay + 2.5f*delay), Actions.visible(false)));
			frame.addAction(Actions.sequence(Actions.delay(startDelay + 2.5f*delay), Actions.visible(false), Actions.run(afterCompletRunnble), Actions.run(new Runnable() {
				
				@Override
				public void run() {
					isDisplayed = false;
				}
				
			})));
			
		}
	}
	
	public void hideWithoutAnimation() {
		for (Actor actor : getChildren()) {
			actor.setVisible(false);
			// Pending show or hide actions are dropped, so none of them can later make a hidden
			// actor visible or run the hide callback.
			actor.clearActions();
		}
		isDisplayed = false;
	}
	
	public boolean isDisplayed() {
		return isDisplayed;
	}
}
