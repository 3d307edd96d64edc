/*
 * Board backdrop group: the Board image is added first, and a randomly picked background image is
 * layered above it.
 */
package com.lordenia.tinyaliensescape.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lordenia.auxilary.ActorsController;

import java.util.Random;

public class BoardSet extends Group {
	Image backgroundImage = new Image();
	Random random = new Random();
	
	public BoardSet() {
		ActorsController.addImage("Board", this);	
		addActor(backgroundImage);
	}
	
	public void setRandomBackgroundImage() {
		// nextInt(4)+1 yields 1 to 4, picking one of BoardBackground1 to BoardBackground4.
		int i = random.nextInt(4) + 1;
		ActorsController.updateRegion(backgroundImage, "BoardBackground" + i);
		backgroundImage.invalidate();
	}
}
