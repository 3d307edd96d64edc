/*
 * One board tile drawn as stacked images: the colour square, the alien and the final animation,
 * then four connection overlays with a shade on top, since a group draws later children over
 * earlier ones. setTile reuses a tile for a new square and resets its colour, visible connections,
 * alien and animation. playAnimation and reset start and restart that final animation.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;

public class BoardTile extends Group {

	Image tileImage = new Image();
	Image topConnection = new Image();
	Image buttomConnection = new Image();
	Image leftConnection = new Image();
	Image rightConnection = new Image();
	Image shade = new Image();
	Alien alien = new Alien();
	TileAnimation finalAnimation = new TileAnimation("FinalAnimation", 0.2f);
	
	public BoardTile() {
		tileImage.setPosition(0, 0);
		ActorsController.updateRegionWithAlingment(topConnection, "TopConnection");
		ActorsController.updateRegionWithAlingment(buttomConnection, "ButtomConnection");
		ActorsController.updateRegionWithAlingment(leftConnection, "LeftConnection");
		ActorsController.updateRegionWithAlingment(rightConnection, "RightConnection");
		ActorsController.updateRegionWithAlingment(shade, "Shade");
		addActor(tileImage);
		addActor(alien);
		addActor(finalAnimation);
		addActor(topConnection);
		addActor(buttomConnection);
		addActor(leftConnection);
		addActor(rightConnection);
		addActor(shade);
		
	}

	public BoardTile setTile(String color, int value, int alienNumber) {
		setVisible(true);
		ActorsController.updateRegion(tileImage, color);
		tileImage.setPosition(0, 0);
		setConnections(value);
		setAlien(alienNumber);
		finalAnimation.restartAnimation();
		return this;
	}
	
	
	public void playAnimation() {
		finalAnimation.playAnimation();
	}
	
	public void reset() {
		finalAnimation.restartAnimation();
	}
	
	// Digits 1 to 4 of the value flag the left, top, right and bottom connections.
	private void setConnections(int intValue) {
		// intValue needs at least five decimal digits, and charAt(0) is not read here. For 11010
		// the string is "11010", so left (index 1) and right (index 3) show while top and bottom
		// stay hidden.
		String value = Integer.toString(intValue);
		// All four are hidden first, so a reused tile keeps no connection from its previous value.
		topConnection.setVisible(false);
		buttomConnection.setVisible(false);
		leftConnection.setVisible(false);
		rightConnection.setVisible(false);
		if (value.charAt(1) == '1') {
			leftConnection.setVisible(true);
		}
		if (value.charAt(2) == '1') {
			topConnection.setVisible(true);
		}
		if (value.charAt(3) == '1') {
			rightConnection.setVisible(true);
		}
		if (value.charAt(4) == '1') {
			buttomConnection.setVisible(true);
		}
	}
	
	private void setAlien(int alienNumber) {
		alien.setAlien(alienNumber);
	}

}
