/*
 * Animates an alien picture made of a background region and eye frames that loop back and forth.
 * setAlien picks the regions by number, and act plays the eyes after random waits and restarts
 * them 1.2 seconds after each play.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;

import java.util.Random;

public class Alien extends Group {
	Image alienBackground = new Image();
	TileAnimation alienEyes = new TileAnimation();
	Random rand = new Random();
	float timeToWait;
	float frameDuration = 0.2f;
	float stateTime = 0;
	
	public Alien() {
		addActor(alienBackground);
		addActor(alienEyes);
	}
		
	public void setAlien(int alienNumber) {
		alienEyes.setAnimation("Eyes" + alienNumber, frameDuration);
		alienEyes.invalidate();
		alienEyes.setAnimationPlayMode(Animation.PlayMode.LOOP_PINGPONG);
		ActorsController.updateRegionWithAlingment(alienBackground, "Alien" + alienNumber);
		setRandomTimeToWait();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		timeToWait -= delta;
		if (timeToWait < 0) {
			alienEyes.playAnimation();
			setRandomTimeToWait();
			stateTime = 0;
		}
		stateTime += delta;
		// After six frame durations (6 × 0.2 = 1.2 s) from the last play, restartAnimation is
		// called again on every later act until the next play resets stateTime.
		if (stateTime > 6 * frameDuration) {
			alienEyes.restartAnimation();
		}
	}
	
	private void setRandomTimeToWait() {
		// nextInt(60) yields 0 to 59, so the wait ranges from 2.0 to 7.9 seconds in steps of a
		// tenth.
		timeToWait = rand.nextInt(60) / 10.0f + 2.0f;
	}
}
